/*
 * Lookup table built once at class initialization that maps LifecycleEvent ordinals to case
 * numbers 1 to 4 for ON_START, ON_STOP, ON_RESUME and ON_PAUSE; all other events read 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] lifecycleEventOrdinals;

    static {
        int[] iArr = new int[LifecycleEvent.values().length];
        try {
            iArr[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        lifecycleEventOrdinals = iArr;
    }
}
