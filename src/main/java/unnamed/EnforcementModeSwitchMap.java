/*
 * Translates each EnforcementMode ordinal into a fixed case number: STRICT to 1, LOG to 2 and
 * QUIET to 3. A switch over the mode therefore keeps working if the enum is reordered, and any
 * ordinal left unset stays 0.
 */
package unnamed;

public abstract class EnforcementModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EnforcementMode;

    static {
        final int[] ordinals = new int[EnforcementMode.values().length];
        // Constants missing at runtime are skipped
        try {
            ordinals[EnforcementMode.STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[EnforcementMode.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[EnforcementMode.QUIET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EnforcementMode = ordinals;
    }
}
