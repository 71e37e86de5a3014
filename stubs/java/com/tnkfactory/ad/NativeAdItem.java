// Stand-in for the TNK ad SDK's NativeAdItem (the TNK ad network is not available here): a
// plain ad that attaches to the host's view without content.
package com.tnkfactory.ad;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdItem extends PlainAdItem {
    public NativeAdItem(Context context, String placementId) {
        super(context, placementId, null);
    }

    public void attach(ViewGroup adView, NativeViewBinder binder) {
        show(adView.getContext());
    }
}
