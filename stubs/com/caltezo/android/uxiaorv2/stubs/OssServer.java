package com.caltezo.android.uxiaorv2.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the OSS service: a small server on loopback that stores each object put to
 * /bucket/key (path style) by a signed request that carries a security token.
 */
public class OssServer {

    /** An object as the server holds it. */
    public static class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String cacheControl;

        StoredObject(byte[] bytes, String contentType, String cacheControl) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.cacheControl = cacheControl;
        }
    }

    private final HttpServer server;
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final AtomicInteger requests = new AtomicInteger();

    public OssServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String requestId = String.format("%024X", requests.incrementAndGet());
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        String authorization = headers.getFirst("Authorization");
        String token = headers.getFirst("x-oss-security-token");
        // Only the header's form is checked here; OSS itself recomputes the signature and answers
        // SignatureDoesNotMatch when it differs.
        if (authorization == null || !authorization.matches("OSS \\S+:\\S+")) {
            error(exchange, 403, "AccessDenied", "The request carries no signature.", requestId);
        } else if (token == null || token.isEmpty()) {
            error(exchange, 403, "InvalidAccessKeyId", "The request carries no security token.", requestId);
        } else if (!exchange.getRequestMethod().equals("PUT") || path.indexOf('/', 1) < 0) {
            error(exchange, 405, "MethodNotAllowed", "Only objects are put here.", requestId);
        } else {
            objects.put(path.substring(1), new StoredObject(body,
                    headers.getFirst("Content-Type"), headers.getFirst("Cache-Control")));
            // OSS answers a put with the MD5 of the object as its ETag.
            exchange.getResponseHeaders().set("ETag", String.format("\"%032X\"", new BigInteger(1, md5(body))));
            exchange.sendResponseHeaders(200, -1);
        }
        exchange.close();
    }

    /** Answers an OSS error: the status with the XML error body. */
    private void error(HttpExchange exchange, int status, String code, String message, String requestId)
            throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code
                + "</Code>\n  <Message>" + message + "</Message>\n  <RequestId>" + requestId
                + "</RequestId>\n  <HostId>" + exchange.getLocalAddress().getHostString()
                + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The endpoint to give the OSS client. */
    public String endPoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The object put under key into bucket, or null. */
    public StoredObject get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void stop() {
        server.stop(0);
    }
}
