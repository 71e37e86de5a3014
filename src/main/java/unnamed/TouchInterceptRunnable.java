/*
 * A task posted on behalf of a LongPressTouchListener. Type 0 stops the view's parent from
 * intercepting the ongoing touch. Any other type runs the long-press step: it cancels pending work
 * and then, if the view is enabled, not itself long-clickable and shouldTrigger agrees, claims the
 * touch stream, cancels the view's own press and marks the popup as shown.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable {
    public final byte type;
    public final LongPressTouchListener owner;

    public TouchInterceptRunnable(LongPressTouchListener longPressTouchListener, byte b) {
        this.type = b;
        this.owner = longPressTouchListener;
    }

    @Override
    public final void run() {
        byte b = this.type;
        LongPressTouchListener longPressTouchListener = this.owner;
        switch (b) {
            case 0:
                ViewParent parent = longPressTouchListener.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                longPressTouchListener.cancelPending();
                View view = longPressTouchListener.view;
                if (view.isEnabled() && !view.isLongClickable()) {
                    if (longPressTouchListener.shouldTrigger()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        long now = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL. Feeding it to the view ends its
                        // pressed state, so lifting the finger does not also fire a click. The
                        // event is recycled right after use.
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        // isPopupShown is set only when the cancel was actually sent.
                        longPressTouchListener.isPopupShown = true;
                        break;
                    }
                }
                break;
        }
    }
}
