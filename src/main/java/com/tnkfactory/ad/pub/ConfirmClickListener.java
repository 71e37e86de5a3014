/*
 * Dialog button handler that records the user's confirmation on a ToggleController and checks its
 * toggle button. If an animation exists, it plays the animation and schedules the controller to
 * start after 700 ms.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final ToggleController controller;

    public ConfirmClickListener(ToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set first, so the scroll and layout listeners see the controller as confirmed.
        controller.confirmed = true;
        if (controller.toggleButton != null) {
            controller.toggleButton.setChecked(true);
        }
        if (controller.animation != null) {
            controller.animation.play();
            controller.startAfter(700L);
        }
    }
}
