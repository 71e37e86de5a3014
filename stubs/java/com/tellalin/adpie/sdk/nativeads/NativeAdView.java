// Stand-in for the AdPie ad SDK's public classes (the AdPie ad network is not available here): a native ad's view and data.
package com.tellalin.adpie.sdk.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAdData nativeAdData;

    public NativeAdView(Context context, NativeAdData nativeAdData) {
        super(context);
        this.nativeAdData = nativeAdData;
    }

    public NativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void destroy() {
        removeAllViews();
        nativeAdData = null;
    }
}
