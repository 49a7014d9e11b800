/*
 * Runs the Download module against a local file server. installApk must do nothing before a
 * download, and a download of 50,000 seeded random bytes must land intact with rising progress
 * events. A second installApk must then start the package installer and end the process. The
 * second test checks that two bad URLs each reach the failure callback and send no progress
 * events.
 */
package com.caltezo.android.uxiaorv2.download;

import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;

import com.caltezo.android.uxiaorv2.stubs.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.security.Permission;

import static com.caltezo.android.uxiaorv2.Host.await;
import static com.caltezo.android.uxiaorv2.Host.events;
import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadModuleTest {

    @Test
    public void downloadsThenInstalls() throws Exception {
        DownloadModule download = module("Download");
        download.installApk();
        assertNull("nothing to install before a download", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        byte[] apk = new byte[50_000];
        // Seed 7 gives the same bytes on every run, and random content catches dropped or
        // reordered chunks.
        new Random(7).nextBytes(apk);
        FileServer server = new FileServer();
        download.startDownload(server.put("/app.apk", apk), args -> fail("failure " + args[0]));
        File saved = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "uxiaor.apk");
        // Waits, for up to ten seconds, for the whole file and more than ten progress events.
        await(() -> saved.length() == apk.length && events("progress").size() > 10);
        server.stop();
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        int last = 0;
        for (Object event : events("progress")) {
            int progress = (int) ((ReadableMap) event).toHashMap().get("progress");
            // Each event must rise by at least 5 and stay at or below 100. With last starting at
            // 0, the first must be 5 or more and at most twenty events fit.
            assertTrue(event.toString(), progress >= last + 5 && progress <= 100);
            last = progress;
        }

        // installApk is expected to exit the VM; this guard turns the exit into a
        // SecurityException, so the test keeps running and can inspect the intent started before
        // it.
        SecurityManager exitGuard = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException("exit");
                }
            }
        };
        System.setSecurityManager(exitGuard);
        try {
            download.installApk();
            fail("installApk ends the app");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(saved.getAbsolutePath(), new File(install.getData().getPath()).getAbsolutePath());
        // assertEquals on the flags means NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());
    }

    @Test
    public void unreachableUrlCallsFailure() throws Exception {
        DownloadModule download = module("Download");
        // A thread-safe list, since the failure callbacks may arrive on a thread other than the
        // one polling it.
        List<Object> failures = new CopyOnWriteArrayList<>();
        download.startDownload("http://127.0.0.1:1/app.apk", args -> failures.add(args[0]));
        download.startDownload("not a url", args -> failures.add(args[0]));
        await(() -> failures.size() == 2);
        // Only the unparsable string is checked by its message; the unreachable port's message is
        // left unchecked.
        assertTrue(failures.toString(), failures.toString().contains("no protocol"));
        assertTrue(events("progress").isEmpty());
    }
}
