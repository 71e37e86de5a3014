/*
 * Keeps a small pool of loaded native ads for a list, fetched one at a time through an AdxNativeAd
 * loader. loadAds clears any earlier loader and ads, copies every registered renderer onto the new
 * loader and calls replenishCache, which starts a load only when none is running and the pool is
 * below its limit. The network listener stores each loaded ad with a timestamp and tells the
 * listeners; on a failure it posts a delayed retry with growing waits. dequeueAd hands out the
 * oldest ad that is younger than an hour, and renderer queries go to the shared registry.
 */
package com.talralin.ads.nativeads.list;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.nativeads.AdxNativeAd;
import com.talralin.ads.nativeads.NativeAd;
import com.talralin.ads.nativeads.NativeAdTimestamp;
import com.talralin.ads.nativeads.event.NativeAdCacheListener;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

import java.util.ArrayList;
import java.util.List;

class NativeAdCache {
    /**
     * replenishCache requests a new ad only while the pool holds fewer than this many, so with one
     * request at a time it normally holds a single ad.
     */
    private static final int CACHE_LIMIT = 1;

    /**
     * Indexed by mCurrentRetries; onNativeFail increments the index before reading it, so
     * successive failures wait 3000, 5000, 25000, 60000 and 300000 ms.
     */
    private static final int[] RETRY_TIME_ARRAY_MILLISECONDS =
            new int[]{1000, 3000, 5000, 25000, 60000, 300000};
    private static final int MAXIMUM_RETRY_TIME_MILLISECONDS = 300000;
    /**
     * dequeueAd drops any ad whose creation time is this far or more behind
     * SystemClock.uptimeMillis.
     */
    private static final int EXPIRATION_TIME_MILLISECONDS = 3600000;

    /**
     * Kept in load order, so index 0 is always the oldest ad.
     */
    @NonNull private final List<NativeAdTimestamp<NativeAd>> mNativeAdCache;

    @NonNull private final Handler mReplenishCacheHandler;
    @NonNull private final Runnable mReplenishCacheRunnable;

    @NonNull private final AdRendererRegistry mAdRendererRegistry;

    @NonNull private final AdxNativeAd.NativeNetworkListener mNativeNetworkListener;
    @Nullable private AdSourceListener mAdSourceListener;
    @Nullable private NativeAdCacheListener mAdCacheListener;

    @Nullable private AdxNativeAd mAdxNativeAd;

    private int mCurrentRetries;
    /**
     * Set while a load is outstanding, so replenishCache never starts a second one.
     */
    private boolean mRequestInFlight;
    /**
     * True from the moment a retry is posted until the posted runnable runs.
     */
    private boolean mRetryInFlight;
    /**
     * Counts successful loads since the last clear.
     */
    private int mSequenceNumber;

    @SuppressWarnings("SameParameterValue")
    public NativeAdCache(@NonNull List<NativeAdTimestamp<NativeAd>> nativeAdCache,
                         @NonNull Handler loadAdHandler,
                         @NonNull AdRendererRegistry adRendererRegistry) {
        mNativeAdCache = nativeAdCache;
        mReplenishCacheHandler = loadAdHandler;
        // onNativeFail has already cleared mRequestInFlight, so replenishCache here can issue a
        // fresh load.
        mReplenishCacheRunnable = new Runnable() {
            @Override
            public void run() {
                mRetryInFlight = false;
                replenishCache();
            }
        };
        mAdRendererRegistry = adRendererRegistry;

        mNativeNetworkListener = new AdxNativeAd.NativeNetworkListener() {
            @Override
            public void onNativeLoad(@NonNull NativeAd nativeAd) {
                // A result that arrives after clear has nulled the loader is not stored.
                if (mAdxNativeAd != null) {
                    if (mAdCacheListener != null) {
                        mAdCacheListener.onAdLoaded();
                    }
                    mRequestInFlight = false;
                    mSequenceNumber++;
                    resetRetryTime();

                    mNativeAdCache.add(new NativeAdTimestamp<>(nativeAd));

                    // Fires only when the pool goes from empty to holding an ad, not for each
                    // later add.
                    if (mNativeAdCache.size() == 1 && mAdSourceListener != null) {
                        mAdSourceListener.onAdsAvailable();
                    }
                }
            }

            @Override
            public void onNativeFail() {
                mRequestInFlight = false;
                if (mAdCacheListener != null) {
                    mAdCacheListener.onAdError();
                }
                // With 6 delays, retries happen while the index is 0 to 4; a failure at index 5
                // resets it to 0 and schedules nothing more.
                if (mCurrentRetries < RETRY_TIME_ARRAY_MILLISECONDS.length - 1) {
                    updateRetryTime();
                    mRetryInFlight = true;
                    loadAd(getRetryTime());
                } else {
                    resetRetryTime();
                }
            }
        };

        mSequenceNumber = 0;
        resetRetryTime();
    }

