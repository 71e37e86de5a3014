/*
 * Binds a rewarded-ad event listener. It takes the notifications object from argument 0 and the
 * listener from argument 1, sets the listener, and returns null.
 */
package unnamed;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

public final class RewardedListenerBinder implements DataFetcher {
    @Override  // unnamed.DataFetcher
    public final Object call(ArrayList args, CallContext context) {
        ((RewardedAdEventListenerNotifications)args.get(0)).setEventListener(((EventListener)args.get(1)));
        return null;
    }
}
