package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the map SDK's icon: the bitmap it was made from, and the view drawn into it if any.
 */
public class BitmapDescriptor {
    private final Bitmap mBitmap;
    private final View mView;

    BitmapDescriptor(Bitmap bitmap, View view) {
        mBitmap = bitmap;
        mView = view;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public View getView() {
        return mView;
    }
}
