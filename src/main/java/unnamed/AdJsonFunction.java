/*
 * Treats the first argument as an Ad and returns its JSON, or null when toJson throws.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdJsonFunction implements DataFetcher {
    @Override
    public final Object fetch(ArrayList args, FetchContext context) {
        Ad ad = (Ad)args.get(0);
        try {
            return ad.toJson();
        } catch (Exception e) {
            return null;
        }
    }
}
