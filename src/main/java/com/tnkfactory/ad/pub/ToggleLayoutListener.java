/*
 * Applies the same visibility rule as the scroll listener, but on every global layout pass of the
 * controller's view tree. The pass animates a confirmed, unshown controller once it is visible and
 * hides a shown one once it is not.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ToggleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ToggleController controller;

    public ToggleLayoutListener(ToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        if (ViewUtils.isViewVisible(controller, true)) {
            // This covers layout changes that alter visibility without any scroll taking place.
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
