/*
 * Loads and shows one rewarded video ad for a slot, and turns controller and player events into
 * calls on an app-supplied RewardedAdListener. load() runs the request on a background thread
 * through AdController, whose response arrives in receivedResponse. That handler keeps the AdData,
 * optionally preloads the video, and then marks the ad READY. show() checks network, readiness,
 * inventory type and, for cached ads, the cache file before starting a full-screen activity with
 * the shared event listener. The reward is paid on dismissal only if the last playback outcome was
 * COMPLETED.
 */
package com.tellalin.adpie.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tellalin.adpie.sdk.common.AdData;
import com.tellalin.adpie.sdk.common.AdInfo;
import com.tellalin.adpie.sdk.common.AdResponse;
import com.tellalin.adpie.sdk.controller.AdController;
import com.tellalin.adpie.sdk.event.AdEventListener;
import com.tellalin.adpie.sdk.ui.InterstitialBaseActivity;
import com.tellalin.adpie.sdk.util.AdPieLog;
import com.tellalin.adpie.sdk.util.VideoCacheUtil;
import com.tellalin.adpie.sdk.videoads.FinishState;
import com.tellalin.adpie.sdk.videoads.SP_VideoFullScreenActivity;
import com.tellalin.adpie.sdk.videoads.VideoAdData;
import com.tellalin.adpie.sdk.videoads.VideoFullScreenActivity;
import com.tellalin.adpie.sdk.videoads.VideoFullScreenV2Activity;
import com.tellalin.adpie.sdk.videoads.cache.VideoCacheFileInfo;
import com.tellalin.adpie.sdk.videoads.cache.VideoCacheScanCallback;
import com.tellalin.adpie.sdk.videoads.cache.VideoCacheScanner;
import com.tellalin.adpie.sdk.videoads.cache.VideoPreloader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.AdLogger;
import unnamed.HashUtils;

public class RewardedAd {
    public static final String TAG = "RewardedAd";
    /**
     * Every notify callback below posts through this main-looper handler, so state changes and app
     * listener calls run on the main thread in posting order.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * NOT_READY after construction, at the start of each load and after dismissal or a load
     * failure; READY once the video is usable; SHOW after the player reports the ad shown. Only
     * READY lets show() proceed.
     */
    private RewardedState mRewardedVideoState;
    /**
     * Last playback outcome reported by the player; reset to UNKNOWN by each load and read on
     * dismissal to decide whether to reward.
     */
    private FinishState mFinishState;
    private Context mContext;
    private RewardedAdListener mRewardedAdListener;
    private AdController mAdController;
    private TargetingData mTargetingData;
    private String mSlotId;
    /**
     * Extra request parameters passed to AdController.loadAd; null until a floorPrice is set, and
     * cleared by destroy().
     */
    private HashMap<String, String> mHashMap;
    /**
     * Set by init(); load() calls init() again only while this is false.
     */
    private boolean initialized;
    /**
     * Guards against overlapping loads: set in load(), cleared by notifyAdLoaded or by a load
     * failure.
     */
    private boolean mIsLoading;
    private AdEventListener mAdEventListener;
    /**
     * Ad from the last usable response; discarded at the start of each load and read by show() and
     * the paid-event path.
     */
    private AdData adData;
    /**
     * Worker running the current request; a new load or destroy() interrupts the previous one.
     */
    private Thread mAdThread;
    private String mSsvUserId;
    private String mSsvCustomData;
    private OnPaidEventListener mOnPaidEventListener;

    public RewardedAd(Context context, String slotId) {
        mContext = context;
        mRewardedAdListener = null;
        mSlotId = slotId;
        mRewardedVideoState = RewardedState.NOT_READY;
        init();
    }

