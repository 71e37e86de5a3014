/*
 * Runs one of several deferred tasks for an owner view, chosen by the kind code given at
 * construction. One kind drains the queued out-of-frame actions, one sends a pending hover exit,
 * and the rest invalidate the whole view tree from its root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class OwnerRunnable implements Runnable {
    public final byte kind;
    public final AutofillView view;

    public OwnerRunnable(AutofillView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // kind selects which deferred owner task runs
        int i = this.kind;
        AutofillView view = this.view;
        switch (i) {
            case 0:
                ArrayDeque arrayDeque = view.outOfFrameQueue;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // removeLast runs the newest action first, and the loop checks for emptiness
                    // each time, so actions queued while draining also run.
                    while (!arrayDeque.isEmpty()) {
                        ((Function0) arrayDeque.removeLast()).invoke();
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    // The trace section is closed even if an action throws.
                    Trace.endSection();
                }
            case 1:
                // The pending flag is cleared before the event is checked, so it is reset even
                // when the check fails.
                view.hoverExitPending = false;
                MotionEvent event = view.previousHoverEvent;
                event.getClass();
                // Action 10 is ACTION_HOVER_EXIT; any other stored action is reported as an
                // illegal state.
                if (event.getActionMasked() == 10) {
                    view.sendHoverExit(event);
                    return;
                }
                CompatHelper.throwIllegalStateMessage("The ACTION_HOVER_EXIT event was not cleared.");
                return;
            case 2:
                AutofillView.invalidateTree(view.getRoot());
                return;
            default:
                AutofillView.invalidateTree(view.getRoot());
                return;
        }
    }
}
