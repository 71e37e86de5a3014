/*
 * A click listener that drives a ToggleController from a ToggleButton. Checked sets toggledOn,
 * calls activate on toggleTarget and schedules an update in 700 ms; unchecked clears toggledOn and
 * cancels the update. v must be a ToggleButton, and nothing changes while toggleTarget is null.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.widget.ToggleButton;

public final class ToggleClickListener implements View.OnClickListener {
    public final ToggleController panel;

    public ToggleClickListener(ToggleController panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        ToggleController t = this.panel;
        ToggleButton toggle = (ToggleButton) v;
        if (t.toggleTarget == null) return;
        if (toggle.isChecked()) {
            t.toggledOn = true;
            t.toggleTarget.activate();
            t.scheduleUpdate(700L);
        } else {
            t.toggledOn = false;
            t.cancelUpdate();
        }
    }
}
