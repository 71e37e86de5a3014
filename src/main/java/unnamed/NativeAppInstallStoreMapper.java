/*
 * Extracts the store view from the first element of an ad view list.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallStoreMapper implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        // Index 0 is fetched as a NativeAppInstallAdView through ListUtils.getElementOfType and
        // cast, and the result is that view's getStoreView().
        return ((NativeAppInstallAdView) ListUtils.getElementOfType(arrayList, 0, NativeAppInstallAdView.class)).getStoreView();
    }
}
