/*
 * A full-screen ad view that is placed into a LayoutHost, can close itself after adData.timeLimit
 * seconds, and is torn down through onStateChanged. attachTo adds the view, shows it and posts the
 * timer on touchController. onStateChanged cancels that timer, stops view animations, closes the
 * host either at once or through a posted ContainerHideTask, and sends the close tracking pings.
 * The back key is split between onKeyDown and onKeyUp through backKeyPressed, so only a press
 * followed by a release ends the ad. While media is playing, a close first asks the user through a
 * dialog.
 */
package com.tnkfactory.ad.pub;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.tnkfactory.ad.AdListener;

import java.util.ArrayList;
import java.util.Set;

public final class AdContainerView extends AdViewBase {
    /**
     * Result passed to onStateChanged when the back key closes the ad, taken from the ad data's
     * priority; a negative value makes back do nothing but the key is still consumed.
     */
    public final int backCloseType;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Pending auto-close runnable posted on touchController, kept so onStateChanged can remove it.
     */
    public AutoCloseTask hideTimer = null;
    /**
     * Set on back key down so that onKeyUp acts only on a release whose press this view also
     * received.
     */
    public boolean backKeyPressed = false;

    public AdContainerView(Context context, int totalWidth, int totalHeight, AdData2 apiResult) {
        super(context, totalWidth, totalHeight, apiResult, true);
        backCloseType = apiResult.priority;
    }

    @Override
    public void onStateChanged(int result, boolean notify) {

        // 비디오 중지 다이얼로그 추가
        if (mediaPlaying) {
            // While a video plays, the close is put off: the player is paused and a non-cancelable
            // dialog offers to close, with DialogClickListener given result and notify, or to
            // continue through ConfirmClickListener. The early return leaves the timer, animations
            // and host untouched. If no ToggleController is found under this key, the normal close
            // below runs instead.
            View t = contentView.findViewByKey(StringCache.decryptString("c77c179fed549e"));
            ToggleController videoWidget = t instanceof ToggleController ? (ToggleController) t : null;
            if (videoWidget != null) {
                videoWidget.mediaPlaying = false;
                videoWidget.pause();

                // 비디오 close 확인창
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle(Html.fromHtml(AdLabels.getInstance().closeConfirmMessage));
                alert.setMessage(AdLabels.getInstance().noRewardMessage);
                alert.setNegativeButton(Html.fromHtml(AdLabels.getInstance().closeVideoText),
                        new DialogClickListener(this, result, notify));
                alert.setPositiveButton(Html.fromHtml(AdLabels.getInstance().continueText), new ConfirmClickListener(videoWidget));
                alert.setCancelable(false);
                AlertDialog dialog = alert.create();
                dialog.show();

                return;
            }
        }

        // stop the animations of the views registered in the content view
        for (String key : (Set<String>) contentView.viewDirections.keySet()) {
            // Keys whose view can no longer be found are skipped.
            View view = contentView.findViewByKey(key);
            if (view != null) {
                String direction = (String) contentView.viewDirections.get(key);
                view.clearAnimation();
            }
        }
        // Clears loaded and removes the pending auto-close so that task cannot run after this
        // close.
        loaded = false;
        if (hideTimer != null) {
            touchController.removeCallbacks(hideTimer);
            hideTimer = null;
        }
        // With no enclosing LayoutHost, nothing is closed and no pings are sent.
        final LayoutHost container = findContainer(getParent());
        if (container != null) {
            container.setBackgroundColor(Color.TRANSPARENT);
            // Closes at once when notify is false, there is no out animation, or the result is
            // CLOSE_EXIT; onClose then gets result directly.
            if (!notify || outAnimation == null || result == AdListener.CLOSE_EXIT) {
                LayoutHost container1 = findContainer(getParent());
                if (container1 != null) container1.close();
                if (eventListener != null) eventListener.onClose(result);
            } else {

                // Otherwise the AnimationHandle children are hidden and the hide is posted as a
                // ContainerHideTask, so it runs later on the UI thread instead of inside this
                // call.
                ArrayList<View> handles = ViewUtils.findChildrenOfType(this, AnimationHandle.class);
                for (View handle : handles) {
                    handle.setVisibility(GONE);
                }

                ContainerHideTask hideTask = new ContainerHideTask(this, result);
                this.post(hideTask);
            }
            // Sends both tracking lists of eventTracks, each only when it is non-empty.
            AdData2 options = adData;
            if (options != null) {
                if (options.eventTracks != null && !adData.eventTracks.listeners.isEmpty())
                    AdCallbackDispatcher.getInstance().pingAll(adData.eventTracks.listeners);
                if (adData.eventTracks != null && !adData.eventTracks.pendingItems.isEmpty())
                    AdCallbackDispatcher.getInstance().pingAll(adData.eventTracks.pendingItems);
            }
        }
    }

    @Override
    public final void onAdReady() {
        // Adds an OrientationChangeListener for layout changes once the ad is ready.
        this.addOnLayoutChangeListener(new OrientationChangeListener(this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Insets are null until the view is part of a window; in that case an AttachStateListener
        // is added instead of padding now.
        WindowInsets insets = this.getRootWindowInsets();
        if (insets != null) {
            applyWindowInsetsPadding(this);
        } else {
            this.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }

    /**
     * Pads the view by the system window insets so its content stays clear of the system bars. It
     * does nothing for a null view or null insets.
     */
    public static void applyWindowInsetsPadding(View view) {
        if (view == null) {
            return;
        }

        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets != null) {
            int marginLeft = windowInsets.getSystemWindowInsetLeft();
            int marginTop = windowInsets.getSystemWindowInsetTop();
            int marginRight = windowInsets.getSystemWindowInsetRight();
            int marginBottom = windowInsets.getSystemWindowInsetBottom();

            view.setPadding(marginLeft, marginTop, marginRight, marginBottom);
        }
    }

    /**
     * Walks up the parent chain recursively and returns the first LayoutHost, or null once the
     * root is passed.
     */
    public static LayoutHost findContainer(ViewParent parent) {
        if (parent != null) {
            if ((parent instanceof LayoutHost)) {
                return (LayoutHost) parent;
            }
            return findContainer(parent.getParent());
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and only records it; the action happens on release.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            backKeyPressed = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && backKeyPressed) {
            backKeyPressed = false;
            if (backCloseType >= 0) {
                onStateChanged(backCloseType, true);
            }
            return true;
        }
        return false;
    }

    public void attachTo(LayoutHost parent) {
        // A wrapped host gets a centered FrameLayout sized by getViewSizeSdk35, and this view goes
        // inside it. Otherwise the view is added straight to the host.
        if (parent.wrapped) {
            int[] dimens = parent.getViewSizeSdk35();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dimens[0], dimens[1]);

            lp.gravity = Gravity.CENTER;
            FrameLayout panel = new FrameLayout(parent.getContext());
            panel.setLayoutParams(lp);
            parent.addView(panel);
            panel.addView(this);
        } else {
            parent.addView(this);
        }
        show2();
        // timeLimit is in seconds; for example, 15 posts the auto-close 15000 ms later, and 0 or
        // less sets no timer.
        long remaining = adData.timeLimit;
        if (remaining > 0L) {
            hideTimer = new AutoCloseTask(this);
            touchController.postDelayed(hideTimer, remaining * 1000L);
        }
    }
}
