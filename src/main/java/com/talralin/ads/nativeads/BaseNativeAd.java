/*
 * Base for native ads that keeps an invalidation flag, a news feed and optional listeners, and
 * relays click, impression, news-click and paid events to whichever listeners are set. Subclasses
 * implement prepare, clear and destroy to bind to and release a view.
 */
package com.talralin.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.common.OnPaidEventListener;

public abstract class BaseNativeAd {

    private final String TAG = "BaseNativeAd";

    private boolean mInvalidated = false;

    @Nullable
    private NativeEventListener mNativeEventListener;
    @Nullable
    private NewsClickListener mNewsClickListener;

    private NewsFeed mNewsFeed;

    @Nullable
    private OnPaidEventListener mOnPaidEventListener;

    public abstract void prepare(@NonNull View view);

    public abstract void clear(@NonNull View view);

    public abstract void destroy();

    public NewsFeed getNewsFeed() { return mNewsFeed; }

    /**
     * One-way flag: nothing here resets it, so once invalidated the ad reports true from
     * isInvalidated from then on.
     */
    public void invalidate() {
        mInvalidated = true;
    }

    public boolean isInvalidated() {
        return mInvalidated;
    }

    /**
     * Each notify method does nothing while its listener is null, so events raised before the
     * matching setter is called are dropped, not queued.
     */
    public void notifyAdClicked() {
        if(mNativeEventListener != null) {
            mNativeEventListener.onAdClicked();
        }
    }

    public void notifyAdImpressed() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdImpressed();
        }
    }

    public void notifyNewsClicked() {
        if(mNewsClickListener != null) {
            mNewsClickListener.onNewsClicked();
        }
    }

    /**
     * Forwards the cpm value unchanged, and drops it when no paid listener is set.
     */
    public void onPaidEvent(double cpm) {
        if(mOnPaidEventListener != null) {
            mOnPaidEventListener.onPaidEvent(cpm);
        }
    }

    /**
     * Passing null detaches the listener and silences later click and impression notifications.
     */
    public void setNativeEventListener(@Nullable final NativeEventListener nativeEventListener) {
        mNativeEventListener = nativeEventListener;
    }

    public void setNewsClickListener(@Nullable final NewsClickListener newsClickListener) {
        mNewsClickListener = newsClickListener;
    }

    public void setNewsFeed(final NewsFeed newsFeed) { this.mNewsFeed = newsFeed; }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        mOnPaidEventListener = onPaidEventListener;
    }

    public interface NativeEventListener {
        void onAdClicked();

        void onAdImpressed();
    }

    public interface NewsClickListener {
        void onNewsClicked();
    }
}
