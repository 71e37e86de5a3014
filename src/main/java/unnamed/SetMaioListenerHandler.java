/*
 * Takes the first argument as a MaioAdsListenerInterface, registers it with
 * MaioAds.setMaioAdsListener and returns null. The context is not used.
 */
package unnamed;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class SetMaioListenerHandler implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext context) {
        Object listener = args.get(0);
        MaioAds.setMaioAdsListener((MaioAdsListenerInterface) listener);
        return null;
    }
}
