/*
 * Runnable that dispatches on a type byte to one of many small tasks, each casting target and
 * argument to the types its case expects. One class thus serves many call sites: the creator picks
 * the type and supplies the matching pair, and a mismatch shows up as a ClassCastException only
 * when run. Cases cover SDK callbacks, WebRTC and video helpers, player events, page indexing,
 * purchase reporting, work futures and job handles. Any type value not matched by a case runs the
 * default branch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.tellalin.adpie.sdk.videoads.cache.VideoCacheScanCallback;
import com.tellalin.adpie.sdk.videoads.cache.VideoCacheScanner;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo;
import com.quaranex.meeff.util.apprtc.signaling.VoiceBloomSignalingManager;
import com.tapjoy.TJPlacement;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.Charsets;

import org.webrtc.IceCandidate;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class TypedRunnable2 implements Runnable {
    /**
     * Chooses the case in run; 0 to 28 have their own cases, and every other value, including
     * negatives, uses the default.
     */
    public final byte type;
    public final Object target;
    public final Object argument;
    public TypedRunnable2(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // The consumer is read from the atomic reference when the task runs, not when it
                // is built, so the latest value stored before running is used.
                Closeable2 flowCollector = (Closeable2) this.target;
                Object value_of_mutArray = ((AtomicReference)this.argument).get();
                ValueConsumer consumer = (ValueConsumer) value_of_mutArray;
                CloseableWrapper wrapper = new CloseableWrapper(
                        flowCollector);
                consumer.accept(wrapper);
                return;
            }
            case 1: {
                // Sends the placement request with the controller's url, name, enabled flag and
                // params, then clears pending once send returns.
                PlacementController nativeAds = (PlacementController) this.target;
                TJPlacement tjPlacement = (TJPlacement) this.argument;
                PlacementRequester requester = new PlacementRequester((byte) 1);
                String str = nativeAds.url;
                String str2 = nativeAds.name;
                boolean z = nativeAds.enabled;
                // getClass() only forces a NullPointerException for a null placement before
                // anything is sent.
                tjPlacement.getClass();
                requester.send(str, str2, z, (HashMap) nativeAds.request.params, new ObserverTaskHolder((byte) 23, nativeAds, tjPlacement, false));
                nativeAds.pending = false;
                return;
            }
            case 2: {
                PlacementController x = (PlacementController) this.target;
                Intent intent_ = (Intent) this.argument;
                x.context.startActivity(intent_);
                return;
            }
            case 3: {
                // The finally block marks the tracker finished even when the task throws.
                Runnable task = (Runnable) this.target;
                TaskTracker tracker = (TaskTracker) this.argument;
                task.getClass();
                try {
                    task.run();
                } finally {
                    tracker.finish();
                }
                return;
            }
            case 4: {
                // Unpacks the pair and passes both halves to the consumer in order.
                PairConsumer consumer = (PairConsumer) this.target;
                ValuePair pair = (ValuePair) this.argument;
                consumer.consume(pair.first, pair.second);
                return;
            }
            case 5: {
                IUnityAdsLoadListener unityAdsLoadListener_ = (IUnityAdsLoadListener) this.target;
                String str3 = (String) this.argument;
                UnityAdsImplementation.b(unityAdsLoadListener_, str3);
                return;
            }
            case 6: {
                // Hands the list to the binding's receiver under the binding's key.
                FlowerReceiveBinding flowerReceiveBinding = (FlowerReceiveBinding) this.target;
                List list = (List) this.argument;
                ListReceiver listReceiver = (ListReceiver) flowerReceiveBinding.receiver;
                listReceiver.receive((String) flowerReceiveBinding.key, list);
                return;
            }
            case 7: {
                VideoCacheScanner.b((VideoCacheScanCallback) this.target, (Exception) this.argument);
                return;
            }
            case 8: {
                VideoCacheScanner.c((VideoCacheScanCallback) this.target, (List) this.argument);
                return;
            }
            case 9: {
                VideoFileRenderer.b((VideoFileRenderer) this.target, (VideoFrame) this.argument);
                return;
            }
            case 10: {
                VideoFileRenderer.d((VideoFileRenderer) this.target, (CountDownLatch) this.argument);
                return;
            }
            case 11: {
                // Stores the new size on the player before sending event 25, so listeners that
                // read the player see the new size.
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                SizeSpec spec_ = (SizeSpec) this.argument;
                PlayerWrapper wrapper = bridge.player;
                int sdkInt = BuildInfo.SDK_INT;
                PlayerImpl player = wrapper.impl;
                player.videoSize = spec_;
                player.listeners.sendEvent(25, new SizeChangedEvent(spec_));
                return;
            }
            case 12: {
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                Counters counters = (Counters) this.argument;
                // Synchronizes with concurrent writers of the counters.
                synchronized (counters) {}
                PlayerWrapper wrapper = bridge.player;
                int sdkInt = BuildInfo.SDK_INT;
                EventCollector collector = wrapper.impl.analytics;
                // Builds an event time for the period being read and sends the counters under
                // event id 1020.
                EventTime eventTime = collector.createEventTime((PeriodId) collector.periodTracker.readingPeriod);
                collector.sendEvent(eventTime, 1020, new CountersEvent(eventTime, counters, (byte) 0));
                return;
            }
            case 13: {
                VideoSource videoSource = (VideoSource) this.target;
                VideoFrame videoFrame = (VideoFrame) this.argument;
                VideoSource.b(videoSource, videoFrame);
                return;
            }
            case 14: {
                // Skipped when Indexer is in the crashing set. Otherwise the old timer is
                // cancelled and the task scheduled on a new one, first at once and then every 1000
                // ms.
                Indexer indexer = (Indexer) this.target;
                IndexingTask task = (IndexingTask) this.argument;
                if (ErrorReporter4.crashingClasses.contains(Indexer.class)) {
                    return;
                }

                try {
                    try {
                        Timer timer = indexer.timer;
                        if (timer != null){
                            timer.cancel();
                        }
                        // Clearing the last hash makes the next payload count as new, even if
                        // unchanged.
                        indexer.lastHash = null;

                        Timer timer2 = new Timer();
                        timer2.scheduleAtFixedRate(task, 0L, 1000L);
                        indexer.timer = timer2;
                    } catch (Exception e2) {
                        Log.e(Indexer.TAG, "Error scheduling indexing job", e2);
                    }
                } catch (Throwable th) {
                    ErrorReporter4.reportError(Indexer.class, th);
                }
                return;
            }
            case 15: {
                // Hashes the payload's UTF-8 bytes, hex-encodes the digest and calls
                // processRequest only when the hash is null or differs from lastHash.
                String data_str = (String) this.target;
                Indexer indexer = (Indexer) this.argument;

                if (ErrorReporter4.crashingClasses.contains(Indexer.class)) {
                    return;
                }
                String string = null;
                try {
                    // These getClass() calls only force a NullPointerException on null input.
                    data_str.getClass();
                    byte[] bytes = data_str.getBytes(Charsets.UTF_8);
                    bytes.getClass();

                    digest: {
                        MessageDigest instance2;
                        try {
                            // If the algorithm is unavailable, the labelled block is left with
                            // string still null, so the request is processed anyway.
                            instance2 = MessageDigest.getInstance("");
                        } catch (NoSuchAlgorithmException unused) {
                            break digest;
                        }

                        instance2.update(bytes);
                        byte[] data_digest = instance2.digest();

                        // Hex-encodes the digest.
                        StringBuilder newStr = new StringBuilder();
                        int length_arr = data_digest.length;
                        int ind = 0;
                        while (ind < length_arr) {
                            byte newStr_Cpy = data_digest[ind];
                            // Each byte gives two hex digits, high nibble first; masking with 15
                            // drops the sign extension, so byte -1 gives "ff" and 0x3A gives "3a".
                            newStr.append(Integer.toHexString((newStr_Cpy >> 4) & 15));
                            newStr.append(Integer.toHexString(newStr_Cpy & 15));
                            ind++;
                        }
                        string = newStr.toString();
                    }

                    Date expiry = AccessToken.l;
                    AccessToken access = com.facebook.appevents.j.o();
                    // Example: if lastHash holds the hex of this same payload, nothing is sent; a
                    // changed payload or a null hash calls processRequest with the new hash.
                    if (string == null || !string.equals(indexer.lastHash)) {
                        String tag = Indexer.TAG;
                        indexer.processRequest(IndexRequestFactory.create(data_str, access, com.facebook.w.b()), string);
                    }
                } catch (Throwable th3) {
                    ErrorReporter4.reportError(Indexer.class, th3);
                }
                return;
            }
            case 16: {
                // Shows the count layout when count is positive and sets it to GONE (8) otherwise;
                // exceptions are printed and swallowed.
                VoiceBloomIntroActivity introActivity = (VoiceBloomIntroActivity) this.target;
                VoiceBloomInfo info = (VoiceBloomInfo) this.argument;
                String[] strArr = VoiceBloomIntroActivity.PERMISSIONS;
                try {
                    int visibility = 0;
                    if (info.count > 0) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    ((LinearLayout) introActivity.binding.countLayout).setVisibility(visibility);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            case 17: {
                // For each purchase: handles it, looks up product details by its first product id,
                // logs analytics events for matching ids, and reports revenue to AppsFlyer.
                VoiceBloomMainActivity bloomMainActivity = (VoiceBloomMainActivity) this.target;
                List list2 = (List) this.argument;
                int i = VoiceBloomMainActivity.REQUEST_CODE;
                List list3 = list2;
                Iterator iterator = list3.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();

                    // Each purchase has its own try, so one failure does not stop the rest.
                    try {
                        bloomMainActivity.handlePurchase(purchase, true, false);
                        ProductDetails result = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials((String) purchase.getProducts().get(0));

                        if (result != null) {
                            if (result.getProductId().equals("")) {
                                bloomMainActivity.logAnalyticsEvent(new Bundle(), "vb_ruby20_call");
                            } else if (result.getProductId().equals("")) {
                                bloomMainActivity.logAnalyticsEvent(new Bundle(), "vb_ruby40_call");
                            }

                            // Micros are divided by one million; for example 1990000 micros gives
                            // 1.99 in the offer's currency.
                            double d = result.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0d;
                            String str6 = result.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // The order id is added only when present; currency and revenue are
                            // always included.
                            if (purchase.getOrderId() != null) {
                                hashMap.put("af_content_id", purchase.getOrderId());
                            }
                            hashMap.put("af_currency", str6);
                            hashMap.put("af_revenue", Double.valueOf(d));
                            AppsFlyerLib.getInstance().logEvent(bloomMainActivity.getApplicationContext(), "af_purchase", hashMap);
                        }

                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                return;

            }
            case 18: {
                // Cases 18 to 20 forward the candidate, the removed candidates or the close reason
                // to the signaling events.
                VoiceBloomSignalingManager.notifyRemoteIceCandidate((VoiceBloomSignalingManager.SignalingEvents) this.target,
                        (IceCandidate) this.argument);
                return;
            }
            case 19: {
                VoiceBloomSignalingManager.notifyIceCandidatesRemoved((VoiceBloomSignalingManager.SignalingEvents) this.target,
                        (IceCandidate[]) this.argument);
                return;
            }
            case 20: {
                VoiceBloomSignalingManager.notifyChannelClose((VoiceBloomSignalingManager.SignalingEvents) this.target,
                        (String) this.argument);
                return;
            }
            case 21: {
                WeiCpt weiCpt = (WeiCpt) this.target;
                com.mbridge.msdk.config.component.wei.model.a aVar = (com.mbridge.msdk.config.component.wei.model.a) this.argument;
                WeiCpt.s(weiCpt, aVar);
                return;
            }
            case 22: {
                // Cancels the store when the updater's future value is a ValueParser; otherwise
                // passes the worker's foreground info future into it.
                ForegroundUpdater updater = (ForegroundUpdater) this.target;
                WorkResultStore workResultStore = (WorkResultStore) this.argument;
                if (!(updater.future.value instanceof ValueParser)) {
                    workResultStore.setFuture(updater.worker.getForegroundInfoAsync());
                } else {
                    workResultStore.cancel(true);
                }

                return;
            }
            case 23: {
                // Cancels the store only when the runner's future value is a ValueParser;
                // otherwise does nothing.
                WorkRunner runner = (WorkRunner) this.target;
                FutureBase w2Var = (WorkResultStore) this.argument;
                if (runner.future.value instanceof ValueParser) {
                    w2Var.cancel(true);
                }
                return;
            }
            case 24: {
                // Attaches the handle only when the listener has not completed, storing it before
                // register is called.
                CoroutineHolder jobCancellationListener = (CoroutineHolder) this.target;
                JobHandle disposableHandle = (JobHandle) this.argument;

                if (!jobCancellationListener.completed) {
                    jobCancellationListener.handle = disposableHandle;
                    disposableHandle.register(jobCancellationListener);
                }
                return;
            }
            case 25: {
                com.mbridge.msdk.config.component.info.provider.subprovider.a aVar2 = (com.mbridge.msdk.config.component.info.provider.subprovider.a) this.target;
                com.mbridge.msdk.config.component.info.provider.listener.a aVar3 = (com.mbridge.msdk.config.component.info.provider.listener.a) this.argument;
                com.mbridge.msdk.config.component.info.provider.subprovider.a.d(aVar2, aVar3);
                return;
            }
            case 26: {
                com.applovin.impl.adview.a.E((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                return;
            }
            case 27: {
                com.applovin.impl.adview.a.P((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            }
            case 28: {
                com.applovin.impl.adview.a.L((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.argument);
                return;
            }
            // Any type not matched above passes the file and string to a static helper.
            default: {
                com.vungle.ads.internal.session.b.a((File) this.target, (String) this.argument);
                return;
            }
        }
    }
}
