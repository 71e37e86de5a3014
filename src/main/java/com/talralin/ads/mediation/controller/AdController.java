/*
 * Drives one slot's waterfall. loadAd fetches the mediation list, receivedMediation parses it into
 * mWaterfall, the settings and the news feed, and loadNextNetwork walks mWaterfall by mIndex,
 * creating each network's CustomEvent by reflection. The EventListener given to each event either
 * dispatches the fill or destroys the event and moves on. mCurrentEvent marks the only event whose
 * callbacks still count, mRequestSerial drops replies to superseded requests, and mDestroyed
 * silences everything after destroy. setSlotID must be called before loadAd.
 */
package com.talralin.ads.mediation.controller;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.AdError;
import com.talralin.ads.mediation.MediationSDK;
import com.talralin.ads.mediation.event.AdEventListener;
import com.talralin.ads.mediation.network.apiclient.NetworkServiceRetrofit;
import com.talralin.ads.nativeads.util.ReflectionUtil;
import com.talralin.util.ADXLogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AdControllerTask;

/**
 * Runs one slot's mediation: asks the mediation server which networks to try for the slot, then
 * loads them one after another, in the server's order, until one fills. The first network that
 * loads is reported with onMediationLoaded; when none does, onAdFailedToLoad. Every result reaches
 * the listener on the main thread.
 */
public class AdController {
    private static final String TAG = "AdController";

    private final Context mContext;
    private final String mInventoryType;
    private AdEventListener mAdEventListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mSlotId;
    private Activity mActivity;
    private ArrayList<MediationData> mWaterfall = new ArrayList<>();
    private MediationSettings mSettings;
    private NewsFeed mNewsFeed;
    /**
     * Index of the next entry to try. It is advanced before the entry loads, so a failed network
     * is never tried twice.
     */
    private int mIndex;
    /**
     * The event whose load is in flight. Callbacks from any other event are ignored, and destroy
     * releases only this one.
     */
    private CustomEvent mCurrentEvent;
    private boolean mDestroyed;
    /**
     * Incremented by every loadAd that sends a request. After two calls it is 2, so the reply
     * tagged 1 is dropped.
     */
    private int mRequestSerial;

    public AdController(Context context, String inventoryType, AdEventListener adEventListener) {
        mContext = context;
        mInventoryType = inventoryType;
        mAdEventListener = adEventListener;
    }

    public void setSlotID(String slotId) {
        mSlotId = slotId;
    }

    public String getSlotID() {
        return mSlotId;
    }

