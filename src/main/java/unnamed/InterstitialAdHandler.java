/*
 * Listens for interstitial ad events and picks its behaviour from a byte fixed at construction, so
 * one listener class serves several ad placements. When an ad closes, type 0 starts the ad-removal
 * prompt check and every other type asks the activity for a replacement ad. When an ad loads, only
 * type 0 acts itself: it shows the activity's default interstitial once, if the activity has asked
 * for that.
 */
package unnamed;

import com.talralin.ads.InterstitialAd;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.SimpleInterstitialListener;

public final class InterstitialAdHandler extends SimpleInterstitialListener {
    /**
     * Selects the branch in both callbacks; 0 marks the default-dialog ad.
     */
    public final byte actionType;
    public final MainActivity activity;

    public InterstitialAdHandler(MainActivity activity, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        int i = MainActivity.DEFAULT_INDEX;
        MainActivity activity = this.activity;
        // Type 0 runs the ad-removal prompt check. Types 1–6 each load the next ad of their fixed
        // unit, and any other value falls through to the default unit.
        switch (this.actionType) {
            case 0:
                new AdRemovePromptCoroutine(activity).check();
                return;
            case 1:
                activity.requestAdUnlessBlocked("61f23ce80dd81d000100006b");
                return;
            case 2:
                activity.requestAdUnlessBlocked("670e0450e5f44e1153fc21ab");
                return;
            case 3:
                activity.requestAdUnlessBlocked("670e0457a2dad9230f15fb9b");
                return;
            case 4:
                activity.requestAdUnlessBlocked("670e0460e5f44e1153fc21ac");
                return;
            case 5:
                activity.requestAdUnlessBlocked("670e048da2dad9230f15fb9c");
                return;
            case 6:
                activity.requestAdUnlessBlocked("682aee65b97d3faadf063f1d");
                return;
            default:
                activity.requestAdUnlessBlocked("69770923323a3141fe52a21c");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.actionType) {
            case 0:
                Logg.d("[AD(x)]", "onInterstitialLoaded");
                MainActivity activity = this.activity;
                // The activity sets this flag to request that the ad be shown as soon as it loads.
                if (activity.showDefaultInterstitialOnLoad) {
                    InterstitialAd interstitialAd = activity.getMAdxDefaultInterstitialDialogAd();
                    if (interstitialAd != null) {
                        // The flag is cleared before show() so that a later load does not show the
                        // ad a second time; when the ad is null the flag stays set, and the next
                        // load can try again.
                        activity.showDefaultInterstitialOnLoad = false;
                        interstitialAd.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Types other than 0 take the base listener's load handling.
                super.onAdLoaded();
                return;
        }
    }
}
