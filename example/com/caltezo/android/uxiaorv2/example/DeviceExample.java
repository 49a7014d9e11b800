/*
 * Gives the React context a live activity, then exercises three device pieces in turn. The
 * Orientation module reads and locks the orientation, and RNThumbnail turns a registered video
 * frame into a JPEG and reports a path with no frame. RCTMapViewLayout is then laid out as the
 * activity's content, so its size and its first child button can be printed.
 */
package com.caltezo.android.uxiaorv2.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Button;

import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.baidumap.RCTMapViewLayout;
import com.caltezo.android.uxiaorv2.modules.orientation.OrientationModule;
import com.caltezo.android.uxiaorv2.modules.thumbnail.RNThumbnailModule;
import com.facebook.react.ReactNativeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;

/** Orientation, a video's thumbnail and the map layout. */
@RunWith(RobolectricTestRunner.class)
public class DeviceExample {

    @Test
    public void device() throws Exception {
        ReactNativeHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Without a current activity the Orientation locks return without doing anything, so the
        // lock below would not show in the printed requested orientation.
        host.getReactContext().setCurrentActivity(activity);

        System.out.println("== Orientation");
        OrientationModule orientation = (OrientationModule) host.getNativeModules().get("Orientation");
        orientation.getOrientation(args -> System.out.println("orientation: " + args[0]));
        orientation.lockToLandscape();
        System.out.println("requested orientation: " + activity.getRequestedOrientation());

        System.out.println("== RNThumbnail");
        RNThumbnailModule thumbnail = (RNThumbnailModule) host.getNativeModules().get("RNThumbnail");
        // The video's frame, as Robolectric's media retriever hands it out (at 1 µs for getFrameAtTime())
        ShadowMediaMetadataRetriever.addFrame("/sdcard/trip.mp4", 1, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        thumbnail.get("file:///sdcard/trip.mp4", args -> System.out.println("thumbnail: " + args[0]),
                args -> System.out.println("error: " + args[0]));
        // No frame is registered for this path, so the failure callback runs instead of success.
        thumbnail.get("/sdcard/missing.mp4", args -> System.out.println("thumbnail: " + args[0]),
                args -> System.out.println("error: " + args[0]));

        System.out.println("== RCTMapViewLayout");
        RCTMapViewLayout layout = new RCTMapViewLayout(activity);
        activity.setContentView(layout);
        layout.requestLayout();
        // Runs the main looper so the requested layout pass completes before sizes are read;
        // without it every width and height prints as zero.
        runLooperFor(100);
        // The cast expects the layout's first child to be a Button.
        Button button = (Button) layout.getChildAt(0);
        System.out.println("layout " + layout.getWidth() + "x" + layout.getHeight() + ", button \"" + button.getText()
                + "\" " + button.getWidth() + "x" + button.getHeight());
    }
}
