/*
 * getOrientation answers through its callback from the application resources' configuration. The
 * three lock methods each pass an ActivityInfo constant to one private helper, which checks for an
 * activity first.
 */
package com.caltezo.android.uxiaorv2.modules.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * JS sees this module as "Orientation". It reads the current orientation and locks the current
 * activity to one; without an activity the locks do nothing.
 */
public class OrientationModule extends ReactContextBaseJavaModule {

    public OrientationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Orientation";
    }

    @ReactMethod
    public void getOrientation(Callback callback) {
        int orientation = getReactApplicationContext().getResources().getConfiguration().orientation;
        // Only landscape maps to LANDSCAPE; portrait, square and undefined configurations all
        // report PORTRAIT.
        callback.invoke(orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRAIT");
    }

    @ReactMethod
    public void lockToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @ReactMethod
    public void lockToLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @ReactMethod
    public void unlockAllOrientations() {
        // UNSPECIFIED hands the choice back to the system, undoing either lock.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private void setRequestedOrientation(int orientation) {
        // Null when no activity is current; the request is then dropped, not kept for later.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
