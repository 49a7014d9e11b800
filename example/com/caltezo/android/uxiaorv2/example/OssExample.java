package com.caltezo.android.uxiaorv2.example;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.oss.RNAliyunOSSModule;
import com.caltezo.android.uxiaorv2.stubs.OssServer;
import com.facebook.react.bridge.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;

/** Uploads through RNAliyunOSS to the OSS server stand-in, then one that the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class OssExample {

    @Test
    public void upload() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        RNAliyunOSSModule oss = (RNAliyunOSSModule) app.getReactNativeHost().getNativeModules().get("RNAliyunOSS");
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1300, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Callback finish = args -> System.out.println("finish: " + Arrays.toString(args));

        OssServer server = new OssServer();
        System.out.println("== RNAliyunOSS.init(" + server.endPoint() + "), upload a 1300x700 JPEG as is, compressed");
        oss.init(server.endPoint(), "id", "secret", "token");
        oss.upload("trips", photo.getPath(), "photo.jpg", "NO", finish, null);
        oss.upload("trips", "file://" + photo.getPath(), "small.jpg", "YES", finish, null);
        System.out.println("== init without a security token, upload refused.jpg");
        // Initialising again replaces the credentials for the upload made after it; the empty
        // token is what gets this one refused.
        oss.init(server.endPoint(), "id", "secret", "");
        oss.upload("trips", photo.getPath(), "refused.jpg", "NO", finish, null);
        // The uploads and their finish callbacks run while the main looper is driven here, so the
        // stored objects are read only afterwards.
        runLooperFor(2000);
        // Only the first two keys are read back, since refused.jpg is not expected on the server.
        for (String key : new String[]{"photo.jpg", "small.jpg"}) {
            OssServer.StoredObject stored = server.get("trips", key);
            Bitmap image = BitmapFactory.decodeByteArray(stored.bytes, 0, stored.bytes.length);
            System.out.println("server holds trips/" + key + ": " + stored.bytes.length + " bytes, " + stored.contentType
                    + ", " + stored.cacheControl + ", " + image.getWidth() + "x" + image.getHeight());
        }
        server.stop();
    }
}
