/*
 * A global-layout listener that waits until its view passes ViewUtils.isViewVisible with true. It
 * then has the NativeAdController remove the layout listeners for that view and report the ad
 * shown, in that order.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NativeAdController target;
    public final View view;

    public ViewVisibilityListener(NativeAdController target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        if (ViewUtils.isViewVisible(this.view, true)) {
            this.target.removeLayoutListeners(this.view);
            this.target.reportShown();
        }
    }
}
