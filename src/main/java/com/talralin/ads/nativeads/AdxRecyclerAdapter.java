/*
 * RecyclerView counterpart of AdxAdAdapter. It stores the Activity, the wrapped
 * RecyclerView.Adapter, its own copy of the ad positions and a renderer registry that
 * registerAdRenderer appends to.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

/**
 * Ties a RecyclerView adapter to the positions where native ads go and the renderers that draw
 * them.
 */
public class AdxRecyclerAdapter {
    private final Activity mActivity;
    private final RecyclerView.Adapter mOriginalAdapter;
    private final NativeAdPosition.ClientPosition mPositioning;
    private final AdRendererRegistry mAdRendererRegistry = new AdRendererRegistry();

    public AdxRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter, NativeAdPosition.ClientPosition positioning) {
        mActivity = activity;
        mOriginalAdapter = originalAdapter;
        // The positions are copied, so changing the caller's ClientPosition afterwards has no
        // effect here.
        mPositioning = NativeAdPosition.clone(positioning);
    }

    /**
     * Register renderers in priority order, since the registry gives each ad the first renderer
     * that supports it.
     */
    public void registerAdRenderer(AdxAdRenderer adRenderer) {
        mAdRendererRegistry.registerAdRenderer(adRenderer);
    }
}
