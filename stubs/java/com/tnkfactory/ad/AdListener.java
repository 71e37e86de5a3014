// Stand-in for the TNK ad SDK's AdListener (the TNK ad network is not available here).
package com.tnkfactory.ad;

public abstract class AdListener {
    public void onLoad(AdItem adItem) {
    }

    public void onError(AdItem adItem, AdError adError) {
    }

    public void onShow(AdItem adItem) {
    }

    public void onClick(AdItem adItem) {
    }

    public void onClose(AdItem adItem, int type) {
    }

    public void onVideoCompletion(AdItem adItem, int verifyCode) {
    }
}
