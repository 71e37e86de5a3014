/*
 * Attaches the listener given as the second parameter to the rewarded ad given as the first, then
 * returns null because there is no result. The invocation context is not used.
 */
package unnamed;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerSetter2
        implements AdFieldExtractor {

    @Override
    public final Object extract(ArrayList params, InvocationContext ctx) {

        RewardedAd rewardedAd = (RewardedAd) params.get(0);

        RewardedListener listener = (RewardedListener) params.get(1);

        rewardedAd.setListener(listener);

        return null;
    }
}
