/*
 * Watches a view and runs a success action once the view has stayed visible enough for long
 * enough. Scroll, layout and window-focus callbacks on the view's ViewTreeObserver each re-check
 * visibility. A passing check starts a countdown on a main-looper Handler, and a failing check
 * cancels it, so the action fires only if no check fails during the countdown. Firing, cancel or
 * the view detaching from its window each lead to release, which stops the countdown and
 * unregisters the observer listeners. After release, checks return at once.
 */
package com.talralin.ads.mediation.tracker;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talralin.util.ADXLogUtil;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewabilityTracker {

    private static final String TAG = "ViewabilityTracker";

    private final View targetView;
    /**
     * Compared against visible area divided by total area, so 0.5 means half the view must be on
     * screen.
     */
    private final double visibilityThreshold;
    private final long durationMillis;
    private final Runnable successAction;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Flipped by release with getAndSet, so its cleanup runs at most once however often release is
     * called.
     */
    private final AtomicBoolean isReleased = new AtomicBoolean(false);

    /**
     * Tracks whether exposureSuccessfulTask is posted, so repeated passing checks neither post it
     * twice nor restart the countdown.
     */
    private boolean isTimerRunning = false;

    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    /**
     * A fraction, not a percentage: 0.5 means 50% of the area.
     */
    private static final double THRESHOLD_PERCENT = 0.5;
    private static final long DURATION_MS = 1000;

    public ViewabilityTracker(View target, double threshold, long durationMs, Runnable action) {
        this.targetView = target;
        this.visibilityThreshold = threshold;
        this.durationMillis = durationMs;
        this.successAction = action;

        initListeners();
    }

    /**
     * Defaults to half the area visible for one second.
     */
    public ViewabilityTracker(View target, Runnable action) {
        this.targetView = target;
        this.successAction = action;

        this.visibilityThreshold = THRESHOLD_PERCENT;
        this.durationMillis = DURATION_MS;

        initListeners();
    }

    private void initListeners() {
        // Listeners are kept in fields so release can remove the same instances it added.
        scrollListener = () -> checkViewability();
        layoutListener = () -> checkViewability();
        focusChangeListener = (hasFocus) -> {
            checkViewability();
        };

        ViewTreeObserver observer = targetView.getViewTreeObserver();
        observer.addOnScrollChangedListener(scrollListener);
        observer.addOnGlobalLayoutListener(layoutListener);
        observer.addOnWindowFocusChangeListener(focusChangeListener);

        // Detaching from the window releases the tracker for good, so reattaching does not resume
        // tracking.
        targetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                release();
            }
        });
    }

    public void cancel() {
        ADXLogUtil.i(TAG, "Viewability tracking canceled by external call.");
        release();
    }

    public boolean isActive() {
        return !isReleased.get();
    }

    public void release() {
        // Marks the tracker released before any cleanup, so checks that arrive during cleanup stop
        // at their first line.
        if (isReleased.getAndSet(true)) {
            return;
        }

        stopTimer();

        if (targetView == null) {
            return;
        }

        // Each removal is wrapped separately, so one that throws does not keep the others from
        // running.
        removeListenerSafe(this::removeScrollListener);
        removeListenerSafe(this::removeLayoutListener);
        removeListenerSafe(this::removeFocusListener);

        // Nulled so any later removal attempt skips them through the null checks.
        scrollListener = null;
        layoutListener = null;
        focusChangeListener = null;
    }

    private void checkViewability() {
        if (isReleased.get()) return;

        boolean isVisible = isViewVisibleEnough();

        if (isVisible) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    private boolean isViewVisibleEnough() {
        if (targetView == null) {
            ADXLogUtil.d(TAG, "Visibility False: Target view is null");
            return false;
        }

        // isShown is false when this view or any ancestor is not VISIBLE or the view is not
        // attached.
        if (!targetView.isShown()) {
            ADXLogUtil.d(TAG, "Visibility False: View or its parent is not visible (GONE/INVISIBLE)");
            return false;
        }

        if (!targetView.hasWindowFocus()) {
            ADXLogUtil.d(TAG, "Visibility False: Window has lost focus (Screen off or App backgrounded)");
            return false;
        }

        if (targetView.getAlpha() <= 0) {
            ADXLogUtil.d(TAG, "Visibility False: View alpha is 0.0");
            return false;
        }

        Rect rect = new Rect();
        boolean isReallyVisible = targetView.getGlobalVisibleRect(rect);

        if (!isReallyVisible) {
            ADXLogUtil.d(TAG, "Visibility False: View is completely out of the visible screen bounds");
            return false;
        }

        // Products are taken in long so large widths times heights cannot overflow int.
        long visibleArea = (long) rect.width() * rect.height();
        long totalArea = (long) targetView.getWidth() * targetView.getHeight();

        // A zero-size view would divide by zero below, so it counts as not visible.
        if (totalArea <= 0) {
            ADXLogUtil.d(TAG, "Visibility False: View dimensions are 0");
            return false;
        }

        // Example: a 200x100 view with a 200x60 visible rect gives 12000 / 20000 = 0.6, which
        // meets a 0.5 threshold.
        double exposedRatio = (double) visibleArea / totalArea;

        if (exposedRatio >= visibilityThreshold) {
            ADXLogUtil.d(TAG, String.format(java.util.Locale.US, "Visibility True: Criteria satisfied (%.2f%% exposed)", exposedRatio * 100));
            return true;
        } else {
            ADXLogUtil.d(TAG, String.format(java.util.Locale.US, "Visibility False: Insufficient area (%.2f%% < %.0f%%)",
                    exposedRatio * 100, visibilityThreshold * 100));
            return false;
        }
    }

    private void removeScrollListener() {
        ViewTreeObserver obs = targetView.getViewTreeObserver();
        if (obs.isAlive() && scrollListener != null) {
            obs.removeOnScrollChangedListener(scrollListener);
        }
    }

    private void removeLayoutListener() {
        ViewTreeObserver obs = targetView.getViewTreeObserver();
        if (obs.isAlive() && layoutListener != null) {
            obs.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private void removeFocusListener() {
        ViewTreeObserver obs = targetView.getViewTreeObserver();
        if (obs.isAlive() && focusChangeListener != null) {
            obs.removeOnWindowFocusChangeListener(focusChangeListener);
        }
    }

    private void removeListenerSafe(Runnable task) {
        try {
            task.run();
        } catch (Exception e) {
            ADXLogUtil.e(TAG, "Listener removal failed: " + e.getMessage());
        }
    }

    /**
     * Runs on the main looper once the countdown ends. The release that follows stops further
     * checks, so the action runs at most once.
     */
    private final Runnable exposureSuccessfulTask = new Runnable() {
        @Override
        public void run() {
            if (successAction != null) {
                successAction.run();
            }
            ADXLogUtil.i(TAG, "Viewability criteria met: Impression captured (Threshold: "
                    + (visibilityThreshold * 100) + "%, Duration: " + durationMillis + "ms)");
            release();
        }
    };

    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            ADXLogUtil.d(TAG, "Viewability Timer STARTED: Waiting for " + durationMillis + "ms...");
            // The countdown restarts with the full duration only after stopTimer has cleared the
            // flag.
            handler.postDelayed(exposureSuccessfulTask, durationMillis);
        }
    }

    private void stopTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            ADXLogUtil.d(TAG, "Viewability Timer STOPPED: Criteria no longer met or view detached.");
            // Removing the callback cancels a pending countdown. Time already spent visible is not
            // kept.
            handler.removeCallbacks(exposureSuccessfulTask);
        }
    }
}
