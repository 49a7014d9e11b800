/*
 * Uploads files through the OSS module to a local OssServer and checks what the server stored and
 * what the finish callback reported. Each test starts a server and stops it afterwards; the module
 * is set up with init before uploads, except where a test checks the error from uploading before
 * init. Finishes are collected in a shared list and read back by object key once the expected
 * count has arrived.
 */
package com.caltezo.android.uxiaorv2.modules.oss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.caltezo.android.uxiaorv2.stubs.OssServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.caltezo.android.uxiaorv2.Host.await;
import static com.caltezo.android.uxiaorv2.Host.context;
import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OssTest {
    /**
     * A fresh local server per test, so stored objects never carry over between tests.
     */
    private OssServer server;
    private RNAliyunOSSModule oss;
    /**
     * Finish callbacks may arrive off the test thread while the test reads the list, so a list
     * that tolerates concurrent adds is used.
     */
    private final List<Object[]> finished = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = new OssServer();
        oss = module("RNAliyunOSS");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Only the first callback is recorded; the second is accepted and ignored.
     */
    private void upload(String src, String key, String isCompress) {
        oss.upload("photos", src, key, isCompress, finished::add, args -> {
        });
    }

    /** Waits for count finishes and answers them by key. */
    private Map<Object, List<Object>> finishes(int count) throws Exception {
        // Waits for at least count finishes, then sleeps briefly so that a late duplicate finish
        // would also arrive and make the exact size check below fail.
        await(() -> finished.size() >= count);
        Thread.sleep(300);
        assertEquals(count, finished.size());
        Map<Object, List<Object>> byKey = new HashMap<>();
        for (Object[] args : finished) {
            // args[1] is the object key, so a map keyed by it lets each test look up a finish
            // without relying on arrival order.
            byKey.put(args[1], Arrays.asList(args));
        }
        return byKey;
    }

    private static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    @Test
    public void uploadsFileAsItIs() throws Exception {
        byte[] bytes = new byte[40_000];
        new Random(6).nextBytes(bytes);
        File file = Files.write(file("a.bin").toPath(), bytes).toFile();
        // Registers a cursor for this content URI whose data column holds the file's path, so the
        // module can turn the content URI into a readable file.
        shadowOf(context().getContentResolver()).setCursor(Uri.parse("content://com.caltezo.test/photo/7"), new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                // Only the data column exists, at index 0; every other column reports -1, as a
                // missing column would.
                return column.equals(MediaStore.MediaColumns.DATA) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        oss.init(server.endPoint(), "id", "secret", "token");
        upload("file://" + file.getPath(), "a", "NO");
        // Compression is asked for here, yet the assertions below expect the exact random bytes,
        // so content that is not a decodable JPEG is uploaded unchanged.
        upload(file.getPath(), "b", "YES");
        upload("content://com.caltezo.test/photo/7", "c", "NO");
        Map<Object, List<Object>> finishes = finishes(3);
        for (String key : new String[]{"a", "b", "c"}) {
            // A successful finish carries exactly true and the key.
            assertEquals(Arrays.asList(true, key), finishes.get(key));
            OssServer.StoredObject stored = server.get("photos", key);
            assertArrayEquals(bytes, stored.bytes);
            // Every upload is stored as image/jpeg, whatever its source or content.
            assertEquals("image/jpeg", stored.contentType);
            assertEquals("no-cache", stored.cacheControl);
        }
    }

    @Test
    public void downsamplesLargeJpeg() throws Exception {
        // A 1300 by 700 image; the assertions below expect 650 by 350, each side halved.
        Bitmap bitmap = Bitmap.createBitmap(1300, 700, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File photo = file("big.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        oss.init(server.endPoint(), "id", "secret", "token");
        upload("file://" + photo.getPath(), "big.jpg", "YES");
        assertEquals(Arrays.asList(true, "big.jpg"), finishes(1).get("big.jpg"));
        byte[] stored = server.get("photos", "big.jpg").bytes;
        Bitmap sampled = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(650, sampled.getWidth());
        assertEquals(350, sampled.getHeight());
        // The centre pixel of the 650 by 350 result is at 325, 175; a tolerance of 4 allows for
        // JPEG loss in the blue channel.
        assertEquals(255, Color.blue(sampled.getPixel(325, 175)), 4);
    }

    @Test
    public void errorsReachFinishOnce() throws Exception {
        File file = Files.write(file("a.txt").toPath(), new byte[100]).toFile();
        // Upload before any init; this finish must be an error whose message mentions this.oss.
        upload(file.getPath(), "early", "NO");
        oss.init(server.endPoint(), "id", "secret", "token");
        upload("/no/such/photo.jpg", "missing", "YES");
        // Re-initialising with an empty security token makes the server refuse the next upload
        // with its message, and nothing is stored.
        oss.init(server.endPoint(), "id", "secret", "");
        upload(file.getPath(), "refused", "NO");
        // No cursor is registered for this URI, so its upload must also finish with an error.
        upload("content://com.caltezo.test/unknown", "unknown", "NO");
        Map<Object, List<Object>> finishes = finishes(4);
        for (List<Object> args : finishes.values()) {
            // The whole argument list is the assertion message, so a failure shows which upload
            // wrongly succeeded.
            assertEquals(args.toString(), false, args.get(0));
        }
        assertTrue(finishes.get("early").get(2).toString().contains("this.oss"));
        assertTrue(finishes.get("missing").get(2).toString().contains("No such file"));
        assertEquals("The request carries no security token.", finishes.get("refused").get(2));
        assertNull(server.get("photos", "refused"));
    }
}
