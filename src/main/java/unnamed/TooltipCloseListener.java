/*
 * Dismisses the missed-call popup the activity holds, if there is one; with no popup the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity;

/** Closes Vibe Meet's missed-call tooltip (shown once a day above the missed calls tab). */
public final class TooltipCloseListener implements View.OnClickListener {
    public final VibeMeetActivity activity;
    public final byte kind;

    public TooltipCloseListener(VibeMeetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissing does not reset missedCallPopup, so the field keeps pointing at the closed
        // popup.
        if (activity.missedCallPopup != null) {
            activity.missedCallPopup.dismiss();
        }
    }
}
