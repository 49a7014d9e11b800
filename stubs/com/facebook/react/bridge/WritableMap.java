package com.facebook.react.bridge;

/**
 * Stand-in for React Native's map written for JavaScript.
 */
public interface WritableMap extends ReadableMap {
    void putInt(String key, int value);

    void putString(String key, String value);

    void putMap(String key, WritableMap value);
}
