package unnamed;

import android.app.Activity;

/** What the discovery package dialog (DiscoveryDiscountDialog) tells its opener when Next is tapped. */
public interface DiscoveryPurchaseListener {
    void onPackageSelected(Activity activity, int count);
}
