package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Arguments: the map is a plain Java map.
 */
public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
