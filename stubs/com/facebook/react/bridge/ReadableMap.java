package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Stand-in for React Native's map read from JavaScript.
 */
public interface ReadableMap {
    boolean isNull(String name);

    String getString(String name);

    ReadableMapKeySetIterator keySetIterator();

    HashMap<String, Object> toHashMap();
}
