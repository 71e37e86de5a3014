/*
 * Tracks the latest vsync time and the frame interval through Choreographer vsync callbacks. start
 * registers a display listener and requests a callback. Each callback records both values and
 * posts a refresh task 500 ms later. stop unregisters, cancels pending tasks and resets both
 * values to the unset marker.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameListener extends FrameTimingSource implements Choreographer.VsyncCallback {
    public final Handler handler = Version.createHandler();

    public VsyncFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Only display id 0, the default display, requests a new vsync callback.
        if (i == 0) {
            this.choreographer.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        long j;
        this.vsyncTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        // The interval is the gap between the first two expected presentation times, e.g.
        // 16,666,667 ns at 60 Hz. Fewer than two timelines or a zero gap give the same unset
        // marker that stop uses.
        if (frameTimelines.length < 2) {
            j = -9223372036854775807L;
        } else {
            j = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (j == 0) {
                j = -9223372036854775807L;
            }
        }
        this.vsyncDurationNanos = j;
        this.handler.postDelayed(new VsyncRefreshTask(this), 500);
    }

    @Override
    public final void start() {
        // Display events go to a separate new handler, not to the field handler that stop clears.
        this.displayManager.registerDisplayListener(this, Version.createHandler());
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        // Drops any refresh task still pending from onVsync.
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.vsyncTimeNanos = -9223372036854775807L;
        this.vsyncDurationNanos = -9223372036854775807L;
    }
}
