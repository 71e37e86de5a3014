/*
 * On each scroll it checks whether the watched view is visible, and once it is, asks the owner to
 * remove its listeners for that view and report the ad as shown.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final View view;
    public final NativeAdController owner;

    public ScrollChangeListener(NativeAdController owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onScrollChanged() {
        if (ViewUtils.isViewVisible(view, true)) {
            owner.removeLayoutListeners(view);
            owner.reportShown();
        }
    }
}