    private void addEventListener() {
        // Each notify method updates state and forwards to the app on the main thread, while
        // receivedResponse decides whether a response is usable.
        mAdEventListener = new AdEventListener() {
            @Override
            public void notifyAdClicked() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyAdClicked");
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdClicked();
                        }
                    }
                });
            }

            // Dismissal resets to NOT_READY so the same ad cannot be shown again; onAdRewarded
            // fires before onAdDismissed and only if COMPLETED was the last finish state, so a
            // later SKIPPED or ERROR event cancels the reward.
            @Override
            public void notifyAdDismissed() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyAdDismissed - " + mFinishState);
                        mRewardedVideoState = RewardedState.NOT_READY;
                        if (mFinishState == FinishState.COMPLETED && mRewardedAdListener != null) {
                            mRewardedAdListener.onAdRewarded();
                        }
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdDismissed();
                        }
                    }
                });
            }

            @Override
            public void notifyAdFailedToLoad(int statusCode) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyAdFailedToLoad:::" + statusCode);
                        // 106: a load is already in progress, so keep its ready state, ad data
                        // and loading flag
                        if (statusCode != 106) {
                            mRewardedVideoState = RewardedState.NOT_READY;
                            adData = null;
                            mIsLoading = false;
                        }
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdFailedToLoad(statusCode);
                        }
                    }
                });
            }

            @Override
            public void notifyAdLoaded(Object... params) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyAdLoaded");
                        // Clearing the flag here allows the next load(); the AdInfo comes from
                        // notifyLoadCompleted as the first parameter, and a missing or non-AdInfo
                        // first parameter yields null.
                        mIsLoading = false;
                        AdInfo adInfo = null;
                        if (params != null && params.length > 0 && params[0] instanceof AdInfo) {
                            adInfo = (AdInfo) params[0];
                        }
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdLoaded(adInfo);
                        }
                    }
                });
            }

            @Override
            public void notifyAdShown() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyAdShown");
                        // SHOW makes isLoaded() false and blocks another show() until a new load.
                        mRewardedVideoState = RewardedState.SHOW;

                        // The paid value is reported per shown notification and only while ad data
                        // is still present.
                        if (mOnPaidEventListener != null && adData != null) {
                            mOnPaidEventListener.onPaidEvent(createAdInfo(adData));
                        }
                    }
                });
            }

            // The completed, error and skipped callbacks only record the outcome; whichever
            // arrives last before dismissal decides the reward.
            @Override
            public void notifyVideoAdCompleted() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyVideoAdCompleted");
                        mFinishState = FinishState.COMPLETED;
                    }
                });
            }

            @Override
            public void notifyVideoAdError() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyVideoAdError");
                        mFinishState = FinishState.ERROR;
                    }
                });
            }

            @Override
            public void notifyVideoAdPaused() {

            }

            @Override
            public void notifyVideoAdSkipped() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyVideoAdSkipped");
                        mFinishState = FinishState.SKIPPED;
                    }
                });
            }

            @Override
            public void notifyVideoAdStarted() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdPieLog.d(TAG, mSlotId + ":::notifyVideoAdStarted");
                        // onAdShown is driven by video start rather than by notifyAdShown, which
                        // instead triggers the paid event.
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdShown();
                        }
                    }
                });
            }

            @Override
            public void notifyVideoAdStopped() {

            }

            // Not posted to the handler, so it runs on whichever thread the controller delivers
            // the response on; failures go through notifyAdFailedToLoad, which does post.
            @Override
            public void receivedResponse(AdResponse adResponse) {
                AdPieLog.d(TAG, mSlotId + ":::receivedResponse");
                if (adResponse != null) {
                    try {
                        switch (adResponse.getResult()) {
                            case 0:
                                // Only result 0 with exactly one ad continues; result 0 with any
                                // other count fails with 100, as does result 204, and every other
                                // result fails with 101.
                                if (adResponse.getCount() == 1) {
                                    //Check inventory and set AdData
                                    adData = adResponse.getAdData();
                                    if (adData != null) {
                                        // Only inventory type 52 is accepted and is cast to
                                        // VideoAdData; any other type fails with 108.
                                        if (adData.getIcType() == 52) {
                                            // Cache flag 1 delays readiness until the video
                                            // preload completes or is skipped; any other value
                                            // marks the ad ready immediately.
                                            if(((VideoAdData) adData).getCache() == 1){
                                                preloadResource(((VideoAdData) adData).getVideoContent());
                                            }else{
                                                notifyLoadCompleted();
                                            }
                                        } else {
                                            AdPieLog.i(TAG, "'" + adData.getIcType() + "' inventory and contentType are not matched.");
                                            if (mAdEventListener != null) {
                                                mAdEventListener.notifyAdFailedToLoad(108);
                                            }
                                        }
                                    } else {
                                        if (mAdEventListener != null) {
                                            mAdEventListener.notifyAdFailedToLoad(100);
                                        }
                                    }
                                } else {
                                    if (mAdEventListener != null) {
                                        mAdEventListener.notifyAdFailedToLoad(100);
                                    }
                                }
                                break;
                            case 204:
                                if (mAdEventListener != null) {
                                    mAdEventListener.notifyAdFailedToLoad(100);
                                }
                                break;
                            default:
                                if (mAdEventListener != null) {
                                    mAdEventListener.notifyAdFailedToLoad(101);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        if (HashUtils.isDebug()) {
                            AdPieLog.e(TAG, e);
                        }
                        if (mAdEventListener != null) {
                            mAdEventListener.notifyAdFailedToLoad(104);
                        }
                    }
                }
            }
        };
    }

    /**
     * Converts the ad's eCPM to the reported value by dividing by 1000.0, so an eCPM of 2500 gives
     * 2.5; null data gives null, which OnPaidEventListener turns into 0.0.
     */
    private AdInfo createAdInfo(AdData adData) {
        if (adData == null) {
            return null;
        }

        return new AdInfo(
                adData.getEcpm() / 1000.0,
                "AdPie",
                "REWARDED",
                mSlotId
        );
    }

    private void init() {
        AdPieLog.d(TAG, mSlotId + ":::init");
        addEventListener();
        // The controller is built with the listener value at this point, so addEventListener()
        // must run first or it would receive null.
        mAdController = new AdController(mContext, mAdEventListener);
        initialized = true;
    }

    /**
     * The state is set to READY before the loaded notification is posted, so isLoaded() is already
     * true when onAdLoaded reaches the app.
     */
    private void notifyLoadCompleted() {
        mRewardedVideoState = RewardedAd.RewardedState.READY;
        if (mAdEventListener != null) {
            mAdEventListener.notifyAdLoaded(createAdInfo(adData));
        }
    }

    /**
     * Starts a cache scan and a preload side by side; the scan only logs what is cached and does
     * not affect readiness, which depends only on the preload callbacks.
     */
    private void preloadResource(String videoContent){
        new VideoCacheScanner().scanVideoCache(mContext, new VideoCacheScanCallback() {

            @Override
            public void onScanCompleted(List<VideoCacheFileInfo> list) {
                if(list == null || list.isEmpty()){
                    AdPieLog.d(TAG, "Cache file count is 0");
                    return;
                }

                for(VideoCacheFileInfo info : list){
                    AdPieLog.d(TAG, "Cache file : " + info.name + " / " + info.sizeBytes);
                }
            }

            @Override
            public void onScanFailed(Exception e) {
                AdPieLog.e(TAG, "Scan failed", e);
            }
        });

        // The value 10000 is passed to preloadAll as its size argument.
        long preloadSize = 10 * 1000;
        new VideoPreloader().preloadAll(mContext, videoContent, preloadSize, new VideoPreloader.PreloadCallback() {
            @Override
            public void onPreloadStarted(String url) {
                AdLogger.w("onPreloadStarted : ", url, TAG);
            }

            @Override
            public void onPreloadProgress(String url, long preloadedBytes) {
                AdPieLog.d(TAG, "onPreloadProgress : " + url + " / " + preloadedBytes);
            }

            @Override
            public void onPreloadCompleted(String url, long totalBytes) {
                Log.d(TAG, "onPreloadCompleted : " + url);

                // Both a completed and a skipped preload make the ad ready; only a preload error
                // fails the load, with code 107.
                notifyLoadCompleted();
            }

            @Override
            public void onPreloadSkipped(String url) {
                Log.d(TAG, "onPreloadSkipped : " + url);

                notifyLoadCompleted();
            }

            @Override
            public void onPreloadError(String url, Exception e) {
                Log.e(TAG, "onPreloadError : " + url, e);
                if (mAdEventListener != null) {
                    mAdEventListener.notifyAdFailedToLoad(107);
                }
            }
        });
    }

    private void removeEventListener() {
        mAdEventListener = null;
    }

    /**
     * Releases the controller, drops the event listener so later notify paths through
     * mAdEventListener are skipped, interrupts any running load and discards extra parameters, so
     * a floor price must be set again.
     */
    public void destroy() {
        AdPieLog.d(TAG, mSlotId + ":::destroy");
        if (mAdController != null) {
            mAdController.destroy();
            mAdController = null;
        }
        removeEventListener();
        if (mAdThread != null) {
            mAdThread.interrupt();
            mAdThread = null;
        }
        if (mHashMap != null) {
            mHashMap.clear();
            mHashMap = null;
        }
    }

    public RewardedAdListener getAdListener() {
        return mRewardedAdListener;
    }

    /**
     * True only in READY; an ad that is loading, failed, being shown or dismissed reports false.
     */
    public boolean isLoaded() {
        return mRewardedVideoState.isReady();
    }

    public void load() {
        try {
            // A call while a load is running starts no request and reports failure 106 instead.
            if (!mIsLoading) {
                mIsLoading = true;
                if (mAdThread != null) {
                    mAdThread.interrupt();
                    mAdThread = null;
                }
                mAdThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AdPieLog.d(TAG, mSlotId + ":::load");
                            // Ad data, state and finish outcome from an earlier load are discarded
                            // on the worker before the new request is sent.
                            mRewardedVideoState = RewardedState.NOT_READY;
                            mFinishState = FinishState.UNKNOWN;
                            adData = null;
                            if (!initialized) {
                                init();
                            }
                            mAdController.setSlotID(mSlotId);
                            mAdController.setTargetingData(mTargetingData);
                            mAdController.loadAd(mHashMap);
                        } catch (Exception e) {
                            AdPieLog.e(TAG, e);
                            if (mAdEventListener != null) {
                                mAdEventListener.notifyAdFailedToLoad(104);
                            }
                        }
                    }
                });
                mAdThread.start();
            } else {
                AdPieLog.d(TAG, "AdPie (" + mSlotId + ") is already loading an ad. Wait for previous load to finish.");
                if (mAdEventListener != null) {
                    mAdEventListener.notifyAdFailedToLoad(106);
                }
            }
        } catch (Exception e) {
            // Failures while starting the worker are reported as 104.
            AdPieLog.e(TAG, e);
            if (mAdEventListener != null) {
                mAdEventListener.notifyAdFailedToLoad(104);
            }
        }
    }

    public void setAdListener(RewardedAdListener adListener) {
        mRewardedAdListener = adListener;
    }

    /**
     * SSV custom data and user id are only stored here and passed to the full-screen activity by
     * show(), so they must be set before show().
     */
    public void setCustomDataForSSV(String customData) {
        mSsvCustomData = customData;
    }

    /**
     * Only the key floorPrice is recognised; it is stored as bidfloor with bidfloorcur fixed to
     * USD, a repeated call overwrites the earlier value, and empty keys or values and any other
     * key are ignored.
     */
    public void setExtraParameter(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (key.equals("floorPrice")) {
            if (mHashMap == null) {
                mHashMap = new HashMap<>();
            }
            mHashMap.put("bidfloor", value);
            mHashMap.put("bidfloorcur", "USD");
        }
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.mOnPaidEventListener = listener;
    }

    public void setUserIdForSSV(String userId) {
        mSsvUserId = userId;
    }

    public void show() {
        // Every failed check ends in onAdFailedToShow rather than an exception; show() itself
        // leaves the state unchanged, and it becomes SHOW only when the player reports the ad
        // shown.
        AdPieLog.d(TAG, mSlotId + ":::show:::" + AdPieSDK.getInstance().getNetworkConnectionType() + "," + Build.VERSION.SDK_INT);
        try {
            // 0 means there is no network connection
            if (AdPieSDK.getInstance().getNetworkConnectionType() != 0) {
                if (mRewardedVideoState.isReady() && adData != null) {
                    if (adData.getIcType() == 52) {
                        if (adData instanceof VideoAdData && ((VideoAdData) adData).getCache() == 1) {
                            // 캐시 확인
                            String filename = VideoCacheUtil.generate(((VideoAdData) adData).getVideoContent());
                            File cacheDir = VideoCacheUtil.getAdPieCacheDirectory(mContext);
                            // The cache path is derived from the video content through
                            // VideoCacheUtil.generate; if that file is gone at show time the ad
                            // fails to show even though it is READY.
                            File cacheFile = new File(cacheDir, filename);
                            boolean isCacheExists = cacheFile.exists();
                            if (!isCacheExists) {
                                if (mRewardedAdListener != null) {
                                    mRewardedAdListener.onAdFailedToShow();
                                }

                                return;
                            }

                        }

                        // The separate-process flag wins, then a nonzero optimized UI version
                        // picks the V2 activity, otherwise the default activity; each receives the
                        // slot, ad data, SSV values and the shared event listener.
                        if (adData.isUseSeparateProcess()) {
                            InterstitialBaseActivity.start(mContext, SP_VideoFullScreenActivity.class, mSlotId, adData, mSsvUserId, mSsvCustomData, mAdEventListener);
                        } else {

                            if (adData.getOptimizedUiVersion() != 0) {
                                InterstitialBaseActivity.start(mContext, VideoFullScreenV2Activity.class, mSlotId, adData, mSsvUserId, mSsvCustomData, mAdEventListener);
                            } else {
                                InterstitialBaseActivity.start(mContext, VideoFullScreenActivity.class, mSlotId, adData, mSsvUserId, mSsvCustomData, mAdEventListener);
                            }
                        }
                    } else {
                        AdPieLog.i(TAG, ":::show:::'" + adData.getIcType() + "' inventory and contentType are not matched.");
                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdFailedToShow();
                        }
                    }
                } else {
                    if (!mRewardedVideoState.isReady()) {
                        AdPieLog.i(TAG, mSlotId + ":::show:::RewardedVideoState is not ready.");
                    } else {
                        AdPieLog.i(TAG, mSlotId + ":::show:::Ads data cannot be null.");
                    }
                    if (mRewardedAdListener != null) {
                        mRewardedAdListener.onAdFailedToShow();
                    }
                }
            } else {
                AdPieLog.i(TAG, mSlotId + ":::show:::Check your internet connection.");
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
            }
        } catch (Exception e) {
            AdPieLog.e(TAG, e);
            if (mRewardedAdListener != null) {
                mRewardedAdListener.onAdFailedToShow();
            }
        }
    }

    /**
     * Targeting data stays stored, so later calls to load() without arguments reuse it.
     */
    public void load(TargetingData targetingData) {
        mTargetingData = targetingData;
        load();
    }

    /**
     * The default AdInfo overload forwards the eCPM, or 0.0 for null, so implementers need only
     * the double version.
     */
    public interface OnPaidEventListener {
        void onPaidEvent(double value);

        default void onPaidEvent(AdInfo adInfo) {
            onPaidEvent(adInfo != null ? adInfo.getEcpm() : 0.0);
        }
    }

    /**
     * onAdLoaded(AdInfo) defaults to onAdLoaded(), so implementers may override either form;
     * RewardedAd calls only the AdInfo form.
     */
    public interface RewardedAdListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdFailedToLoad(int statusCode);

        void onAdFailedToShow();

        void onAdLoaded();

        default void onAdLoaded(AdInfo adInfo) {
            onAdLoaded();
        }

        void onAdRewarded();

        void onAdShown();
    }

    /**
     * Only READY counts as ready; SHOW and NOT_READY both block show().
     */
    private enum RewardedState {
        NOT_READY,
        READY,
        SHOW;

        public boolean isReady() {
            return this == READY;
        }
    }
}
