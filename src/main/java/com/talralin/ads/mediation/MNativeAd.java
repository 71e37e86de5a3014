/*
 * Turns the bid response carried by a MediationData into a NativeAdView for an in-house native ad.
 * parsingBidResponse parses on the caller's thread but always delivers the outcome through a
 * main-looper Handler, so the AdListener hears onAdLoaded or onAdFailedToLoad on the main thread.
 * The listener may be set or replaced until that posted task runs, and only the listener current
 * at that moment is called.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.nativeads.NativeAdData;
import com.talralin.ads.mediation.nativeads.NativeAdView;
import com.talralin.util.ADXLogUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An in-house native ad: its assets come with the mediation's bid response, so loading it means
 * parsing that response into a NativeAdView.
 */
public class MNativeAd {
    private static final String TAG = "MNativeAd";

    public interface AdListener {
        void onAdLoaded(NativeAdView nativeAdView);

        void onAdFailedToLoad(int errorCode);

        void onAdShown();

        void onAdClicked();

        void onMediationLoaded(ArrayList<MediationData> mediationData, MediationSettings mediationSettings, NewsFeed newsFeed);
    }

    private final Context mContext;
    private final String mSlotId;
    private AdListener mAdListener;
    /**
     * Bound to the main looper, so results reach the listener on the main thread whichever thread
     * called parsingBidResponse.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MNativeAd(Context context, String slotId) {
        mContext = context;
        mSlotId = slotId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Parses the bid response and reports the ad on the main thread; an empty or unreadable
     * response, or one without a title, is reported as no fill.
     */
    public void parsingBidResponse(MediationData mediationData) {
        NativeAdView view = null;
        try {
            String bidResponse = mediationData != null ? mediationData.getBidResponse() : null;
            if (!TextUtils.isEmpty(bidResponse)) {
                NativeAdData data = NativeAdData.fromJson(new JSONObject(bidResponse));
                if (!TextUtils.isEmpty(data.getTitle())) {
                    view = new NativeAdView(mContext, data);
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged: view stays null, and the posted task reports NO_FILL
            // rather than INVALID_RESPONSE.
            ADXLogUtil.e(TAG, e);
        }
        // An effectively final copy, so the anonymous Runnable can capture the parse result.
        final NativeAdView result = view;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener the result is dropped, and the built view is not kept anywhere.
                if (mAdListener == null) {
                    return;
                }
                if (result != null) {
                    mAdListener.onAdLoaded(result);
                } else {
                    mAdListener.onAdFailedToLoad(AdError.NO_FILL);
                }
            }
        });
    }
}
