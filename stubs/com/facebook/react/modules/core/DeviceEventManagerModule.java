package com.facebook.react.modules.core;

/**
 * Stand-in for React Native's device event module: JavaScript listens by event name.
 */
public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
