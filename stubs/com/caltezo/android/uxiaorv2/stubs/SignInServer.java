package com.caltezo.android.uxiaorv2.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the shop's sign-in server: a token and cookie pair made from each posted form.
 */
public class SignInServer {
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();

    public SignInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sso/open/login",
                exchange -> answer(exchange, "client_id", "client_secret", "kdt_id", "open_user_id"));
        server.createContext("/sso/open/initToken",
                exchange -> answer(exchange, "client_id", "client_secret"));
        server.start();
    }

    /** Keeps the posted form; answers code 0 with data made from it, or 40001 if a needed field is missing. */
    private void answer(HttpExchange exchange, String... needed) throws IOException {
        Map<String, String> form = new TreeMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        posts.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(form);

        Map<String, Object> answer = new HashMap<>();
        // Only the presence of the needed fields is checked here; the client secret and the other
        // values are never verified, where a real sign-in server checks the credentials.
        if (!form.keySet().containsAll(Arrays.asList(needed))) {
            answer.put("code", 40001);
        } else {
            String token = uuid(path + form);
            Map<String, String> data = new HashMap<>();
            data.put("access_token", token);
            data.put("cookie_key", "open_cookie_" + form.get("client_id"));
            data.put("cookie_value", uuid(form.get("open_user_id") + token));
            answer.put("code", 0);
            answer.put("data", data);
        }
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
        exchange.close();
    }

    private static String uuid(String from) {
        return UUID.nameUUIDFromBytes(from.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** The scheme and host to put in front of /sso/open/... */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The forms posted to path, in order. */
    public List<Map<String, String>> posted(String path) {
        return posts.getOrDefault(path, new CopyOnWriteArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }
}
