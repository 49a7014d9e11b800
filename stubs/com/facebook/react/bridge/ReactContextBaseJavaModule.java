package com.facebook.react.bridge;

/**
 * Stand-in for React Native's base class of a native module that holds its React context.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    protected final android.app.Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
