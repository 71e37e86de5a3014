/*
 * Captures the arguments for ComposeLayout.content and, when invoked with a Composer and an
 * Integer, calls it again with them. Both branches of the kind switch make the same call with the
 * same captured values. Each branch passes changedFlags with its low bit forced on and then run
 * through MiscHelpers.spreadBits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final byte kind;
    public final ScreenState state;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean dismissOnClick;
    public final Function0 onTertiary;
    public final Function0 onQuaternary;
    public final int changedFlags;

    public ComposableLambda3(ScreenState state, boolean enabled, Function0 onPrimary, Function0 onSecondary, boolean dismissOnClick, Function0 onTertiary, Function0 onQuaternary, int changedFlags, byte kind) {
        this.kind = (byte) kind;
        this.state = state;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.dismissOnClick = dismissOnClick;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In both branches p1 is cast to Composer, so a caller passing anything else gets a
        // ClassCastException.
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The second argument is only null-checked; its value is never used. The low bit
                // is set before spreading, so 6 becomes 7.
                int changed = MiscHelpers.spreadBits(this.changedFlags | 1);
                ComposeLayout.content(this.state, this.enabled, this.onPrimary, this.onSecondary, this.dismissOnClick, this.onTertiary, this.onQuaternary, composer, changed);
                return Unit.INSTANCE;
            default:
                Object p2copy = p1;
                ((Integer) p2).getClass();
                int updatedChanged = MiscHelpers.spreadBits(this.changedFlags | 1);
                ComposeLayout.content(this.state, this.enabled, this.onPrimary, this.onSecondary, this.dismissOnClick, this.onTertiary, this.onQuaternary, (Composer) p2copy, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
