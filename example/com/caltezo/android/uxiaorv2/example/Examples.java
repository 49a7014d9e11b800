package com.caltezo.android.uxiaorv2.example;

import android.os.Looper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the examples share. */
final class Examples {
    private Examples() {
    }

    /** Lets the main looper run, as the app's main thread would, for the given time. */
    static void runLooperFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
