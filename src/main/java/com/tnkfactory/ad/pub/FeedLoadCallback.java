/*
 * Receives the outcome of a feed ad request for a FeedAdImpl. A null or failed result sets state
 * back to idle and reports FAIL_NO_AD or the data's own error. A good result sets state to loaded,
 * calls onLoad, then posts a FeedLayoutRunnable to the feed view so the child view is built
 * afterwards on its thread. An exception sets idle and reports FAIL_SYSTEM.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.FeedAdView;
import com.tnkfactory.ad.Logger;

public final class FeedLoadCallback extends AsyncCallback {
    public final FeedAdImpl owner;

    public FeedLoadCallback(FeedAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        FeedAdImpl t = this.owner;
        t.adInfo = (AdData2) result;
        if (t.adInfo == null || t.adInfo.failed) {
            t.state = 0;
            AdError error = t.adInfo == null ? AdError.FAIL_NO_AD : t.adInfo.getError();
            t.notifyError(t.feedView, error);
        } else {
            t.state = 2;
            FeedAdView adView = t.feedView;
            AdListener listener = t.listener;
            if (listener != null) {
                listener.onLoad(adView);
            }
            t.feedView.post(new FeedLayoutRunnable(t));
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.owner.state = 0;
        Logger.e("error #2102 : " + throwable.toString());
        FeedAdImpl t = this.owner;
        t.notifyError(t.feedView, AdError.FAIL_SYSTEM);
    }
}
