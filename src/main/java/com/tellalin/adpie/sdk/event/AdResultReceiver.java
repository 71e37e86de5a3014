/*
 * Receives results sent back through an Android ResultReceiver and turns them into callbacks on an
 * AdEventListener. A result is acted on only when its code is 100, a listener was supplied, and
 * the bundle's broadcast_identifier equals the identifier given at construction. The bundle's
 * action string then selects a single listener method, and results tagged with a different
 * identifier are dropped.
 */
package com.tellalin.adpie.sdk.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.tellalin.adpie.sdk.util.AdPieLog;

import unnamed.AdLogger;
import unnamed.HashUtils;

public class AdResultReceiver extends ResultReceiver {
    public static final String TAG = "AdResultReceiver";
    private AdEventListener mAdEventListener;
    private long mBroadcastIdentifier;

    /**
     * Leaves the listener null, so every result that reaches onReceiveResult is only logged and
     * never dispatched.
     */
    public AdResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * The identifier must equal the broadcast_identifier value put into each result bundle,
     * otherwise that result is ignored.
     */
    public AdResultReceiver(Handler handler, AdEventListener adEventListener, long broadcastIdentifier) {
        super(handler);
        this.mAdEventListener = adEventListener;
        this.mBroadcastIdentifier = broadcastIdentifier;
    }

    @Override
    public void onReceiveResult(int i, Bundle bundle) {
        super.onReceiveResult(i, bundle);
        if (HashUtils.isDebugEnabled()) {
            AdPieLog.d(TAG, "onReceiveResult - resultCode : " + i);
        }
        // The bundle is read without a null check, so a code-100 result with a listener present
        // needs a non-null bundle.
        if (i == 100 && this.mAdEventListener != null) {
            // A missing key yields -1, which matches only a receiver constructed with identifier
            // -1.
            long receivedIdentifier = bundle.getLong("broadcast_identifier", -1L);
            if (HashUtils.isDebugEnabled()) {
                AdPieLog.d(TAG, "onReceiveResult - broadcastIdentifier : " + this.mBroadcastIdentifier + ", receivedIdentifier : " + receivedIdentifier);
            }
            if (this.mBroadcastIdentifier == receivedIdentifier) {
                // A missing action becomes the empty string, which no case matches, so nothing is
                // dispatched.
                String string = bundle.getString("action", "");
                if (HashUtils.isDebugEnabled()) {
                    AdLogger.logWithTag("onReceiveResult - action : ", string, TAG);
                }
                // Each recognised action calls exactly one listener method and returns; unknown
                // actions fall to default and are ignored.
                switch (string) {
                    case "com.tellalin.adpie.action.interstitial.video_started":
                        this.mAdEventListener.notifyVideoAdStarted();
                        return;
                    case "com.tellalin.adpie.action.interstitial.video_stopped":
                        this.mAdEventListener.notifyVideoAdStopped();
                        return;
                    case "com.tellalin.adpie.action.interstitial.video_paused":
                        this.mAdEventListener.notifyVideoAdPaused();
                        return;
                    case "com.tellalin.adpie.action.interstitial.click":
                        this.mAdEventListener.notifyAdClicked();
                        return;
                    case "com.tellalin.adpie.action.interstitial.video_completed":
                        this.mAdEventListener.notifyVideoAdCompleted();
                        return;
                    case "com.tellalin.adpie.action.interstitial.video_error":
                        this.mAdEventListener.notifyVideoAdError();
                        return;
                    case "com.tellalin.adpie.action.interstitial.video_skipped":
                        this.mAdEventListener.notifyVideoAdSkipped();
                        return;
                    case "com.tellalin.adpie.action.interstitial.show":
                        this.mAdEventListener.notifyAdShown();
                        return;
                    case "com.tellalin.adpie.action.interstitial.dismiss":
                        this.mAdEventListener.notifyAdDismissed();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
