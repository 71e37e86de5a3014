/*
 * Watches one view and runs a callback once, after the view has stayed at least a given fraction
 * on screen, with its window focused, for an unbroken period. Scroll, global-layout and
 * window-focus callbacks on the view tree all lead into checkViewability. That method starts a
 * one-shot main-looper timer when isViewVisibleEnough passes and cancels it when the check fails.
 * When the timer fires it runs successAction and then release(). Detaching the view or calling
 * cancel() also ends tracking through release(), and the isReleased flag turns every later check
 * into a no-op.
 */
package com.tellalin.adpie.sdk.tracker;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tellalin.adpie.sdk.util.AdPieLog;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A utility class that tracks the viewability of a target View based on impression standards.
 *
 * <p>By default this tracker requires 50% exposure for 1 second and manages
 * the lifecycle, scroll, layout, and window focus listeners automatically.
 *
 * <p>Usage Example:</p>
 * <pre class="prettyprint">{@code
 * new ViewabilityTracker(myView, 0.5, 1000, () -> {
 * Log.d("AdPie", "Impression captured!");
 * });
 * }</pre>
 *
 */
public class ViewabilityTracker {
    private static final String TAG = ViewabilityTracker.class.getSimpleName();

    /** Default minimum exposure ratio (0.5 = 50%). */
    private static final double THRESHOLD_PERCENT = 0.5;

    /** Default continuous exposure period in milliseconds. */
    private static final long DURATION_MS = 1000L;

    /** Minimum percentage (0.5 = 50%) of the view that must be on-screen. */
    private final double visibilityThreshold;

    /** How long (in milliseconds) the viewability criteria must be met continuously. */
    private final long durationMillis;

    /** The specific view instance being tracked. */
    private final View targetView;

    /** Callback to notify the SDK/App when the impression is successfully captured. */
    private final Runnable successAction;

    /** Main thread handler for scheduling the impression timer. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Internal state to prevent operations after release() to avoid memory leaks. */
    private final AtomicBoolean isReleased = new AtomicBoolean(false);

    /** Internal state to prevent multiple timer starts simultaneously. */
    private boolean isTimerRunning = false;

    /**
     * These listeners are kept in fields so release() can hand the same instances to the matching
     * remove calls, and they are nulled afterwards.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    /**
     * Standard constructor using the default criteria (50%, 1000ms).
     *
     * @param targetView    The view to track.
     * @param successAction The action to execute on successful impression.
     */
    public ViewabilityTracker(View targetView, Runnable successAction) {
        // targetView must be non-null, because initListeners dereferences it at once. Listeners
        // are attached here but no check runs yet, so the first evaluation waits for the next
        // scroll, layout or focus event.
        this.targetView = targetView;
        this.successAction = successAction;
        this.visibilityThreshold = THRESHOLD_PERCENT; // 50% exposure rate
        this.durationMillis = DURATION_MS; // Continuous exposure period of at least 1 second
        initListeners();
    }

    /**
     * Custom constructor allowing manual adjustment of threshold and duration.
     *
     * @param targetView          The view to track.
     * @param visibilityThreshold Visibility rate required (0.0 to 1.0).
     * @param durationMillis      Time required in milliseconds.
     * @param successAction       The action to execute on successful impression.
     */
    public ViewabilityTracker(View targetView, double visibilityThreshold, long durationMillis, Runnable successAction) {
        // There is no range check. A threshold of 0 passes any view with a non-empty visible rect,
        // a threshold above 1.0 can never pass, and durationMillis goes straight to postDelayed.
        this.targetView = targetView;
        this.visibilityThreshold = visibilityThreshold;
        this.durationMillis = durationMillis;
        this.successAction = successAction;
        initListeners();
    }

