/*
 * Decides which list positions hold ads from a start position and an interval. It also binds
 * native ads into item views, remembering for each view the ad bound last, so that ad can be
 * cleared before the view is reused.
 */
package com.talralin.ads.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Builds or reuses the view of a native ad: creates it through the ad's renderer when there is no
 * view to reuse, unbinds the ad shown there before, renders the new one and starts its
 * impression and click tracking.
 */
public class NativeAdAdapterClient {
    private final Context mContext;
    private final int mStartPosition;
    private final int mInterval;
    /**
     * Weak keys let discarded views be garbage-collected without being unregistered here.
     */
    private final WeakHashMap<View, NativeAd> mBoundAds = new WeakHashMap<>();

    public NativeAdAdapterClient(Context context, int startPosition, int interval) {
        mContext = context;
        mStartPosition = startPosition;
        mInterval = interval;
    }

    public boolean isAdPosition(int position) {
        // interval must not be 0, or the modulo throws. With start 2 and interval 5, positions 2,
        // 7 and 12 hold ads, while 0, 1 and 3 do not.
        return position >= mStartPosition && (position - mStartPosition) % mInterval == 0;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        View view = convertView;
        if (view == null) {
            view = nativeAd.createAdView(mContext, parent);
        }
        NativeAd previous = mBoundAds.get(view);
        // Binding the same ad to the same view again skips clear, so only a different ad is
        // unbound first.
        if (previous != null && previous != nativeAd) {
            previous.clear(view);
        }
        nativeAd.renderAdView(view);
        nativeAd.prepare(view);
        mBoundAds.put(view, nativeAd);
        return view;
    }
}
