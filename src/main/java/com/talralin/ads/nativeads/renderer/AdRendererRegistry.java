/*
 * Ordered list of AdxAdRenderer. getRendererForAd picks the first renderer whose supports accepts
 * the ad. View types are each renderer's 1-based index, so getViewTypeForAd and
 * getRendererForViewType reverse each other.
 */
package com.talralin.ads.nativeads.renderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.NativeAd;

import java.util.ArrayList;

/**
 * The renderers registered for a slot, in order; the first one that supports an ad renders it.
 * View types are the renderer's position plus one (0 means no renderer).
 */
public class AdRendererRegistry {
    private final ArrayList<AdxAdRenderer> mAdRenderers = new ArrayList<>();

    public void registerAdRenderer(@NonNull AdxAdRenderer adRenderer) {
        mAdRenderers.add(adRenderer);
    }

    public int getAdRendererCount() {
        return mAdRenderers.size();
    }

    @NonNull
    public Iterable<AdxAdRenderer> getRendererIterable() {
        return mAdRenderers;
    }

    @Nullable
    public AdxAdRenderer getRendererForAd(@NonNull BaseNativeAd nativeAd) {
        for (AdxAdRenderer renderer : mAdRenderers) {
            if (renderer.supports(nativeAd)) {
                return renderer;
            }
        }
        return null;
    }

    public int getViewTypeForAd(@NonNull NativeAd nativeAd) {
        AdxAdRenderer renderer = nativeAd.getAdRenderer();
        for (int i = 0; i < mAdRenderers.size(); ++i) {
            // Renderers are matched by identity with the one the ad already carries, not through
            // supports; an ad whose renderer was never registered here gets 0.
            if (renderer == mAdRenderers.get(i)) {
                return i + 1;
            }
        }
        return 0;
    }

    @Nullable
    public AdxAdRenderer getRendererForViewType(int viewType) {
        // With two renderers, type 1 gives the first, 2 gives the second, and 0 or 3 give null.
        if (viewType < 1 || viewType > mAdRenderers.size()) {
            return null;
        }
        return mAdRenderers.get(viewType - 1);
    }
}
