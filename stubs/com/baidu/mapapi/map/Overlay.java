package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the map SDK's overlay: what sits on the map, with the app's extra info.
 */
public abstract class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
