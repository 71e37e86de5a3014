/*
 * Maps each TextAlignment ordinal to a case number for switch statements: LEFT_ALIGN is 1,
 * RIGHT_ALIGN is 2 and CENTER is 3; any slot left unset stays 0.
 */
package unnamed;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$TextAlignment = new int[TextAlignment.values().length];

    static {
        // Each assignment has its own try so that a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.LEFT_ALIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.RIGHT_ALIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
