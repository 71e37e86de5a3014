/*
 * Chooses between ending the screen directly and disconnecting first, going by which fragment tags
 * the support fragment manager holds. On the disconnect path, finish is handed to disconnectCall
 * as its completion, so the screen stays open until that completion runs.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

/**
 * Back on the FaceTalk screen (DialogBackPressedCallback's FaceTalk kind). A random call that shows
 * neither the idle nor the call page is still matching: it disconnects first and the screen ends
 * once the room is closed. Otherwise the screen ends at once.
 */
public final class FaceTalkBackPressedCallback extends OnBackPressedCallback {
    public final FaceTalkActivity activity;

    public FaceTalkBackPressedCallback(FaceTalkActivity activity) {
        // true enables the callback at once, so it takes every back press while it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        try {
            if ("random".equals(activity.connectType)) {
                // The casts only run on a found fragment; one of another type under the tag would
                // throw ClassCastException, which the catch below reports.
                IdleFragment currentFragment = (IdleFragment) activity.getSupportFragmentManager().findFragmentByTag("idle");
                ConnectedFragment currentFragment2 = (ConnectedFragment) activity.getSupportFragmentManager().findFragmentByTag("connected");
                if (currentFragment2 == null && currentFragment == null) {
                    // The early return keeps the finish at the end from closing the screen before
                    // the room is closed.
                    activity.disconnectCall("normal", activity::finish);
                    return;
                }
            }
        } catch (Exception e) {
            // A lookup error is reported and then falls through to finish.
            ErrorReporter5.getInstance().recordException(e);
        }
        // Reached for other connect types, when either page is showing, or after a reported lookup
        // error.
        activity.finish();
    }
}
