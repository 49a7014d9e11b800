/*
 * Drives the Orientation module against a Robolectric activity: locking calls must set the
 * activity's requested orientation, and getOrientation must answer through its callback with the
 * orientation of the current configuration. The module is fetched before any activity is made
 * current, so the first lock call runs with no activity.
 */
package com.caltezo.android.uxiaorv2.modules.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.caltezo.android.uxiaorv2.Host.context;
import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrientationModuleTest {

    @Test
    public void readsAndLocksOrientation() {
        OrientationModule orientation = module("Orientation");
        // No activity is current yet, so this call passes only if the module tolerates a missing
        // activity without throwing.
        orientation.lockToLandscape();

        Activity activity = Robolectric.setupActivity(Activity.class);
        // From here the module's lock calls act on this activity, which is why each assertion
        // reads its requested orientation.
        context().setCurrentActivity(activity);
        orientation.lockToLandscape();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        orientation.lockToPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        orientation.unlockAllOrientations();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        List<Object> answers = new ArrayList<>();
        // Default qualifiers give a portrait configuration, so the first answer is PORTRAIT; after
        // switching to "land" the same call answers LANDSCAPE, in that order in the list.
        orientation.getOrientation(args -> answers.add(args[0]));
        RuntimeEnvironment.setQualifiers("land");
        orientation.getOrientation(args -> answers.add(args[0]));
        assertEquals("[PORTRAIT, LANDSCAPE]", answers.toString());
    }
}
