/*
 * Maps TextDirection ordinals to case number 1 for Ltr and 2 for Rtl. Any other constant, or one
 * missing at runtime whose NoSuchFieldError is swallowed, keeps 0.
 */
package unnamed;

public abstract class TextDirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$TextDirection;

    static {
        int[] ordinals = new int[TextDirection.values().length];

        try {
            ordinals[TextDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[TextDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$TextDirection = ordinals;
    }
}
