/*
 * Keeps, for a ListView Adapter, the Activity, the wrapped adapter, a private copy of the ad
 * positions and a renderer registry. registerAdRenderer adds renderers one at a time, in the order
 * they are tried.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.widget.Adapter;

import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

/**
 * Ties a ListView adapter to the positions where native ads go and the renderers that draw them.
 */
public class AdxAdAdapter {
    private final Activity mActivity;
    private final Adapter mOriginalAdapter;
    private final NativeAdPosition.ClientPosition mPositioning;
    private final AdRendererRegistry mAdRendererRegistry = new AdRendererRegistry();

    public AdxAdAdapter(Activity activity, Adapter originalAdapter, NativeAdPosition.ClientPosition positioning) {
        mActivity = activity;
        mOriginalAdapter = originalAdapter;
        // The positions are copied, so later edits to the caller's ClientPosition don't change
        // where this adapter places ads.
        mPositioning = NativeAdPosition.clone(positioning);
    }

    public void registerAdRenderer(AdxAdRenderer adRenderer) {
        mAdRendererRegistry.registerAdRenderer(adRenderer);
    }
}
