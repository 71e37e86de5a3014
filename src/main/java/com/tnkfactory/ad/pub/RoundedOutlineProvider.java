package com.tnkfactory.ad.pub;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle with the given corner radius.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {

    /**
     * Corner radius in pixels; zero or less leaves the view unclipped.
     */
    public final int radius;

    public RoundedOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, android.graphics.Outline outline) {
        // The clip is switched on only when a rounded outline is actually set.
        if (radius > 0) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            view.setClipToOutline(true);
        }
    }
}
