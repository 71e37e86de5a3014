package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;

/**
 * Represents a custom implementation of the NavigationCallback class that handles
 * navigation events and interacts with an instance of AdWebView2.
 */
public final class CustomTabNavigationCallback extends NavigationCallback {
    public final AdWebView2 adWebView;

    public CustomTabNavigationCallback(AdWebView2 adWebView) {
        this.adWebView = adWebView;
    }

    /**
     * Overrides the onNavigationEvent method in the NavigationCallback class.
     * Handles navigation events and performs actions based on the provided parameters.
     *
     * @param n      The type of navigation event.
     * @param extras Additional extras or data related to the navigation event.
     */
    @Override
    public final void onNavigationEvent(int n, Bundle extras) {
        boolean enabled = ((Boolean) zzba.zzc().a(Flags.NAVIGATION_EVENTS)).booleanValue();

        if (!enabled) {
            return;
        }

        AdWebView2 adWebView = this.adWebView;

        if (adWebView.client != null) {
            SharedHandles.EXECUTOR.execute(new DispatchRunnable(adWebView, n, (byte) 7));
        }
    }
}
