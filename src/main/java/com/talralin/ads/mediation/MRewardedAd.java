/*
 * Loads and shows one full-screen rewarded video ad for one slot, driven by a single internal
 * event listener. The constructor builds that listener and hands it to an AdController. The caller
 * passes a bid response in through parsingBidResponse, and the listener's receivedResponse checks
 * the result code, the ad count and content type 52 before marking the ad READY and reporting
 * onAdLoaded. show() launches VideoFullScreenActivity with the same listener, whose video
 * callbacks record a finish state. On dismissal a reward is reported only if that state is
 * COMPLETED. The load state, adData and finish state are shared between these callbacks, and
 * destroy releases the controller and the listener.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.common.AdData;
import com.talralin.ads.mediation.common.AdResponse;
import com.talralin.ads.mediation.controller.AdController;
import com.talralin.ads.mediation.event.InhouseAdEventListener;
import com.talralin.ads.mediation.ui.InterstitialBaseActivity;
import com.talralin.ads.mediation.videoads.FinishState;
import com.talralin.ads.mediation.videoads.VideoFullScreenActivity;
import com.talralin.util.ADXLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import com.talralin.util.StringHelper;

public class MRewardedAd {
    public final static String TAG = "MRewardedAd";

    /**
     * Prefixes every log line and is passed to the full-screen activity.
     */
    private String mSlotId;
    /**
     * Created on the first setSSVOption call, replaced on each later call and emptied by destroy.
     */
    private HashMap<String, String> mSSVOptions;
    private Context mContext;
    private RewardedAdListener mRewardedAdListener;

    private AdController mAdController;

    /**
     * Set only when a response has result 0 and count 1. It is cleared on any load failure, and
     * show requires it to be non-null.
     */
    private AdData adData;

    /**
     * The one listener shared by the controller and the launched activity. It is null after
     * destroy, so later internal notifications are skipped.
     */
    private InhouseAdEventListener mInhouseAdEventListener;

    /**
     * Goes NOT_READY to READY in preloadResource, READY to SHOW on notifyAdShown, and back to
     * NOT_READY on dismissal or load failure.
     */
    private RewardedVideoState mRewardedVideoState;
    /**
     * Null until the first video callback, then COMPLETED, SKIPPED or ERROR. It is read only when
     * the ad is dismissed.
     */
    private FinishState mFinishState;

    /**
     * Only READY counts as loaded, so isLoaded is true just between a successful load and the ad
     * being displayed.
     */
    private enum RewardedVideoState {
        NOT_READY, READY, SHOW;

        public boolean isReady() {
            return this == RewardedVideoState.READY;
        }
    }

    /**
     * An interface to notify the status of the ad.
     */
    public interface RewardedAdListener {
        /**
         * Called when mediation information is received.
         *
         * @param mediationDataList List of bidding data.
         * @param mediationSettings Mediation settings data.
         */
        void onMediationLoaded(ArrayList<MediationData> mediationDataList, MediationSettings mediationSettings);

        /**
         * Called when an ad is loaded.
         */
        void onAdLoaded();

        /**
         * Called when an ad fails to load.
         *
         * @param errorCode Error code with details about the error
         */
        void onAdFailedToLoad(int errorCode);

        /**
         * Called when the ad starts playing on the device's screen.
         */
        void onAdShown();

        /**
         * Called when the user clicks on an ad.
         */
        void onAdClicked();

        /**
         * Called when a reward is received by the user from an ad.
         */
        void onAdRewarded();

        /**
         * Called when an ad is dismissed.
         */
        void onAdDismissed();

        /**
         * Called when an ad cannot be shown.
         */
        void onAdFailedToShow();
    }

    /**
     * No app listener is set yet, so any event before setAdListener is logged and dropped.
     */
    public MRewardedAd(Context context, String slotId) {
        this.mContext = context;
        this.mRewardedAdListener = null;
        this.mSlotId = slotId;
        this.mRewardedVideoState = RewardedVideoState.NOT_READY;

        // The listener must exist before the controller is built, because the controller receives
        // it at construction; reversing the order would give the controller null.
        init();
    }

    private void init() {
        StringHelper.logDebugMessage(mSlotId, ":::init", new StringBuilder(), TAG);

        addEventListener();
        mAdController = new AdController(mContext, mInhouseAdEventListener);
    }

    private void addEventListener() {
        mInhouseAdEventListener = new InhouseAdEventListener() {
            @Override
            public void notifyAdLoaded(Object... objects) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdLoaded");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdLoaded();
                }
            }

            @Override
            public void notifyAdFailedToLoad(int errorType) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdFailedToLoad:::" + errorType);

                // Resetting the state and dropping adData makes isLoaded return false and makes
                // any later show call fail.
                mRewardedVideoState = RewardedVideoState.NOT_READY;

                adData = null;

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToLoad(errorType);
                }
            }

            @Override
            public void notifyAdShown() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdShown");

                // While displayed the state is not READY, so isLoaded is false and a second show
                // call is rejected.
                mRewardedVideoState = RewardedVideoState.SHOW;
            }

            @Override
            public void notifyAdClicked() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdClicked");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdClicked();
                }
            }

            @Override
            public void notifyAdDismissed() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdDismissed - " + mFinishState);

                mRewardedVideoState = RewardedVideoState.NOT_READY;

                // The reward is sent before onAdDismissed. A skipped or errored video, or one with
                // no finish callback, produces only onAdDismissed.
                if (mFinishState == FinishState.COMPLETED) {
                    if (mRewardedAdListener != null) {
                        mRewardedAdListener.onAdRewarded();
                    }
                }

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdDismissed();
                }
            }

            @Override
            public void notifyVideoAdStarted() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdStarted");

                // The app's onAdShown fires on video start, not on notifyAdShown, which only
                // changes state.
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdShown();
                }
            }

            @Override
            public void notifyVideoAdCompleted() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdCompleted");

                mFinishState = FinishState.COMPLETED;
            }

            @Override
            public void notifyVideoAdSkipped() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdSkipped");

                mFinishState = FinishState.SKIPPED;
            }

            // Pause and stop events are deliberately ignored and change no state.
            @Override
            public void notifyVideoAdPaused() {
            }

            @Override
            public void notifyVideoAdStopped() {
            }

            @Override
            public void notifyVideoAdError() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdError");

                mFinishState = FinishState.ERROR;
            }

            @Override
            public void notifyMediationLoaded(ArrayList<MediationData> mediationDataList, MediationSettings mediationSettings, NewsFeed newsFeed) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyMediationLoaded");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onMediationLoaded(mediationDataList, mediationSettings);
                }
            }

            @Override
            public void receivedResponse(AdResponse adResponse) {
                ADXLogUtil.d(TAG, mSlotId + ":::receivedResponse");

                // A null response returns silently, with no failure callback to the app.
                if (adResponse == null) {
                    return;
                }

                try {
                    // Codes map as follows: result 0 with exactly one ad goes on to the content
                    // check, 204 reports 100, and any other result reports 101. For example,
                    // result 0 with count 2 reports 100.
                    switch (adResponse.getResult()) {
                        case 0:
                            if (adResponse.getCount() == 1) {
                                adData = adResponse.getAdData();

                                if(adData != null){
                                    // 52 is the content type this rewarded ad can play
                                    if(adData.getIcType()== 52){
                                        preloadResource();
                                    } else {
                                        ADXLogUtil.i(TAG, "'" + adData.getIcType() + "' inventory and contentType are not matched.");
                                        // Failing through the same listener resets the state and
                                        // clears adData before the app sees onAdFailedToLoad(108).
                                        if (mInhouseAdEventListener != null) {
                                            mInhouseAdEventListener.notifyAdFailedToLoad(108);
                                        }
                                    }
                                }else{
                                    if (mInhouseAdEventListener != null) {
                                        mInhouseAdEventListener.notifyAdFailedToLoad(100);
                                    }
                                }
                            } else {
                                if (mInhouseAdEventListener != null) {
                                    mInhouseAdEventListener.notifyAdFailedToLoad(100);
                                }
                            }
                            break;
                        case 204:
                            if (mInhouseAdEventListener != null) {
                                mInhouseAdEventListener.notifyAdFailedToLoad(100);
                            }
                            break;
                        default:
                            if (mInhouseAdEventListener != null) {
                                mInhouseAdEventListener.notifyAdFailedToLoad(101);
                            }
                            break;
                    }
                } catch (Exception e) {
                    if (StringHelper.isSdkLogEnabled()) {
                        ADXLogUtil.e(TAG, e);
                    }

                    // Calls this listener's own notifyAdFailedToLoad directly, so the state reset
                    // and app callback still happen with code 104.
                    notifyAdFailedToLoad(104);
                }
            }

        };
    }

    private void removeEventListener() {
        mInhouseAdEventListener = null;
    }

    /**
     * Marks the ad playable and reports it loaded, which makes isLoaded true.
     */
    private void preloadResource() {
        mRewardedVideoState = RewardedVideoState.READY;

        if (mInhouseAdEventListener != null) {
            mInhouseAdEventListener.notifyAdLoaded();
        }
    }

    /**
     * Passes the mediation bid response to the ad controller.
     *
     * @param mediationData mediation information returned from mediation server
     */
    public void parsingBidResponse(MediationData mediationData){
        // After destroy the controller is null and the listener is null too, so this path then
        // only logs.
        if(mAdController == null) {
            ADXLogUtil.d(TAG, "AdController cannot be null.");
            if (mInhouseAdEventListener != null) {
                mInhouseAdEventListener.notifyAdFailedToLoad(104);
            }
            return;
        }

        // A null bid is reported as 108 and is never passed to the controller.
        if(mediationData!=null) {
            mAdController.parsingBidResponse(mediationData);
        }else {
            ADXLogUtil.d(TAG, "Mediation data cannot be null.");
            if (mInhouseAdEventListener != null) {
                mInhouseAdEventListener.notifyAdFailedToLoad(108);
            }
        }
    }

    /**
     * Shows the loaded ad in a full-screen video activity.
     */
    public void show() {
        ADXLogUtil.d(TAG, mSlotId + ":::show:::" + MediationSDK.getInstance().getNetworkConnectionType() + "," + Build.VERSION.SDK_INT);

        try {
            // Connection type 0 is treated as offline, and show fails immediately.
            if (MediationSDK.getInstance().getNetworkConnectionType() != 0) {
                // Both the READY state and non-null data are required. The content type is checked
                // again before launching.
                if (mRewardedVideoState.isReady() && adData != null) {
                    if (adData.getIcType() == 52) {
                        // Passing the shared listener lets the activity's events drive the state,
                        // finish-state and reward logic above.
                        InterstitialBaseActivity.start(mContext, VideoFullScreenActivity.class, mSlotId, adData, mInhouseAdEventListener);
                    } else {
                        ADXLogUtil.i(TAG, ":::show:::'" + adData.getIcType() + "' inventory and contentType are not matched.");

                        if (mRewardedAdListener != null) {
                            mRewardedAdListener.onAdFailedToShow();
                        }
                    }
                } else {
                    if(adData == null){
                        ADXLogUtil.i(TAG, mSlotId + ":::show:::Ads data cannot be null.");
                    }else {
                        ADXLogUtil.i(TAG, mSlotId + ":::show:::RewardedVideoState is not ready.");
                    }

                    if (mRewardedAdListener != null) {
                        mRewardedAdListener.onAdFailedToShow();
                    }
                }
            } else {
                ADXLogUtil.i(TAG, mSlotId + ":::show:::Check your internet connection.");
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
            }
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);

            if (mRewardedAdListener != null) {
                mRewardedAdListener.onAdFailedToShow();
            }
        }
    }

    /**
     * Returns the current state of the video content.
     *
     * @return true if video content is prepared.
     */
    public boolean isLoaded() {
        return mRewardedVideoState.isReady();
    }

    /**
     * Sets the listener of MRewardedAd
     *
     * @param listener A class that implements {@link RewardedAdListener}
     */
    public void setAdListener(RewardedAdListener listener) {
        mRewardedAdListener = listener;
    }

    /**
     * Returns the listener of MRewardedAd
     *
     * @return A class that implements {@link RewardedAdListener}
     */
    public RewardedAdListener getAdListener() {
        return mRewardedAdListener;
    }

    /**
     * Sets Server-Side Verification (SSV) options.
     *
     * @param userId Unique ID assigned to each user
     * @param customData Custom data
     */
    public void setSSVOption(String userId, String customData){
        // Each call replaces earlier options. Null or empty values are skipped, so
        // setSSVOption("u1", "") stores only userId.
        if(mSSVOptions == null) {
            mSSVOptions = new HashMap<String, String>();
        }else{
            mSSVOptions.clear();
        }

        if(!TextUtils.isEmpty(userId)) {
            mSSVOptions.put("userId", userId);
        }

        if(!TextUtils.isEmpty(customData)) {
            mSSVOptions.put("customData", customData);
        }
    }

    /**
     * Clears the SSV options and releases the ad controller and the event listener.
     */
    public void destroy() {
        // Tears down the options, the controller and the listener, leaving the instance unable to
        // load again.
        StringHelper.logDebugMessage(mSlotId, ":::destroy", new StringBuilder(), TAG);

        if (mSSVOptions != null) {
            mSSVOptions.clear();
            mSSVOptions = null;
        }

        if(mAdController!=null) {
            mAdController.destroy();
            mAdController = null;
        }

        removeEventListener();
    }

}
