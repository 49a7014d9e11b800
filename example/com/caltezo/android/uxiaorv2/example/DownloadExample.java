/*
 * Prints the native module and view manager names the app's React host registered. It then serves
 * 200,000 zero bytes from a local file server, starts a download of them through the Download
 * module, and prints how many bytes landed in the external cache file.
 */
package com.caltezo.android.uxiaorv2.example;

import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.download.DownloadModule;
import com.caltezo.android.uxiaorv2.stubs.FileServer;
import com.facebook.react.ReactNativeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;

/** The app's modules and views, then an update download from the file server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadExample {

    @Test
    public void download() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactNativeHost host = app.getReactNativeHost();
        System.out.println("== " + app.getClass().getSimpleName() + " started");
        System.out.println("modules: " + host.getNativeModules().keySet());
        System.out.println("views: " + host.getViewManagers().keySet());

        FileServer server = new FileServer();
        String url = server.put("/uxiaor-2.0.apk", new byte[200_000]);
        System.out.println("== Download.startDownload(" + url + ")");
        DownloadModule download = (DownloadModule) host.getNativeModules().get("Download");
        download.startDownload(url, args -> System.out.println("failure: " + args[0]));
        // The module writes to uxiaor.apk in the external cache, the same file the download test
        // reads back.
        File saved = new File(app.getExternalCacheDir(), "uxiaor.apk");
        // Three seconds of main-looper time let the download and its callbacks run; a slower
        // download prints a shorter length.
        runLooperFor(3000);
        System.out.println("saved " + saved.getName() + ": " + saved.length() + " bytes");
        server.stop();
    }
}
