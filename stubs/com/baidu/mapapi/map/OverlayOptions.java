package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's description of an overlay to add.
 */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
