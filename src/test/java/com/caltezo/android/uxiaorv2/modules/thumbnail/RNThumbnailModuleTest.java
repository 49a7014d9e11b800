/*
 * Checks that the RNThumbnail module saves a video frame to a file and answers its path and size,
 * or answers through the error callback when no frame can be read. A frame is registered for one
 * path with Robolectric's media retriever; a path with no frame must give an error.
 */
package com.caltezo.android.uxiaorv2.modules.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RNThumbnailModuleTest {

    @Test
    public void savesAFrameOrAnswersAnError() {
        RNThumbnailModule thumbnail = module("RNThumbnail");
        // Robolectric's retriever answers getFrameAtTime() with the frame at 1 µs
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("/sdcard/trip.mp4"), 1,
                Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        // Successes add the answer map; errors add a string starting "error ", so both callbacks'
        // results share one ordered list.
        List<Object> answers = new ArrayList<>();
        thumbnail.get("file:///sdcard/trip.mp4", args -> answers.add(args[0]), args -> answers.add("error " + args[0]));
        // Nothing is registered for this path, so the error callback must run.
        thumbnail.get("/sdcard/none.mp4", args -> answers.add(args[0]), args -> answers.add("error " + args[0]));

        assertTrue(answers.toString(), answers.get(0) instanceof ReadableMap);
        Map<String, Object> frame = ((ReadableMap) answers.get(0)).toHashMap();
        assertEquals(320, frame.get("width"));
        assertEquals(180, frame.get("height"));
        String path = ((String) frame.get("path")).substring("file://".length());
        assertEquals(320, BitmapFactory.decodeFile(path).getWidth());
        assertTrue(answers.get(1).toString(), answers.get(1).toString().startsWith("error "));
    }
}
