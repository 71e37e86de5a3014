/*
 * Attaches the listener at list index 1 to the OguryRewardedAd at index 0, then returns null;
 * elements of the wrong types make the casts throw.
 */
package unnamed;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

public final class RewardedListenerSetter implements DataFetcher {
    @Override
    public final Object execute(final ArrayList arrayList, final InvocationContext invocationContext) {
        ((OguryRewardedAd) arrayList.get(0)).setListener((OguryRewardedAdListener) arrayList.get(1));
        return null;
    }
}
