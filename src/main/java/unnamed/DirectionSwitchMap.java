/*
 * Builds, once at class load, a table from RotationDirection ordinals to switch labels:
 * CounterClockwise maps to 1, Clockwise to 2.
 */
package unnamed;

public abstract class DirectionSwitchMap
{
    public static final int[] $SwitchMap$unnamed$RotationDirection;

    static {
        int[] map = new int[RotationDirection.values().length];
        // If a constant is missing at runtime, the error is caught and its slot stays 0.
        try {
            map[RotationDirection.CounterClockwise.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RotationDirection.Clockwise.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RotationDirection = map;
    }
}
