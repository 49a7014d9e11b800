package com.caltezo.android.uxiaorv2;

import android.os.Looper;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the host: the running application's React host, its modules and what
 * JavaScript received.
 */
public final class Host {
    private Host() {
    }

    public static ReactNativeHost host() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
    }

    @SuppressWarnings("unchecked")
    public static <T> T module(String name) {
        return (T) host().getNativeModules().get(name);
    }

    public static ReactApplicationContext context() {
        return host().getReactContext();
    }

    public static List<Object> events(String name) {
        return context().getJSEvents(name);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
