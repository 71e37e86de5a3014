/*
 * Lookup tables that translate LayoutDirection and FocusStateKind ordinals into small fixed case
 * numbers, filled once when the class initializes.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] layoutDirectionOrdinals;
    public static final int[] focusStateOrdinals;

    static {
        int[] iArr = new int[LayoutDirection.values().length];
        // Each slot is set in its own try, so a constant missing at run time, which throws
        // NoSuchFieldError, leaves only that slot at 0 instead of failing class initialization.
        // Ltr maps to 1 and Rtl to 2, and any ordinal not set reads 0.
        try {
            iArr[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        layoutDirectionOrdinals = iArr;
        int[] focusArr = new int[FocusStateKind.values().length];
        try {
            focusArr[FocusStateKind.Active.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            focusArr[FocusStateKind.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            focusArr[FocusStateKind.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            focusArr[FocusStateKind.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        focusStateOrdinals = focusArr;
    }
}
