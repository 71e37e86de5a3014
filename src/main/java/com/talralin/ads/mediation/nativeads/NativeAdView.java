/*
 * FrameLayout that carries the NativeAdData it was built from. destroy removes its child views and
 * drops that data, after which getNativeAdData returns null.
 */
package com.talralin.ads.mediation.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of an in-house native ad, holding its data.
 */
public class NativeAdView extends FrameLayout {
    private NativeAdData mNativeAdData;

    public NativeAdView(Context context, NativeAdData nativeAdData) {
        super(context);
        mNativeAdData = nativeAdData;
    }

    public NativeAdData getNativeAdData() {
        return mNativeAdData;
    }

    public void destroy() {
        removeAllViews();
        mNativeAdData = null;
    }
}
