/*
 * Wraps a NewsAd and relays its load, error, ad-click and news-click events to one optional
 * NewsBannerListener. The constructor registers both inner listeners at once, and each forwarder
 * reads the current listener only when the event fires, so setNewsBannerListener may be called
 * before or after loadAd and may swap or clear the listener. After destroy the inner ad is dropped
 * and loadAd does nothing.
 */
package com.talralin.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.talralin.ads.common.AdConstants;
import com.talralin.ads.news.NewsAd;

public class NewsBannerAd {


    /**
     * Null once destroy has run; loadAd and destroy both test it, so each becomes a no-op
     * afterwards.
     */
    private NewsAd mNewsAd;
    private NewsBannerListener mNewsBannerListener;

    public interface NewsBannerListener {
        void onAdLoaded();
        void onAdError(int i);
        void onNewsClicked();
        void onAdClicked();
    }

    public NewsBannerAd(Context context, String adUnitId, AdConstants.BANNER_AD_SIZE size, NewsViewBinder viewBinder, ViewGroup contentView) {
        mNewsAd = new NewsAd(context, adUnitId, size, viewBinder, contentView);
        mNewsAd.setBannerListener(new BannerAd.BannerListener() {
            @Override
            public void onAdLoaded() {
                // With no listener set, the event is dropped silently rather than kept for later.
                if (mNewsBannerListener != null) {
                    mNewsBannerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(int i) {
                if (mNewsBannerListener != null) {
                    mNewsBannerListener.onAdError(i);
                }
            }

            @Override
            public void onAdClicked() {
                if (mNewsBannerListener != null) {
                    mNewsBannerListener.onAdClicked();
                }
            }
        });

        mNewsAd.setNewsClickListener(new NewsAd.NewsClickListener() {
            @Override
            public void onNewsClicked() {
                if (mNewsBannerListener != null) {
                    mNewsBannerListener.onNewsClicked();
                }
            }
        });
    }

    public void destroy() {
        if (mNewsAd != null) {
            mNewsAd.destroy();
            mNewsAd = null;
        }
    }

    public void loadAd() {
        if (mNewsAd != null) {
            mNewsAd.loadAd();
        }
    }

    public void setNewsBannerListener(NewsBannerListener newsBannerListener) {
        mNewsBannerListener = newsBannerListener;
    }
}
