package com.quaranex.meeff.util;

import android.view.animation.Animation;

/**
 * A view Animation listener that does nothing, so that callers override only the events they
 * need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
