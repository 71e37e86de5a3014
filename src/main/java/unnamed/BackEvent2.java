/*
 * Immutable snapshot of one back-gesture event: touch coordinates, progress, swipe edge and frame
 * time. It can be built from the platform BackEvent, from five raw values, or by copying a
 * RawBackEvent's fields, and toString prints every field.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

/**
 * Back gesture state: touch position, progress, swipe edge and frame time.
 */
public final class BackEvent2 {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEvent2(BackEvent backEvent) {
        // getFrameTimeMillis is only called on API 36 and above; on older platforms the frame time
        // is 0.
        this(backEvent.getTouchX(), backEvent.getTouchY(), backEvent.getProgress(), backEvent
                .getSwipeEdge(),
                Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0);
    }

    @Override
    public final String toString() {
        return "BackEventCompat("
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis="
                + frameTimeMillis
                + ')';
    }

    public BackEvent2(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Copies the five fields one to one from the RawBackEvent.
     */
    public BackEvent2(RawBackEvent backEvent) {
        this(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge, backEvent.frameTimeMillis);
    }
}
