/*
 * Applies window inset padding through AdContainerView each time a view attaches; detaching does
 * nothing.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        AdContainerView.applyWindowInsetsPadding(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // ignored
    }
}
