/*
 * Drives a banner ad inside a BannerAdView: it requests ad data, tracks whether the banner is
 * resumed, paused or destroyed, watches screen and view visibility, and sizes the content in
 * measure. The constructor starts a DispatchRunnable worker and a Handler with a
 * LoadHandlerCallback. load, onResume and isShownOnScreen ask that worker for refreshes or later
 * visibility rechecks, and onDestroy stops the worker and clears the handler. hiddenSince marks
 * when the banner stopped being seen; a banner seen again or resumed after being hidden at least
 * maxHiddenMillis gets a refresh instead of counting as shown.
 */
package com.tnkfactory.ad.pub;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.BannerAdView;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.NativeViewBinder;

import java.util.List;

public final class BannerAdImpl extends AdBase {
    public final BannerAdView bannerView;
    public final int deviceWidth, deviceHeight;
    /**
     * Size the ad content should occupy, written by measure; the size measure returns can be
     * larger.
     */
    public float measuredWidth, measuredHeight;
    public final float maxWidthPx, tallWidthPx, minHeightPx;
    // 1 = resumed, 0 = paused, 3 = destroyed
    public int viewState = 1;
    public Handler handler = null;
    public DispatchRunnable refreshThread = null;
    /**
     * hiddenSince is 0 while the banner is seen, otherwise the epoch ms when it was first found
     * hidden, paused or with the screen off.
     */
    public long loadStartTime = 0L, lastRequestTime = 0L, hiddenSince = 0L;
    /**
     * load sets maxHiddenMillis to 30 minutes; before that it is 0, so any non-zero hiddenSince
     * already counts as hidden too long.
     */
    public long maxHiddenMillis = 0L, resultTime = 0L;
    public PlayerPreDrawListener preDrawListener = null;
    public ViewGroup nativeContainer = null;

    public BannerAdImpl(AdItem adItem, String placementId) {
        super(placementId);
        this.bannerView = (BannerAdView) adItem;
        SizeInfo sizeInfo = ViewUtils.getScreenSize(this.bannerView.getContext());
        this.deviceWidth = sizeInfo.width;
        this.deviceHeight = sizeInfo.orientation;
        DisplayMetrics metrics = this.bannerView.getResources().getDisplayMetrics();
        // Unit 1 is COMPLEX_UNIT_DIP, so these are 320, 360 and 50 dp in pixels for this screen,
        // truncated to whole pixels; 360 dp serves as the width cap for wide images.
        this.maxWidthPx = (int) TypedValue.applyDimension(1, 320.0F, metrics);
        this.tallWidthPx = (int) TypedValue.applyDimension(1, 360.0F, metrics);
        this.minHeightPx = (int) TypedValue.applyDimension(1, 50.0F, metrics);
        Context ctx = this.bannerView.getContext();
        this.state = 0;
        this.refreshThread = new DispatchRunnable(this, ctx);
        this.handler = new Handler(new LoadHandlerCallback(this, ctx));
        this.refreshThread.start();
    }

