/*
 * Bridges the Mobile Ads app-open load callback to an AppOpenAdLoader. Each ad that loads is
 * passed on with the placement string given at construction. A failure is first converted by the
 * loader's static convertError and then reported through onLoadFailed.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final String placement;
    public final AppOpenAdLoader callback;
    
    public AppOpenLoadCallback(final AppOpenAdLoader loader, final String placement) {
        this.placement = placement;
        // A null loader fails here, at construction, rather than later inside a load callback.
        Objects.requireNonNull(loader);
        this.callback = loader;
    }
    
    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        this.callback.onLoadFailed(AppOpenAdLoader.convertError(loadAdError));
    }
    
    @Override
    public final void onAdLoaded(final AppOpenAd appOpenAd) {
        this.callback.onLoaded(appOpenAd, this.placement);
    }
}
