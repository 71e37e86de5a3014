/*
 * Holds the state of a swipe gesture: two observable boolean slots for expanded and settling, plus
 * plain fields for color, scale, offset and timestamps. setExpanded keeps the two slots
 * consistent. Going from expanded to collapsed raises settling and expanding clears it, while
 * collapsing when already collapsed leaves settling as it was.
 */
package unnamed;

import kotlin.time.MonotonicTimeSource;
import kotlin.time.TimeSource;

public final class SwipeGestureState {
    public GestureCallback callback;
    public final StateSlot expandedState;
    public final StateSlot settlingState;
    public final long startTime;
    public final AdItemBinding tracker;
    public long color;
    public float scaleX;
    public float scaleY;
    public long offset;
    public long lastTime;

    public SwipeGestureState() {
        Boolean bool = Boolean.FALSE;
        // Both slots start false, so a new gesture is neither expanded nor settling.
        this.expandedState = androidx.compose.runtime.e.e(bool);
        this.settlingState = androidx.compose.runtime.e.e(bool);
        this.tracker = new AdItemBinding((byte) 19);
        TimeSource.Monotonic.a.getClass();
        MonotonicTimeSource.a.getClass();
        this.startTime = MonotonicTimeSource.b();
        this.color = ColorConstants.defaultColor;
        // Scales start at 1.0 and lastTime at 0.
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.offset = OffsetConstants.origin;
        this.lastTime = 0L;
    }

    public final boolean isSettling() {
        return (Boolean) ((SnapshotStateSlot) this.settlingState).getValue();
    }

    public final boolean isExpanded() {
        return (Boolean) ((SnapshotStateSlot) this.expandedState).getValue();
    }

    public final void setExpanded(boolean z) {
        SnapshotStateSlot expanded = (SnapshotStateSlot) this.expandedState;
        // Settling is derived from the old expanded value, which must be read before it is
        // overwritten below.
        if (((Boolean) expanded.getValue()).booleanValue() && !z) {
            ((SnapshotStateSlot) this.settlingState).setValue(Boolean.TRUE);
        } else if (z) {
            ((SnapshotStateSlot) this.settlingState).setValue(Boolean.FALSE);
        }
        expanded.setValue(Boolean.valueOf(z));
    }
}
