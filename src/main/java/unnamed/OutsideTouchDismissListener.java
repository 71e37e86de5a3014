/*
 * Touch listener that wraps the listener an anchor view had when it was built. On each finger
 * lift, it passes the handler and both views to EventHelper.logCodelessEvent, then forwards every
 * event to the wrapped listener. The views are held weakly so this listener does not keep them
 * alive.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final EventBinding dismissHandler;
    public final WeakReference anchorRef;
    public final WeakReference viewRef;
    public final View.OnTouchListener delegate;

    public OutsideTouchDismissListener(EventBinding dismissHandler, View view, View anchor) {
        this.dismissHandler = dismissHandler;
        this.anchorRef = new WeakReference(anchor);
        this.viewRef = new WeakReference(view);
        // Captured once at construction, so a listener set on the anchor later is not forwarded
        // to.
        this.delegate = ViewListeners.getExistingTouchListener(anchor);
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // These calls throw NullPointerException on a null view or event before anything else
        // runs.
        view.getClass();
        motionEvent.getClass();
        View view2 = (View) this.viewRef.get();
        View view3 = (View) this.anchorRef.get();
        // Action 1 is MotionEvent.ACTION_UP. Logging is skipped once either view has been
        // garbage-collected.
        if (view2 != null && view3 != null && motionEvent.getAction() == 1) {
            EventHelper.logCodelessEvent(this.dismissHandler, view2, view3);
        }
        View.OnTouchListener onTouchListener = this.delegate;
        // With no wrapped listener, the event is reported as not consumed.
        return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
    }
}
