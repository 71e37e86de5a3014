/*
 * Draws a circular progress indicator as track arcs plus one arc for each active indicator held in
 * animatorState, with drawer doing the canvas setup and painting. When a scaleProvider is set, the
 * system animator duration scale is zero and fallbackDrawable exists, drawing and visibility
 * changes go to fallbackDrawable instead, and it is tinted with the first indicator color.
 * setVisibleInternal starts and stops animatorState, and draw reads its indicators list on every
 * frame. Intrinsic width and height are both the drawer's preferred size, so the drawable is
 * square.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.util.ArrayList;

public final class CircularProgressDrawable2 extends AnimatedVisibilityDrawable {
    public BaseLoader animatorState;
    public IndicatorIconDrawable fallbackDrawable;
    public CircularIndicatorPainter drawer;

    public CircularProgressDrawable2(Context context, IndicatorSpec indicatorSpec) {
        super(context, indicatorSpec);
    }

    @Override
    public final void draw(Canvas canvas) {
        // getClipBounds fills clipRect and returns false when the clip is empty, so nothing is
        // drawn for empty bounds, an invisible drawable or a fully clipped canvas.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipRect)) {
            return;
        }
        DurationScaleProvider provider = this.scaleProvider;
        IndicatorSpec indicatorSpec = this.spec;
        // A duration scale of 0 means the user turned animations off. The static fallback is used
        // only when it exists; otherwise drawing goes on with the animated path.
        if (provider != null && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            Drawable drawable = this.fallbackDrawable;
            if (drawable != null) {
                drawable.setBounds(getBounds());
                this.fallbackDrawable.setTint(indicatorSpec.indicatorColors[0]);
                this.fallbackDrawable.draw(canvas);
                return;
            }
        }
        canvas.save();
        IndicatorPainter painter = this.drawer;
        Rect bounds = getBounds();
        float growFraction = getGrowFraction();
        ValueAnimator show = this.showAnimator;
        boolean showing = show != null && show.isRunning();
        ValueAnimator hide = this.hideAnimator;
        // The painter is told the grow fraction and whether the show or hide animation is running,
        // so it can scale the arc during those transitions.
        painter.prepareCanvas(canvas, bounds, growFraction, showing, hide != null && hide.isRunning());
        int gapSize = indicatorSpec.gapSize;
        int alpha = this.totalAlpha;
        boolean showTrack = indicatorSpec.showTrack;
        // One whole-circle track is drawn only when the track is shown, the gap size is 0 and no
        // gap is applied. Otherwise the track is drawn in pieces between indicators.
        boolean fullTrack = showTrack && gapSize == 0 && !indicatorSpec.isGapApplied(false);
        Paint paint = this.paint;
        if (fullTrack) {
            this.drawer.drawTrack(canvas, paint, 0.0f, 1.0f, indicatorSpec.trackColor, alpha, 0);
        } else if (showTrack) {
            // This branch reads the first and last indicators, so the list must hold at least one
            // entry whenever the track is shown with gaps.
            ActiveIndicator first = (ActiveIndicator) ((ArrayList) this.animatorState.indicators).get(0);
            ActiveIndicator last = (ActiveIndicator) StringHelper.getFromEnd(1, (ArrayList) this.animatorState.indicators);
            canvas.save();
            canvas.rotate(last.rotationDegrees);
            // The closing track piece runs from the last indicator's end to the first indicator's
            // start plus one full turn, so it can cross the zero point. For example, if the last
            // indicator ends at 0.8 and the first starts at 0.1, the track spans 0.8 to 1.1, in a
            // canvas rotated by the last indicator's rotation.
            this.drawer.drawTrack(canvas, paint, last.endFraction, first.startFraction + 1.0f, indicatorSpec.trackColor, alpha, gapSize);
            canvas.restore();
        }
        for (int i = 0; i < ((ArrayList) this.animatorState.indicators).size(); i++) {
            ActiveIndicator indicator = (ActiveIndicator) ((ArrayList) this.animatorState.indicators).get(i);
            // The color of each indicator is overwritten from currentColor on every frame, before
            // it is painted.
            indicator.color = currentColor();
            this.drawer.drawIndicator(canvas, paint, indicator, this.totalAlpha);
            // Each piece of track between neighbors runs from the previous indicator's end
            // fraction to this indicator's start fraction. The piece before the first indicator is
            // drawn separately above, as the wrap-around.
            if (i > 0 && !fullTrack && showTrack) {
                this.drawer.drawTrack(canvas, paint, ((ActiveIndicator) ((ArrayList) this.animatorState.indicators).get(i - 1)).endFraction, indicator.startFraction, indicatorSpec.trackColor, alpha, gapSize);
            }
        }
        canvas.restore();
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        if (this.scaleProvider != null && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            IndicatorIconDrawable drawable = this.fallbackDrawable;
            if (drawable != null) {
                // In fallback mode the fallback's own result is returned, and animatorState is
                // neither started nor stopped.
                return drawable.setVisible(visible, restart);
            }
        }
        // Stopping when the drawable is not running keeps the indicator animation from going on
        // after hide has finished.
        if (!isRunning()) {
            this.animatorState.stop();
        }
        // The indicator animation starts only when becoming visible and the caller asked for
        // animation.
        if (visible && animate) {
            this.animatorState.start();
        }
        return changed;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawer.getPreferredSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawer.getPreferredSize();
    }
}
