/*
 * On each scroll change, checks whether the ToggleController is visible. When it is visible,
 * confirmed and not yet shown, this checks the toggle and plays the animation with a 700 ms
 * delayed start. When it is not visible but shown, it hides the controller.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ToggleController controller;

    public ScrollSyncListener(ToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollChanged() {
        if (ViewUtils.isViewVisible(controller, true)) {
            // Only a controller that is confirmed and not yet shown is animated, so an unconfirmed
            // one stays idle while visible.
            if (controller.confirmed && !controller.shown) {
                if (controller.toggleButton != null) {
                    controller.toggleButton.setChecked(true);
                }
                if (controller.animation != null) {
                    controller.animation.play();
                    controller.startAfter(700L);
                }
            }
        } else if (controller.shown) {
            controller.hide();
        }
    }
}
