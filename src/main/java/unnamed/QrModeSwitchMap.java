package unnamed;

// Maps each QR mode constant to its case index for switch statements.
public abstract class QrModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$QrMode = new int[QrMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$QrMode[QrMode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$QrMode[QrMode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$QrMode[QrMode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$QrMode[QrMode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
