package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's camera change.
 */
public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus status);
}
