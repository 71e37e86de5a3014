// Stand-in for AppLovin MAX (the AppLovin SDK is not served here): a native ad view inflated from the binder's
// layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    public View getOptionsContentViewGroup() {
        return binder.optionsContentViewGroupId != 0 ? findViewById(binder.optionsContentViewGroupId) : null;
    }
}
