/*
 * Global-layout callback: after each layout pass, if ViewUtils.isViewVisible finds more than half
 * of the owner on screen, it calls handleVisible and then reportVisible.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdViewBase owner;

    public LayoutVisibilityListener(AdViewBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        AdViewBase view = this.owner;
        if (ViewUtils.isViewVisible(view, true)) {
            this.owner.handleVisible();
            this.owner.reportVisible();
        }

    }
}