    /**
     * Initializes global layout, scroll, and focus listeners on the target view's ViewTreeObserver.
     */
    private void initListeners() {
        // Scrolling and layout changes can move the view into or out of the viewport, so both
        // simply re-run the central check.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() { checkViewability(); }
        };

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() { checkViewability(); }
        };

        // Add an OnWindowFocusChangeListener to detect screen lock, screen on/off, or app backgrounding.
        // This ensures that 'exposure' is only counted when the window is truly in the foreground
        // and the user can see the content, preventing invalid impressions caused by
        // 'Background Viewing' or 'Screen Off' states.
        focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                handleFocusChange(hasFocus);
            }
        };

        // Register listeners on the target view to detect viewability changes.
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        // All three listeners are registered on the observer the view has when the constructor
        // runs.
        observer.addOnScrollChangedListener(scrollListener);
        observer.addOnGlobalLayoutListener(layoutListener);
        observer.addOnWindowFocusChangeListener(focusChangeListener);

        // Detaching ends tracking for good: release() sets isReleased and nothing resets it, so
        // reattaching the view does not resume the countdown.
        targetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {}
            @Override public void onViewDetachedFromWindow(View v) { release(); }
        });
    }

    /**
     * Core logic to calculate the area exposed on-screen.
     * Returns true if both the area ratio and view state (visibility/focus) meet the criteria.
     */
    private boolean isViewVisibleEnough() {
        // [Diagnostic: 1] Target view is null
        if (targetView == null) {
            AdPieLog.d(TAG, "Visibility False: Target view is null");
            return false;
        }

        // [Diagnostic: 2] Internal visibility (GONE/INVISIBLE) or hierarchy visibility
        if (!targetView.isShown()) {
            AdPieLog.d(TAG, "Visibility False: View or its parent is not visible (GONE/INVISIBLE)");
            return false;
        }

        // [Diagnostic: 3] Window focus (Screen Lock / Background)
        // Stop timer and wait if the screen is locked or the app is minimized.
        if (!targetView.hasWindowFocus()) {
            AdPieLog.d(TAG, "Visibility False: Window has lost focus (Screen off or App backgrounded)");
            return false;
        }

        // [Diagnostic: 4] Transparency check (Alpha 0.0f means completely hidden)
        if (targetView.getAlpha() <= 0.0f) {
            AdPieLog.d(TAG, "Visibility False: View alpha is 0.0");
            return false;
        }

        // [Diagnostic: 5] Core geometric calculation
        Rect globalRect = new Rect();
        // getGlobalVisibleRect fills in the clipped on-screen rect and returns false when none of
        // the view is visible, which falls through to the final false.
        if (targetView.getGlobalVisibleRect(globalRect)) {
            // Both areas are widened to long before multiplying so large sizes cannot overflow
            // int. Example: a 320×50 view with a 320×30 visible rect gives 9600/16000 = 0.6, which
            // meets a 0.5 threshold.
            long totalArea = (long) targetView.getWidth() * targetView.getHeight();
            long visibleArea = (long) globalRect.width() * globalRect.height();

            // This guards the division below, so a zero-width or zero-height view never counts as
            // visible.
            if (totalArea <= 0) {
                AdPieLog.d(TAG, "Visibility False: View dimensions are 0");
                return false;
            }

            double ratio = (double) visibleArea / totalArea;
            if (ratio >= visibilityThreshold) {
                // If the area threshold is met, return true
                AdPieLog.d(TAG, String.format(Locale.US, "Visibility True: Criteria satisfied (%.2f%% exposed)", ratio * 100));
                return true;
            } else {
                AdPieLog.d(TAG, String.format(Locale.US, "Visibility False: Insufficient area (%.2f%% < %.0f%%)", ratio * 100, visibilityThreshold * 100));
                return false;
            }
        }

        // [Diagnostic: 6] getGlobalVisibleRect returned false
        AdPieLog.d(TAG, "Visibility False: View is completely out of the visible screen bounds");
        return false;
    }

    /**
     * Called when the window focus changes.
     * This ensures that the threshold / duration logic is paused whenever the user
     * cannot physically see the ad (e.g., phone locked, app in background, or another window on top).
     *
     * @param hasWindowFocus True if the window is in the foreground, false when locked or backgrounded.
     */
    private void handleFocusChange(boolean hasWindowFocus) {
        // hasWindowFocus 상태 하나로 판단하지 않고 중앙 집중식 체크 메서드를 호출합니다.
        checkViewability();
    }

    /**
     * 스크롤 감지기(OnScrollChangedListener)를 안전하게 제거합니다.
     */
    private void unregisterScrollListener() {
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        // Calling remove on an observer that is no longer alive throws IllegalStateException, so
        // dead observers are skipped. The null check covers calls made through the static helpers
        // after release() has cleared the field.
        if (observer.isAlive() && scrollListener != null) {
            observer.removeOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * 레이아웃 감지기(OnGlobalLayoutListener)를 안전하게 제거합니다.
     */
    private void unregisterLayoutListener() {
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        if (observer.isAlive() && layoutListener != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 포커스 감지기(OnWindowFocusChangeListener)를 안전하게 제거합니다.
     */
    private void unregisterFocusChangeListener() {
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        if (observer.isAlive() && focusChangeListener != null) {
            observer.removeOnWindowFocusChangeListener(focusChangeListener);
        }
    }

    /**
     * Safely removes a listener from the ViewTreeObserver, logging any failure.
     *
     * @param action The removal action.
     */
    private void removeListenerSafe(Runnable action) {
        // Each removal is wrapped on its own, so a failure is logged and the remaining removals in
        // release() still run.
        try {
            action.run();
        } catch (Exception e) {
            AdPieLog.e(TAG, "Listener removal failed: " + e.getMessage());
        }
    }

    /**
     * Triggered when the viewability timer completes.
     */
    private final Runnable exposureSuccessfulTask = new Runnable() {
        // This task runs on the main looper once durationMillis has passed without stopTimer
        // cancelling it. successAction runs before release(), which then clears the timer flag and
        // removes listeners, so later events cannot start another countdown.
        @Override
        public void run() {
            if (successAction != null) successAction.run();
            AdPieLog.i(TAG, "Viewability criteria met: Impression captured (Threshold: " + (visibilityThreshold * 100) + "%, Duration: " + durationMillis + "ms)");
            release();
        }
    };

    /**
     * Starts the viewability timer if it is not already running.
     */
    private void startTimer() {
        // The guard keeps at most one pending task: repeated passing checks during the countdown
        // neither re-post nor restart it, so the delay is measured from the first passing check.
        if (!isTimerRunning) {
            isTimerRunning = true;
            AdPieLog.d(TAG, "Viewability Timer STARTED: Waiting for " + durationMillis + "ms...");
            handler.postDelayed(exposureSuccessfulTask, durationMillis);
        }
    }

    private void stopTimer() {
        // removeCallbacks drops the pending task, so the next passing check starts a full new
        // countdown. Example with 1000ms: the view is visible from 0 to 600ms, hidden, then
        // visible again at 900ms; if it stays visible, success fires at 1900ms.
        if (isTimerRunning) {
            isTimerRunning = false;
            AdPieLog.d(TAG, "Viewability Timer STOPPED: Criteria no longer met or view detached.");
            handler.removeCallbacks(exposureSuccessfulTask);
        }
    }

    /**
     * 외부에서 강제로 추적을 취소하고 자원을 해제합니다.
     *
     * <p>취소 시에는 Action(successAction)을 수행하지 않고 즉시 critical(리스너/타이머) 자원만 해제합니다.
     */
    public void cancel() {
        // This delegates to release(), so successAction is never run here, and calling it after
        // tracking has ended only logs.
        AdPieLog.i(TAG, "Viewability tracking canceled by external call.");
        release();
    }

    /**
     * Checks if the tracker is currently alive and monitoring the view.
     * Returns false if the tracker has been released (canceled or impression captured).
     *
     * @return true if tracking is active, false otherwise.
     */
    public boolean isActive() {
        return !isReleased.get();
    }

    /**
     * Cleans up all resources, listeners, and pending tasks to prevent memory leaks.
     */
    public void release() {
        // getAndSet makes release idempotent, so only the first caller proceeds. The same flag
        // makes checkViewability return at once from here on.
        if (isReleased.getAndSet(true)) return;

        // The timer is stopped first so a pending success cannot fire once tracking has ended.
        stopTimer();

        if (targetView != null) {
            // Remove listeners safely from the view tree observer
            removeListenerSafe(this::unregisterScrollListener);
            removeListenerSafe(this::unregisterLayoutListener);
            removeListenerSafe(this::unregisterFocusChangeListener);

            scrollListener = null;
            layoutListener = null;
            focusChangeListener = null;
        }
    }

    /**
     * Static entry points that forward to the private listener handlers.
     */
    public static void checkViewabilityFromScroll(ViewabilityTracker tracker) { tracker.checkViewability(); }
    /**
     * Like the line above, these forward straight to the instance, so tracker must be non-null.
     * The check entries become no-ops after release through checkViewability's flag.
     */
    public static void checkViewabilityFromLayout(ViewabilityTracker tracker) { tracker.checkViewability(); }
    public static void onWindowFocusChanged(ViewabilityTracker tracker, boolean hasFocus) { tracker.handleFocusChange(hasFocus); }
    public static void removeScrollListener(ViewabilityTracker tracker) { tracker.unregisterScrollListener(); }
    public static void removeFocusChangeListener(ViewabilityTracker tracker) { tracker.unregisterFocusChangeListener(); }
    public static void removeLayoutListener(ViewabilityTracker tracker) { tracker.unregisterLayoutListener(); }

    /**
     * Central method called by lifecycle events (Scroll, Layout, Focus) to update the timer state.
     */
    private void checkViewability() {
        // Each event re-evaluates from scratch, and the result only decides whether the single
        // timer is running.
        if (isReleased.get()) return;

        if (isViewVisibleEnough()) {
            startTimer();
        } else {
            stopTimer();
        }
    }
}
