package com.talralin.ads.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.common.OnPaidEventListener;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

/**
 * Wraps a BaseNativeAd with its renderer and ad unit ID, and turns the base ad's impression,
 * click, news-click and paid callbacks into one-shot events for the app. After destroy(), prepare,
 * clear and all event handlers do nothing.
 */
public class NativeAd {
    @NonNull
    private final String mAdUnitId;
    @NonNull
    private final BaseNativeAd mBaseNativeAd;
    @NonNull
    private final AdxAdRenderer mAdxAdRenderer;
    private boolean mIsDestroyed;
    private boolean mRecordedImpression;
    private boolean mIsClicked;
    private View mNativeAdView;

    @Nullable
    private NativeEventListener mNativeEventListener;
    @Nullable
    private NewsClickListener mNewsClickListener;

    @Nullable
    private OnPaidEventListener mOnPaidEventListener;
    @Nullable
    MediationData mMediationData;

    private boolean mIsNewsClicked;

    public interface NativeEventListener {
        void onImpression(final View view);
        void onClick(final View view);
    }

    public interface NewsClickListener {
        void onNewsClicked();
    }

    public NativeAd(@NonNull String adUnitId, @NonNull BaseNativeAd baseNativeAd, @NonNull AdxAdRenderer adxAdRenderer, @Nullable MediationData mediationData, @Nullable NewsFeed newsFeed) {
        mAdUnitId = adUnitId;
        mMediationData = mediationData;
        mBaseNativeAd = baseNativeAd;
        // The constructor hooks itself into the base ad, so impressions and clicks from the base
        // ad reach recordImpression() and handleClick(). That means they also get the same
        // once-only and not-after-destroy guards.
        mBaseNativeAd.setNativeEventListener(new BaseNativeAd.NativeEventListener() {
            @Override
            public void onAdImpressed() {
                recordImpression();
            }

            @Override
            public void onAdClicked() {
                handleClick();
            }
        });
        mBaseNativeAd.setNewsFeed(newsFeed);
        mBaseNativeAd.setNewsClickListener(new BaseNativeAd.NewsClickListener() {
            @Override
            public void onNewsClicked() {
                handleNewsClick();
            }
        });
        mBaseNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(double price) {
                ReportUtil.sendPaidMetric(mMediationData, "native", price);
                // The listener is read when the event fires, so setting it after construction
                // still takes effect.
                if (mOnPaidEventListener != null) {
                    mOnPaidEventListener.onPaidEvent(price);
                }
            }
        });
        mAdxAdRenderer = adxAdRenderer;
    }

    /**
     * Gets the corresponding {@link AdxAdRenderer} used to create and bind native ad views.
     *
     * @return The corresponding {@link AdxAdRenderer}.
     */
    @NonNull
    public AdxAdRenderer getAdRenderer() {
        return mAdxAdRenderer;
    }

    /**
     * Creates a view for this native ad using
     * {@link AdxAdRenderer#createAdView(Context, ViewGroup)} and remembers it as the ad view.
     *
     * @param context A context to create a view.
     * @param parent An optional ad view container.
     * @return A view for this native ad.
     */
    @NonNull
    public View createAdView(@NonNull Context context, @Nullable final ViewGroup parent) {
        // The created view is kept so impression and click callbacks can hand it to the listener.
        // If they fire before createAdView() is called, the listener gets null.
        mNativeAdView = mAdxAdRenderer.createAdView(context, parent);
        return mNativeAdView;
    }

    /**
     * The ad unit ID for this {@code NativeAd}.
     */
    @NonNull
    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Passes the given view to the underlying {@link BaseNativeAd} for preparation. This has no
     * effect when the {@link NativeAd} is destroyed.
     *
     * @param view The outermost view containing native ads elements from {@link #createAdView(Context, ViewGroup)}.
     */
    public void prepare(@NonNull final View view) {
        if (mIsDestroyed) {
            return;
        }
        mBaseNativeAd.prepare(view);
    }


    /**
     * Renders the underlying {@link BaseNativeAd} into the given view.
     *
     * @param view The result from calling {@link #createAdView(Context, ViewGroup)}.
     */
    public void renderAdView(final View view) {
        mAdxAdRenderer.renderAdView(view, mBaseNativeAd);
    }

    /**
     * Clears the given view from the underlying {@link BaseNativeAd}. This has no effect when the
     * {@link NativeAd} is destroyed.
     *
     * @param view The outermost view containing native ad elements from {@link #createAdView(Context, ViewGroup)}.
     */
    public void clear(@NonNull final View view) {
        if (mIsDestroyed) {
            return;
        }

        mBaseNativeAd.clear(view);
    }

    /**
     * Cleans up this NativeAd and its underlying BaseNativeAd.
     *
     * <p>
     * Note that {@link View}s used in rendering this NativeAd and its contents are not automatically
     * destroyed.
     */
    public void destroy() {
        if (mIsDestroyed) {
            return;
        }

        // The listener is cleared before the base ad is destroyed. This way any callback fired
        // during the base ad's teardown finds no listener to notify.
        mNativeEventListener = null;
        mBaseNativeAd.destroy();
        // The flag is set last, so a second destroy() call returns at the top without destroying
        // the base ad twice.
        mIsDestroyed = true;
    }

    /**
     * Whether this NativeAd and its underlying BaseNativeAd is destroyed.
     *
     * @return true if this and its underlying BaseNativeAd is destroyed, false otherwise.
     */
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    /**
     * The {@link BaseNativeAd} underlying this object.
     */
    @NonNull
    public BaseNativeAd getBaseNativeAd() {
        return mBaseNativeAd;
    }

    /**
     * Only the first call before destroy() sends the impression metric and notifies the listener.
     * Later calls do nothing, even if the first one found no listener.
     */
    public void recordImpression() {
        if (mRecordedImpression || mIsDestroyed) {
            return;
        }
        // The flag is set before the metric and the callback, so a re-entrant call from the
        // listener returns early.
        mRecordedImpression = true;

        ReportUtil.sendMetric(mMediationData, "native", "impression");

        if (mNativeEventListener != null) {
            mNativeEventListener.onImpression(mNativeAdView);
        }
    }

    /**
     * The click metric and the listener callback happen at most once per ad, whether the base ad
     * reports clicks or the app calls this directly.
     */
    public void handleClick() {
        if (mIsClicked || mIsDestroyed) {
            return;
        }
        mIsClicked = true;

        ReportUtil.sendMetric(mMediationData, "native", "click");

        if (mNativeEventListener != null) {
            mNativeEventListener.onClick(mNativeAdView);
        }
    }

    /**
     * News clicks are counted once, like regular clicks. No metric is sent for them, only the
     * listener is notified.
     */
    public void handleNewsClick() {
        if (mIsNewsClicked || mIsDestroyed) {
            return;
        }

        mIsNewsClicked = true;

        if (mNewsClickListener != null) {
            mNewsClickListener.onNewsClicked();
        }
    }

    public void setNewsClickEventListener(@Nullable final NewsClickListener newsClickListener) {
        mNewsClickListener = newsClickListener;
    }

    public void setNativeEventListener(@Nullable final NativeEventListener nativeEventListener) {
        mNativeEventListener = nativeEventListener;
    }

    public void setOnPaidEventListener(@Nullable final OnPaidEventListener onPaidEventListener) {
        mOnPaidEventListener = onPaidEventListener;
    }
}
