/*
 * Draws a 270-degree stroked arc that spins once per second as a loading indicator. A lazily
 * built, endlessly repeating ValueAnimator maps its fraction to the arc's start angle and
 * invalidates the view, while onDraw paints the arc inside a rect recomputed on each size change.
 * Attach, detach, window-visibility and setVisibility callbacks start the animator only when
 * shouldRun allows it. Otherwise they cancel and discard it, so a fresh one is built on the next
 * start.
 */
package com.tellalin.adpie.sdk.ui.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.AnimatorUpdateHandler;

public class SpinningLoaderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private ValueAnimator animator;

    private float sweepAngle = 270f;
    private float startAngle = 0f;

    private float strokeWidthPx = 8f;
    private float paddingPx = 12f;

    private int spinnerColor = 0xFFFF4081;

    private boolean attachedToWindow = false;

    public SpinningLoaderView(Context context) {
        super(context);
        init();
    }

    public SpinningLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Static entry point used by the animator's update listener.
     */
    public static void onAnimatorUpdate(SpinningLoaderView view, ValueAnimator valueAnimator) {
        view.updateStartAngle(valueAnimator);
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidthPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(spinnerColor);
        setWillNotDraw(false);
    }

    private void ensureAnimator() {
        // This returns early while an animator exists, so a start after a stop builds a new one,
        // because stopAnim nulls the field.
        if (animator != null) return;

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 9));
    }

    private void updateStartAngle(ValueAnimator valueAnimator) {
        // The fraction runs from 0 to 1 over each 1000ms cycle and becomes 0 to 360 degrees, so
        // 0.25 gives 90. invalidate() schedules onDraw with the new angle.
        startAngle = 360f * (float) valueAnimator.getAnimatedFraction();
        invalidate();
    }

    private boolean shouldRun() {
        if (!attachedToWindow) return false;
        if (getVisibility() != VISIBLE) return false;
        if (getWindowVisibility() != VISIBLE) return false;
        // Alpha is read only when a start is attempted, so a later alpha change does not by itself
        // start or stop the animation.
        if (getAlpha() <= 0f) return false;
        return true;
    }

    private void startAnimIfNeeded() {
        if (!shouldRun()) return;
        ensureAnimator();
        if (!animator.isStarted()) animator.start();
    }

    private void stopAnim() {
        if (animator != null) {
            // Listeners are removed and the field is cleared so the cancelled animator keeps no
            // reference to this view.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        startAnimIfNeeded();
    }

    @Override
    public void onDetachedFromWindow() {
        // The flag is cleared first so shouldRun refuses any start attempt during teardown.
        attachedToWindow = false;
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) startAnimIfNeeded();
        else stopAnim();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float half = strokeWidthPx / 2f;
        // The stroke is centred on the rect edge, so the inset must be at least half the stroke.
        // With the defaults it is max(12, 4) = 12, which gives (12, 12, 88, 88) for a 100×100
        // view.
        float inset = Math.max(paddingPx, half);

        float left = inset;
        float top = inset;
        float right = w - inset;
        float bottom = h - inset;

        arcRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A view narrower or shorter than twice the inset yields an inverted rect, which isEmpty
        // reports, so nothing is drawn.
        if (arcRect.isEmpty()) return;

        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void setVisibility(int visibility) {
        // The previous visibility is captured before super updates it, so an unchanged value
        // returns without touching the animator.
        int cur = getVisibility();
        super.setVisibility(visibility);
        if (cur == visibility) return;

        if (visibility == VISIBLE) startAnimIfNeeded();
        else stopAnim();
    }
}