    /**
     * @param activity the Activity full-screen networks need, or null (the controller's context is
     *                 used then)
     */
    public void loadAd(Activity activity) {
        mActivity = activity;
        // Without a slot id no request is made, and the failure still arrives asynchronously on
        // the main thread.
        if (mSlotId == null) {
            notifyFailed(AdError.INVALID_REQUEST);
            return;
        }
        final int serial = ++mRequestSerial;
        String url = Uri.parse("mediation").buildUpon()
                .appendQueryParameter("slot_id", mSlotId)
                .appendQueryParameter("inventory_type", mInventoryType)
                .appendQueryParameter("app_id", String.valueOf(MediationSDK.getInstance().getAppId()))
                .build().toString();
        // This Handler runs on the main looper, so receivedMediation and the whole waterfall run
        // on the same thread as the EventListener's posted tasks.
        new NetworkServiceRetrofit().get(url, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (mDestroyed || serial != mRequestSerial) {
                    return;
                }
                if (msg.what == 200) {
                    receivedMediation((String) msg.obj);
                } else {
                    notifyFailed(AdError.NETWORK_ERROR);
                }
            }
        });
    }

    private void receivedMediation(String body) {
        try {
            JSONObject json = new JSONObject(body);
            mSettings = MediationSettings.fromJson(json.optJSONObject("settings"));
            mNewsFeed = NewsFeed.fromJson(json.optJSONObject("news_feed"));
            // A fresh list replaces the earlier waterfall, so a new response never resumes an old
            // list.
            mWaterfall = new ArrayList<>();
            JSONArray list = json.optJSONArray("mediation");
            for (int i = 0; list != null && i < list.length(); ++i) {
                MediationData data = MediationData.fromJson(list.getJSONObject(i));
                // Every entry shares one NewsFeed instance, which is null when the response has no
                // news_feed object.
                data.setNewsFeed(mNewsFeed);
                mWaterfall.add(data);
            }
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
            // Malformed JSON or a bad entry ends the load with INVALID_RESPONSE; entries parsed
            // before the error are not tried.
            notifyFailed(AdError.INVALID_RESPONSE);
            return;
        }
        mIndex = 0;
        loadNextNetwork(this);
    }

    /**
     * Loads the next network of the waterfall, or reports no fill after the last one.
     */
    public static void loadNextNetwork(AdController controller) {
        if (controller.mDestroyed) {
            return;
        }
        // Reaching the end of the list, including an empty or missing mediation array, ends the
        // load with NO_FILL.
        if (controller.mIndex >= controller.mWaterfall.size()) {
            notifyNoFill(controller);
            return;
        }
        final MediationData data = controller.mWaterfall.get(controller.mIndex++);
        final CustomEvent customEvent;
        try {
            customEvent = ReflectionUtil.create(data.getCustomEventClass());
        } catch (Exception ex) {
            ADXLogUtil.d(TAG, "Not found Adapter : " + data.getCustomEventClass());
            // A class that can't be instantiated is logged and skipped. mIndex already points past
            // it, and the follow-up is posted as an AdControllerTask rather than run inside this
            // call.
            controller.mHandler.post(new AdControllerTask(controller, (byte) 0));
            return;
        }
        // Set before internalLoadAd, so posted callbacks from this event pass the mCurrentEvent
        // check.
        controller.mCurrentEvent = customEvent;
        customEvent.setAdxUnitId(controller.mSlotId);
        Context context = controller.mActivity != null ? controller.mActivity : controller.mContext;
        try {
            customEvent.internalLoadAd(context, data, controller.mSettings.getAdapterTimeout(),
                    controller.new EventListener(customEvent));
        } catch (Throwable t) {
            ADXLogUtil.e(TAG, t);
            // A load that throws clears mCurrentEvent, so any late callback from that event is
            // ignored.
            controller.mCurrentEvent = null;
            controller.mHandler.post(new AdControllerTask(controller, (byte) 0));
        }
    }

    /**
     * No network of the waterfall filled.
     */
    public static void notifyNoFill(AdController controller) {
        controller.notifyFailed(AdError.NO_FILL);
    }

    /**
     * Runs from posted tasks. After destroy, or with no listener, the error is dropped.
     */
    public static void dispatchAdFailedToLoad(AdController controller, int errorCode) {
        if (!controller.mDestroyed && controller.mAdEventListener != null) {
            controller.mAdEventListener.onAdFailedToLoad(errorCode);
        }
    }

    /**
     * When nobody can take the filled event, it is destroyed here rather than left loaded with no
     * owner.
     */
    public static void dispatchMediationLoaded(AdController controller, CustomEvent customEvent) {
        if (!controller.mDestroyed && controller.mAdEventListener != null) {
            controller.mAdEventListener.onMediationLoaded(customEvent);
        } else {
            customEvent.destroy();
        }
    }

    /**
     * Every failure goes through the main Handler, so the listener hears of it on the main thread
     * and never from inside loadAd.
     */
    private void notifyFailed(final int errorCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchAdFailedToLoad(AdController.this, errorCode);
            }
        });
    }

    /**
     * Passes one custom event's load result on; later events (clicks, closes) go to whatever
     * listener the ad's owner sets on the custom event.
     */
    private class EventListener implements ICustomEventListener {
        private final CustomEvent mEvent;

        EventListener(CustomEvent event) {
            mEvent = event;
        }

        @Override
        public void onAdLoaded() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A late result from an event that was already replaced, failed or cleared by
                    // destroy is ignored. Clearing mCurrentEvent hands the event to the listener,
                    // so a later destroy won't release it.
                    if (mCurrentEvent == mEvent) {
                        mCurrentEvent = null;
                        dispatchMediationLoaded(AdController.this, mEvent);
                    }
                }
            });
        }

        @Override
        public void onAdError() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentEvent == mEvent) {
                        mCurrentEvent = null;
                        // The failed event is destroyed before the next network starts, so at most
                        // one event loads at a time.
                        mEvent.destroy();
                        loadNextNetwork(AdController.this);
                    }
                }
            });
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onPaidEvent(double value) {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToShow() {
        }
    }

    /**
     * Only the in-flight event is released; an event already handed to the listener stays with its
     * owner. Tasks already posted see mDestroyed and do nothing.
     */
    public void destroy() {
        mDestroyed = true;
        mAdEventListener = null;
        if (mCurrentEvent != null) {
            mCurrentEvent.destroy();
        }
        mCurrentEvent = null;
    }
}
