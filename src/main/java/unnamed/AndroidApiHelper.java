/*
 * Static wrappers around two platform calls: one forwards a virtual child's visibility change to
 * an autofill manager, the other shows a safe-browsing interstitial with reporting allowed.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;
import android.webkit.SafeBrowsingResponse;

public abstract class AndroidApiHelper {
    public static void notifyViewVisibilityChanged(View view, AutofillManager autofillManager, int virtualId, boolean isVisible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }

    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }
}
