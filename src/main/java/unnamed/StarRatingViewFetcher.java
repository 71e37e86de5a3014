/*
 * Takes the element at index 0 of the given type, UnifiedNativeAdView, and returns its star rating
 * view. The invocation context is not used.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class StarRatingViewFetcher implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext context) {
        return ((UnifiedNativeAdView) ListUtils.getElementOfType(arrayList, 0, UnifiedNativeAdView.class)).getStarRatingView();
    }
}
