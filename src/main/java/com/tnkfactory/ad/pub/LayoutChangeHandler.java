/*
 * A layout-change listener that calls reportShown on its NativeAdController whenever the changed
 * view passes ViewUtils.isViewVisible with false. It does not remove itself, so it can report on
 * every later layout change.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final NativeAdController target;

    public LayoutChangeHandler(NativeAdController controller) {
        this.target = controller;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (ViewUtils.isViewVisible(v, false)) {
            this.target.reportShown();
        }
    }
}
