/*
 * Builds a table from VisibilityState ordinal to case numbers 1 to 3, so that switches over the
 * enum can index a fixed int array.
 */
package unnamed;

public abstract class VisibilityStateMap {
    // Maps VisibilityState ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$VisibilityState;

    static {
        int[] is = new int[VisibilityState.values().length];
        // Each entry is guarded separately, so a constant missing at runtime leaves only its own
        // slot at 0 without failing the others.
        try {
            is[VisibilityState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VisibilityState.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VisibilityState.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VisibilityState = is;
    }
}
