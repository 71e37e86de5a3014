/*
 * Contract for native ad renderers: supports tells whether a renderer handles a given
 * BaseNativeAd, createAdView makes a view, and renderAdView fills it with a T.
 */
package com.talralin.ads.nativeads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.nativeads.BaseNativeAd;

public interface AdxAdRenderer<T extends BaseNativeAd> {

    @NonNull
    View createAdView(@NonNull Context context, @Nullable final ViewGroup parent);
    void renderAdView(@NonNull View view, @NonNull T simpleNativeAd);
    boolean supports(@NonNull BaseNativeAd nativeAd);
}
