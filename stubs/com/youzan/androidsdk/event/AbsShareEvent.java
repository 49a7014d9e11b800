package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Stand-in for the shop SDK's event raised when the shop page shares goods.
 */
public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel model);
}
