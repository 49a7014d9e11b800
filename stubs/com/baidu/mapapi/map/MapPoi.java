package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's point of interest on the base map.
 */
public class MapPoi {
}