    public NativeAdCache() {
        // Uses a main-looper handler, so posted retries run on the main thread.
        this(new ArrayList<NativeAdTimestamp<NativeAd>>(CACHE_LIMIT), new Handler(Looper.getMainLooper()), new AdRendererRegistry());
    }

    public void clear() {
        if (mAdxNativeAd != null) {
            mAdxNativeAd.destroy();
            mAdxNativeAd = null;
        }
        for (NativeAdTimestamp<NativeAd> timestamp : mNativeAdCache) {
            timestamp.mInstance.destroy();
        }
        mNativeAdCache.clear();
        mReplenishCacheHandler.removeMessages(0);
        mRequestInFlight = false;
        mSequenceNumber = 0;
        resetRetryTime();
    }

    @Nullable
    public NativeAd dequeueAd() {
        long curTime = SystemClock.uptimeMillis();
        // Expired entries are removed and skipped; for example, an ad created 3,700,000 ms ago is
        // dropped and the loop moves to the next.
        while (!mNativeAdCache.isEmpty()) {
            NativeAdTimestamp<NativeAd> nativeAdTimestamp = mNativeAdCache.remove(0);
            if (((curTime - nativeAdTimestamp.mCreatedTimestamp) < EXPIRATION_TIME_MILLISECONDS)) {
                // Found a valid NativeAd from cache
                return nativeAdTimestamp.mInstance;
            }
        }

        return null;
    }

    public int getAdRendererCount() {
        return mAdRendererRegistry.getAdRendererCount();
    }

    @Nullable
    public AdxAdRenderer getAdRendererForViewType(final int viewType) {
        return mAdRendererRegistry.getRendererForViewType(viewType);
    }

    public int getRetryTime() {
        // Clamps the index so the array read stays in bounds.
        if (mCurrentRetries >= RETRY_TIME_ARRAY_MILLISECONDS.length) {
            mCurrentRetries = RETRY_TIME_ARRAY_MILLISECONDS.length - 1;
        }

        return RETRY_TIME_ARRAY_MILLISECONDS[mCurrentRetries];
    }

    public int getViewTypeForAd(@NonNull final NativeAd nativeAd) {
        return mAdRendererRegistry.getViewTypeForAd(nativeAd);
    }

    public void loadAd(final int retryTime) {
        // Each call posts another run of the replenish runnable after retryTime milliseconds.
        mReplenishCacheHandler.postDelayed(mReplenishCacheRunnable, retryTime);
    }

    @SuppressWarnings("SameParameterValue")
    public void loadAds(@NonNull final Activity activity,
                        @NonNull final String moPubNativeUnitId) {
        loadAds(new AdxNativeAd(activity, moPubNativeUnitId, mNativeNetworkListener));
    }

    public void loadAds(AdxNativeAd adxNativeAd) {
        // Destroys the previous loader and cached ads before the new loader takes over.
        clear();

        // Renderers registered before this call are copied here; later ones are forwarded by
        // registerAdRenderer.
        for (AdxAdRenderer renderer : mAdRendererRegistry.getRendererIterable()) {
            adxNativeAd.registerAdRenderer(renderer);
        }

        mAdxNativeAd = adxNativeAd;
        replenishCache();
    }




    public void registerAdRenderer(@NonNull final AdxAdRenderer adRenderer) {
        mAdRendererRegistry.registerAdRenderer(adRenderer);
        if (mAdxNativeAd != null) {
            mAdxNativeAd.registerAdRenderer(adRenderer);
        }
    }

    public void replenishCache() {
        // fill up with whatever isn't in cache
        if (mRequestInFlight || mAdxNativeAd == null) {
            return;
        }

        // With a limit of 1, a load starts only when the pool is empty.
        if (mNativeAdCache.size() < CACHE_LIMIT) {
            mRequestInFlight = true;
            mAdxNativeAd.loadAd();
        }
    }

    public void resetRetryTime() {
        mCurrentRetries = 0;
    }

    public void setAdCacheListener(@Nullable NativeAdCacheListener adCacheListener) {
        mAdCacheListener = adCacheListener;
    }

    public void setAdSourceListener(@Nullable AdSourceListener adSourceListener) {
        mAdSourceListener = adSourceListener;
    }

    public void updateRetryTime() {
        // Stops at the last index, so the wait never goes past the final delay.
        if (mCurrentRetries < RETRY_TIME_ARRAY_MILLISECONDS.length - 1) {
            mCurrentRetries ++;
        }
    }

    /**
     * Told when the pool gains its first ad after being empty.
     */
    interface AdSourceListener {
        void onAdsAvailable();
    }
}
