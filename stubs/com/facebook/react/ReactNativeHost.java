package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's host. React Native's bridge and JS engine are native code the JVM
 * can't load; this plays the host's part: it makes one React context, asks each package for its
 * modules and view managers and keeps them by the names JavaScript calls them by.
 */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactApplicationContext mReactContext;
    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    protected abstract List<ReactPackage> getPackages();

    public synchronized ReactApplicationContext getReactContext() {
        if (mReactContext == null) {
            mReactContext = new ReactApplicationContext(mApplication);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                    mModules.put(module.getName(), module);
                }
                for (ViewManager manager : reactPackage.createViewManagers(mReactContext)) {
                    mViewManagers.put(manager.getName(), manager);
                }
            }
        }
        return mReactContext;
    }

    public Map<String, NativeModule> getNativeModules() {
        getReactContext();
        return mModules;
    }

    public Map<String, ViewManager> getViewManagers() {
        getReactContext();
        return mViewManagers;
    }

    /** Lays out a view as JavaScript would: made by the named view manager on a themed context. */
    public android.view.View createView(String viewManagerName) {
        ReactApplicationContext context = getReactContext();
        return getViewManagers().get(viewManagerName).createView(new ThemedReactContext(context, context));
    }
}
