package com.facebook.react.uimanager;

import android.view.View;

/**
 * Stand-in for React Native's view manager of a view with no children of its own.
 */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