    /**
     * Wraps tv in a transparent RelativeLayout as a right-aligned, vertically centered single-line
     * label with 7 dp side padding, 15 sp text and a GradientDrawable background, then slides it
     * in horizontally over 200 ms.
     */
    public static RelativeLayout wrapLabel(Context ctx, TextView tv) {
        RelativeLayout layout = new RelativeLayout(ctx);
        layout.setBackgroundColor(0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv.setLayoutParams(params);
        tv.setPadding((int) TypedValue.applyDimension(1, 7.0F, ctx.getResources().getDisplayMetrics()), 0,
                (int) TypedValue.applyDimension(1, 7.0F, ctx.getResources().getDisplayMetrics()), 0);
        // Gravity 17 is CENTER, meaning both vertical and horizontal centering.
        tv.setGravity(17);
        tv.setMaxEms(7);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setTextColor(ViewUtils.createColorStateList(
                "0xFFFFFFFF", "0xFF006B00"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        tv.setText(AdLabels.getInstance().labelText);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ViewUtils.createColorStateList(
                "0xFF00BF00", "0xFF008F00"));
        tv.setBackground(bg);
        // tv is set INVISIBLE first, so the check below always passes and the slide-in animation
        // is attached before tv turns VISIBLE.
        tv.setVisibility(View.INVISIBLE);
        layout.addView(tv);
        if (tv.getVisibility() != 0) {
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
            anim.setDuration(200L);
            anim.setAnimationListener(new FadeInListener(tv));
            tv.setAnimation(anim);
            tv.setVisibility(View.VISIBLE);
            layout.setOnClickListener(null);
        }
        return layout;
    }

    /**
     * Sets the destroyed state first, so later load calls fail with FAIL_INVALID_STATE. It then
     * stops the worker, drops every pending handler message and removes any pre-draw listener
     * added by onResume.
     */
    @Override
    public final void onDestroy() {
        this.viewState = 3;
        if (this.refreshThread != null) {
            this.refreshThread.quitSafely();
            this.refreshThread = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (this.bannerView == null) return;
        ViewTreeObserver vto = this.bannerView.getViewTreeObserver();
        if (vto == null) return;
        if (this.preDrawListener != null) {
            vto.removeOnPreDrawListener(this.preDrawListener);
            this.preDrawListener = null;
        }
    }

    /**
     * With the screen off, or with the banner's parent out of view, it records hiddenSince and
     * asks for a recheck in 1 s. When the banner comes back into view after being hidden at least
     * maxHiddenMillis, it requests a refresh and still returns false. The method is synchronized
     * on this instance, so concurrent callers update hiddenSince one at a time.
     */
    public final synchronized boolean isShownOnScreen(Context ctx) {
        boolean showing = false;
        boolean interactive = false;
        try {
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            // If PowerManager cannot be read, interactive stays false and the banner counts as
            // hidden.
            interactive = pm.isInteractive();
        } catch (Exception ignored) {
        }
        if (!interactive) {
            if (this.hiddenSince == 0L) {
                this.hiddenSince = System.currentTimeMillis();
            }
            if (this.refreshThread != null) {
                this.refreshThread.scheduleVisibilityCheck(1000L);
            }
            return false;
        }
        if (this.bannerView != null) {
            try {
                Rect rect = new Rect();
                // getLocalVisibleRect is false when no part of the parent is on screen; a null
                // parent throws and lands in the catch below.
                boolean visible = ((ViewGroup) this.bannerView.getParent()).getLocalVisibleRect(rect);
                if (visible) {
                    // With maxHiddenMillis at 1,800,000, a banner hidden for 31 minutes (1,860,000
                    // ms) triggers a refresh and showing stays false, while one hidden for 5
                    // minutes counts as shown.
                    if (this.hiddenSince > 0L && System.currentTimeMillis() - this.hiddenSince >= this.maxHiddenMillis) {
                        if (this.refreshThread != null) {
                            this.refreshThread.requestRefresh();
                        }
                    } else {
                        showing = true;
                    }
                    this.hiddenSince = 0L;
                } else {
                    // Only the first hidden check sets the time, so the 1 s rechecks keep the
                    // original start.
                    if (this.hiddenSince == 0L) {
                        this.hiddenSince = System.currentTimeMillis();
                    }
                    if (this.refreshThread != null) {
                        this.refreshThread.scheduleVisibilityCheck(1000L);
                    }
                }
            } catch (NullPointerException e) {
                if (this.viewState == 3) {
                    Logger.e(StringCache.decryptString("e4790f98ec43d163f26c24413bfc3bf08edf100d2b57d18c1419"));
                } else {
                    Logger.e(StringCache.decryptString("e4790f98ec43d163f26c24413bfc3bf08edf100d364ad18c1417b86c5ff6a935305ccf59a28323f65f328c4abb"));
                }
            }
        }
        return showing;
    }

    /**
     * Takes the pid of the first running app process on API 29 and above, or the id of the top
     * running task below that. It reads the string stored under __tnk_202301_ in __tnk_pub__, then
     * passes the new id to saveTokenLocal. It returns whether the new id equals the value read
     * before that call.
     */
    public final boolean isSameTask(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        String taskId;
        if (Build.VERSION.SDK_INT >= 29) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            taskId = String.valueOf(appProcesses.get(0).pid);
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            taskId = String.valueOf(tasks.get(0).id);
        }
        Log.d("BannerAdImpl", "taskId : " + taskId);
        String savedTaskId = PrefStore.getInstance(this.bannerView.getContext()).context
                .getSharedPreferences("__tnk_pub__", 0).getString("__tnk_202301_", "");
        PrefStore.getInstance(this.bannerView.getContext()).saveTokenLocal(taskId);
        return taskId.equals(savedTaskId);
    }

    /**
     * Acts only on a resumed banner, so repeated pauses do nothing. It starts hidden timing if
     * that is not already running, drops callbacks pending on refreshThread.kind and stops any
     * animation on the first child.
     */
    @Override
    public final void onPause() {
        if (this.viewState == 1) {
            this.viewState = 0;
            if (this.hiddenSince == 0L) {
                this.hiddenSince = System.currentTimeMillis();
            }
            if (this.refreshThread != null && this.refreshThread.kind != null) {
                this.refreshThread.kind.removeCallbacksAndMessages(null);
            }
            if (this.bannerView.getChildAt(0) != null) {
                this.bannerView.getChildAt(0).clearAnimation();
            }
        }
    }

    /**
     * Needs a placement id and a paused banner; with no ad loaded, only viewState changes. With an
     * ad loaded, a banner hidden too long is refreshed. Otherwise a shown parent gets a visibility
     * check in 300 ms, and a hidden, null or non-ViewGroup parent gets a PlayerPreDrawListener on
     * the banner's view tree observer.
     */
    @Override
    public final void onResume() {
        if (!hasPlacementId()) return;
        if (this.viewState == 0) {
            this.viewState = 1;
            if (this.state == 2 && this.refreshThread != null) {
                if (this.hiddenSince > 0L && System.currentTimeMillis() - this.hiddenSince >= this.maxHiddenMillis) {
                    this.refreshThread.requestRefresh();
                } else if (this.bannerView != null) {
                    ViewParent parent = this.bannerView.getParent();
                    try {
                        if (((ViewGroup) parent).isShown()) {
                            this.refreshThread.scheduleVisibilityCheck(300L);
                        } else {
                            // Throwing sends a parent that is not shown into the same branch as a
                            // null or wrongly typed parent.
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        ViewTreeObserver vto = this.bannerView.getViewTreeObserver();
                        this.preDrawListener = new PlayerPreDrawListener(this, true);
                        vto.addOnPreDrawListener(this.preDrawListener);
                    }
                }
                this.hiddenSince = 0L;
            }
        }
    }

    /**
     * The checks run in order, and the first that fails reports its error to the listener: no
     * placement id, no banner view, destroyed, a load already running, then an active cooldown
     * after an earlier request. The cooldown case also asks the worker for a refresh in 20 s.
     */
    @Override
    public final void load(Context ctx, boolean skipImpression) {
        if (!hasPlacementId()) {
            notifyError(this.bannerView, AdError.FAIL_NO_PLACEMENT_ID);
        } else if (this.bannerView == null) {
            notifyError(this.bannerView, AdError.FAIL_SYSTEM);
        } else if (this.viewState == 3) {
            notifyError(this.bannerView, AdError.FAIL_INVALID_STATE);
        } else if (this.state == 1) {
            notifyError(this.bannerView, AdError.FAIL_DUP_LOAD);
        } else if (this.lastRequestTime > 0L && !isCooldownOver(ctx)) {
            if (this.refreshThread != null) {
                this.refreshThread.scheduleRefresh(20000L);
            }
            notifyError(this.bannerView, AdError.FAIL_CANCELED);
        } else {
            // Marks the load as running, drops the old data, clears the timers, sets the hidden
            // limit to 30 minutes (1,800,000 ms) and removes queued worker callbacks before the
            // request goes out.
            this.state = 1;
            this.adInfo = null;
            this.loadStartTime = 0L;
            this.resultTime = 0L;
            this.maxHiddenMillis = 30L * 60L * 1000L;
            if (this.refreshThread != null && this.refreshThread.kind != null) {
                this.refreshThread.kind.removeCallbacksAndMessages(null);
            }
            AdLoader3 loader = new AdLoader3(ctx);
            loader.requestAd(this.placementId, 4, skipImpression, new LoadCallback(this));
        }
    }

    @Override
    public final void bindNativeView(ViewGroup container, NativeViewBinder binder) {
        this.nativeContainer = container;
    }

    /**
     * Computes a height cap and a width cap, then resolves both against the measure specs. The
     * height cap is 50 dp, doubled for style 90. The width cap is 320 dp, or 360 dp when the image
     * is wider than 6.4:1 for style 26 or 3.2:1 for style 90; a 728x90 image has a ratio of about
     * 8.1, so style 26 gets 360 dp. measuredWidth and measuredHeight receive the content size, and
     * the returned pair is the outer width and height.
     */
    @Override
    public final int[] measure(int widthSpec, int heightSpec) {
        float maxHeight = this.minHeightPx;
        float maxWidth = this.maxWidthPx;
        if (this.adInfo != null) {
            int style = this.adInfo.adStyle;
            if (style == 90) {
                maxHeight = this.minHeightPx * 2.0F;
            }
            if (this.adInfo.imageWidth > 0 && this.adInfo.imageHeight > 0) {
                float ratio = (float) this.adInfo.imageWidth / this.adInfo.imageHeight;
                if (style == 26 && ratio > 6.4F) {
                    maxWidth = this.tallWidthPx;
                } else if (style == 90 && ratio > 3.2F) {
                    maxWidth = this.tallWidthPx;
                }
            }
        }
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // AT_MOST and UNSPECIFIED both use the cap as the height. EXACTLY limits the content to
        // the smaller of the spec and the cap but returns the full spec: EXACTLY 200 px with a 150
        // px cap gives measuredHeight 150 and a returned 200.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            this.measuredHeight = maxHeight;
        } else if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            this.measuredHeight = maxHeight;
        } else {
            this.measuredHeight = Math.min(heightSize, maxHeight);
            maxHeight = heightSize;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        float width;
        float fitWidth;
        // AT_MOST uses the whole offered width and UNSPECIFIED the device width. EXACTLY returns
        // the spec width but caps the content: EXACTLY 1080 px with an 840 px cap gives
        // measuredWidth 840 and a returned 1080.
        if (widthMode == View.MeasureSpec.AT_MOST) {
            width = widthSize;
            this.measuredWidth = width;
            fitWidth = width;
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            width = this.deviceWidth;
            this.measuredWidth = width;
            fitWidth = width;
        } else {
            width = widthSize;
            fitWidth = Math.min(width, maxWidth);
            this.measuredWidth = fitWidth;
        }
        // When deviceHeight is 0, the content width is capped in the AT_MOST and UNSPECIFIED cases
        // as well.
        if (this.deviceHeight == 0) {
            this.measuredWidth = Math.min(fitWidth, maxWidth);
        }
        return new int[]{(int) width, (int) maxHeight};
    }
}
