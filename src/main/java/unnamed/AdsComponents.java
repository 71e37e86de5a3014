/*
 * Holds the ad bridge, config store, application context and ads utility passed in at
 * construction, plus two pending requests for banner and interstitial slots. The two requests
 * start null and, being public and non-final, can be reassigned at any time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;

public final class AdsComponents {
    public final AdsBridge bridge;
    public PendingAdRequest bannerRequest;
    public PendingAdRequest interstitialRequest;
    public final AdsConfigStore configStore;
    public final Context appContext;
    public final zzj adsUtil;

    public AdsComponents(AdsBridge bridge, AdsConfigStore configStore, Context appContext, zzj adsUtil) {
        this.bridge = bridge;
        this.configStore = configStore;
        this.appContext = appContext;
        this.adsUtil = adsUtil;

    }
}
