/*
 * Takes the first list element, typed as a UnifiedNativeAdView, and returns the image view that ad
 * view exposes.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeAdImageExtractor implements DataFetcher {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return ((UnifiedNativeAdView) ListUtils.elementAt(arrayList, 0, UnifiedNativeAdView.class)).getImageView();
    }
}
