/*
 * Maps each LumaMode ordinal to a small case number, LUMA to 1 and LUMA_INVERTED to 2, for use in
 * switches; any other ordinal stays 0.
 */
package unnamed;

public abstract class FormatSwitchMap {
    public static final int[] $SwitchMap$unnamed$LumaMode = new int[LumaMode.values().length];

    static {
        // A constant missing at runtime is skipped
        try {
            $SwitchMap$unnamed$LumaMode[LumaMode.LUMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LumaMode[LumaMode.LUMA_INVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
