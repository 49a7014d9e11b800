package com.caltezo.android.uxiaorv2.modules.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * JS sees this module as "RNThumbnail". It saves a frame of a video as a JPEG in the cache folder
 * and answers with its path, width and height.
 */
public class RNThumbnailModule extends ReactContextBaseJavaModule {

    public RNThumbnailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNThumbnail";
    }

    @ReactMethod
    public void get(String filePath, Callback success, Callback failure) {
        if (filePath.startsWith("file://")) {
            filePath = filePath.substring(7);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            Bitmap image = retriever.getFrameAtTime();
            // A source with no frame answers failure and returns; the finally block still releases
            // the retriever.
            if (image == null) {
                failure.invoke("no frame in " + filePath);
                return;
            }
            File thumbnail = new File(getReactApplicationContext().getCacheDir(),
                    "thumb-" + System.currentTimeMillis() + ".jpeg");
            try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            WritableMap map = Arguments.createMap();
            map.putString("path", "file://" + thumbnail.getAbsolutePath());
            map.putInt("width", image.getWidth());
            map.putInt("height", image.getHeight());
            success.invoke(map);
        } catch (Exception e) {
            // Any exception, such as a path the retriever cannot open, reaches failure with its
            // message, which may be null.
            failure.invoke(e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
