package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's context. getJSModule gives the JavaScript side's stand-in: every
 * call made on it (emit(name, data), receiveEvent(tag, name, data)) is recorded and printed, so a
 * run reads exactly what JavaScript would have received.
 */
public class ReactContext extends ContextWrapper {
    private final List<Object[]> mJSCalls = new CopyOnWriteArrayList<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    mJSCalls.add(args);
                    System.out.println("JS <- " + jsInterface.getSimpleName() + "." + method.getName()
                            + " " + Arrays.toString(args));
                    return null;
                });
    }

    /** The data of each event named eventName that JavaScript received, in order. */
    public List<Object> getJSEvents(String eventName) {
        List<Object> events = new ArrayList<>();
        for (Object[] args : mJSCalls) {
            // emit(name, data) or receiveEvent(tag, name, data)
            if (eventName.equals(args[args.length - 2])) {
                events.add(args[args.length - 1]);
            }
        }
        return events;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The host gives the context its current activity. */
    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}
