/*
 * Message handler for a banner controller. It either shows an already loaded banner ad or asks the
 * controller to load again. Showing runs a fixed sequence of checks: a banner view exists, the
 * load has finished, the view is active, and the previous result is not due for a reload. It then
 * clears the banner, checks that its measured height is large enough, and builds the ad view sized
 * to the measured frame. It may also place an extra overlay ad, and it records when the ad was
 * shown. Each failed check reports an AdError through the controller and stops.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.BannerAdView;
import com.tnkfactory.ad.Logger;

public final class LoadHandlerCallback implements Handler.Callback {
    public final BannerAdImpl controller;
    public final Context context;

    public LoadHandlerCallback(BannerAdImpl ctrl, Context ctx) {
        controller = ctrl;
        context = ctx;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // A what of 0 shows the loaded ad and a what of 1 forces a fresh load. Any other code
        // returns false, so the Handler's own handleMessage still gets the message.
        switch (msg.what) {
            case 0:
                processLoadResult(controller, context);
                return true;
            case 1:
                controller.load(context, true);
                return true;
            default:
                return false;
        }
    }

    /**
     * The checks run in this order and the first failure wins, so a paused view with an unfinished
     * load reports FAIL_SHOW_BEFORE_LOAD, not FAIL_BANNER_ON_PAUSE.
     */
    private static void processLoadResult(BannerAdImpl ctrl, Context ctx) {
        if (ctrl.bannerView == null) {
            ctrl.reportError(ctrl.bannerView, AdError.FAIL_SYSTEM);
            return;
        }
        if (ctrl.loadState != 2) {
            ctrl.reportError(ctrl.bannerView, AdError.FAIL_SHOW_BEFORE_LOAD);
            return;
        }
        if (ctrl.viewState == 0) {
            ctrl.reportError(ctrl.bannerView, AdError.FAIL_BANNER_ON_PAUSE);
            Logger.d(StringTable.decryptString("e4790f98ec43d163f26c24413bfc3bf09adb160a214186"));
            return;
        }
        // resultTime is set only after a successful display further down. A banner that was
        // already shown and whose reload is now due is reloaded instead of being shown again.
        if (ctrl.resultTime > 0L && ctrl.isLoadDue(ctx)) {
            ctrl.load(ctx, true);
            return;
        }
        BannerAdView view = ctrl.bannerView;
        if (view.getChildCount() > 0) {
            view.removeAllViews();
        }
        ctrl.loadStartTime = ctrl.adData.delay;
        FadeAnimator anim = ctrl.refreshThread;
        if (anim != null) {
            // If a refresh thread exists, the next refresh is scheduled one second out, even when
            // the ad style below ends processing early.
            anim.scheduleRefresh(1000L);
        }
        AdData2 adData = ctrl.adData;
        // Styles below 26 stop here without an error, after the banner has been cleared.
        if (adData == null || adData.adStyle < 26) {
            return;
        }
        view.removeAllViews();
        float minH = (adData.adStyle == 90) ? 100.0F : 50.0F;
        // Unit 1 is density-independent pixels. For example, style 90 needs 100 dp, which is 200
        // px at density 2.0, so the measured height must be at least 170 px. Other styles need 50
        // dp, which is 85 px at that density.
        int deviceMinH = (int) TypedValue.applyDimension(1, minH, view.getResources().getDisplayMetrics());
        // The banner must offer at least 85% of the required height
        if (ctrl.measuredHeight < (float)deviceMinH * 0.85F) {
            BannerAdView bv = ctrl.bannerView;
            if (minH == 50.0F) {
                ctrl.reportError(bv, AdError.FAIL_BANNER_HEIGHT_50DP);
            } else {
                ctrl.reportError(bv, AdError.FAIL_BANNER_HEIGHT_100DP);
            }
            // A height failure reports the specific 50 dp or 100 dp error, destroys the controller
            // and then also reports FAIL_AD_FRAME.
            ctrl.onDestroy();
            ctrl.reportError(ctrl.bannerView, AdError.FAIL_AD_FRAME);
            return;
        }
        // Adding 0.5 before the int cast rounds non-negative sizes to the nearest pixel, so 320.6
        // becomes 321. layoutMode and retryCount then serve as the width and height of the layout
        // params below.
        adData.layoutMode = (int)((double)ctrl.measuredWidth + 0.5);
        adData.retryCount = (int)((double)ctrl.measuredHeight + 0.5);
        AdViewBase baseView = AdViewCreator.create(ctx, adData);
        // Only a view that was created and reports loaded is attached. Anything else ends with
        // FAIL_AD_FRAME.
        if (baseView != null && baseView.loaded) {
            baseView.eventListener = new BannerEventForwarder(ctrl);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(adData.layoutMode, adData.retryCount);
            // Rule 13 is CENTER_IN_PARENT, so the ad sits centered inside the banner.
            lp.addRule(13);
            ctrl.bannerView.addView(baseView, lp);
            // Any exception while placing the extra ad is caught and ignored, so the main banner
            // still gets its video host and timestamp below. One example is a ClassCastException
            // when there is no native container and the context is not an Activity.
            try {
                if (adData.extAd != null && !ctrl.isSameTask(ctx)) {
                    AdData2 extData = adData.extAd;
                    SizeInfo si = BizUtils.getDisplaySize(ctx);
                    // In portrait the width is used; otherwise 90% of the height is used. A
                    // 1080x1920 screen gives 1080, and 1920x1080 gives 972. Width and height both
                    // get w.
                    int w = si.width < si.height ? si.width : (int)((float)si.height * 0.9F);
                    extData.layoutMode = (int)((double)w + 0.5);
                    extData.retryCount = w;
                    AnimatedAdView animView = null;
                    Exception ex;
                    int savedState = AnimatedAdView.INITIAL_STATE;
                    try {
                        System.currentTimeMillis();
                        AnimatedAdView created = new AnimatedAdView(ctx, extData);
                        if (extData.adType == 4) {
                            created.prepare();
                        }
                        animView = created;
                    } catch (Exception e) {
                        ex = e;
                        ex.printStackTrace();
                    }
                    // An extra ad that failed to build or did not load is dropped without
                    // reporting an error.
                    if (animView != null && animView.loaded) {
                        animView.setTag("ext_ad");
                        ViewGroup nativeContainer = ctrl.nativeContainer;
                        if (nativeContainer == null) {
                            // No host container: attach to the activity's content view
                            FrameLayout content = (FrameLayout)((ViewGroup)((Activity)ctx).getWindow().getDecorView())
                                    .findViewById(android.R.id.content);
                            // A tagged overlay left from an earlier display is removed first, so
                            // repeated shows do not stack overlays on the content view.
                            View stale = content.findViewWithTag("ext_ad");
                            if (stale != null) {
                                content.removeView(stale);
                            }
                            // The overlay spans the full width and wraps its content height.
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-1, -2);
                            if (ctrl.adData.position.equals("TOP")) {
                                // Gravity 48 is TOP and 80 is BOTTOM, so any position other than
                                // "TOP" pins the overlay to the bottom.
                                flp.gravity = 48;
                            } else {
                                flp.gravity = 80;
                            }
                            content.addView(animView, flp);
                        } else {
                            nativeContainer.findViewWithTag("ext_ad");
                            ViewGroup container = ctrl.nativeContainer;
                            if (container != null) {
                                // A host container keeps only the new overlay, because all of its
                                // previous children are removed.
                                container.removeAllViews();
                                ctrl.nativeContainer.addView(animView);
                            }
                        }
                    }
                } else {
                    Log.d("BannerAdImpl", "ext_ad null");
                }
            } catch (Exception exc) {
            }
            if (adData.useVideo) {
                // Video ads get a LayoutHolder holding the controller and the banner's layout
                // params.
                baseView.adHost = new LayoutHolder(ctrl, lp);
            }
            PrefStore store = PrefStore.getInstance(ctx);
            String key = ctrl.key;
            // The saved timestamp and resultTime are what the reload check near the top of this
            // method reads on the next show.
            store.saveTimestampFor(key);
            ctrl.resultTime = System.currentTimeMillis();
        } else {
            ctrl.reportError(ctrl.bannerView, AdError.FAIL_AD_FRAME);
        }
    }
}
