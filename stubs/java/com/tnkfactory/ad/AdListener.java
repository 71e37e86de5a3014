// Stand-in for the TNK ad SDK's AdListener (the TNK ad network is not available here).
package com.tnkfactory.ad;

public abstract class AdListener {
    public static final int CLOSE_SIMPLE = 0;
    public static final int CLOSE_AUTO = 1;
    public static final int CLOSE_EXIT = 2;
    public static final int VIDEO_VERIFY_SUCCESS_SELF = 1;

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
