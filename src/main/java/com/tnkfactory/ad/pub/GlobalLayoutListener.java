/*
 * On each global layout pass in which the MRAID view is visible, flags it as attached and then
 * calls its notifyReady, so the flag is already set when notifyReady runs.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MraidView watcher;

    public GlobalLayoutListener(MraidView mraidView) {
        this.watcher = mraidView;
    }

    @Override
    public final void onGlobalLayout() {
        if (BizUtils.isViewVisible(this.watcher, false)) {
            MraidView mraidView = this.watcher;
            mraidView.attached = true;
            mraidView.notifyReady();
        }
    }
}
