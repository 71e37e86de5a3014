/*
 * Forwards an ad view's result events to the AdListener of the wrapped BannerAdImpl, with the
 * banner's BannerAdView as the source. The listener is read on each call, so one set later is
 * still reached. Events are dropped while none is set, and page changes are never forwarded.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.BannerAdView;

public final class BannerEventForwarder implements ResultListener {
    public final BannerAdImpl banner;

    public BannerEventForwarder(BannerAdImpl adView) {
        this.banner = adView;
    }

    @Override
    public final void onClicked() {
        BannerAdView source = banner.bannerView;
        AdListener listener = this.banner.listener;
        if (listener != null) listener.onClick(source);
    }

    @Override
    public final void onShown() {
        BannerAdView source = banner.bannerView;
        AdListener listener = this.banner.listener;
        if (listener != null) listener.onShow(source);
    }

    @Override
    public final void onPageChanged(int state) {

    }

    @Override
    public final void onVideoCompleted(int mode) {
        BannerAdView source = banner.bannerView;
        AdListener listener = this.banner.listener;
        if (listener != null) listener.onVideoCompletion(source, mode);
    }
}
