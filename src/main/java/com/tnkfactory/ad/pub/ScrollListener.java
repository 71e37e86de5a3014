/*
 * Scroll callback: on each scroll of the view tree, if ViewUtils.isViewVisible finds more than
 * half of the owner on screen, it calls handleVisible and then reportVisible.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AdViewBase owner;

    public ScrollListener(AdViewBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        AdViewBase view = this.owner;
        if (ViewUtils.isViewVisible(view, true)) {
            this.owner.handleVisible();
            this.owner.reportVisible();
        }

    }
}
