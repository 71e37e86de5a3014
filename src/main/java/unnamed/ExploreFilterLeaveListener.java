/*
 * On click, dismisses the held dialog and then finishes the held activity; both come in through
 * the constructor and never change.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.quaranex.meeff.activity.ExploreFilterActivity;

/**
 * The explore filter's leave confirmation: its confirm button closes the dialog and the filter
 * screen. ActionClickListener's kind 28 (R8-merged, left out), split for ExploreFilterLambda.
 */
public final class ExploreFilterLeaveListener implements View.OnClickListener {
    public final ExploreFilterActivity target;
    public final Dialog2 payload;

    public ExploreFilterLeaveListener(ExploreFilterActivity target, Dialog2 payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Dialog2 dialog = payload;
        Activity activity = target;
        // Dismissing first closes the dialog while its activity is still alive.
        dialog.dismiss();
        activity.finish();
    }
}
