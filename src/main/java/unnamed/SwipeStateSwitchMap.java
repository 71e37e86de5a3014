/*
 * Maps SwipeState ordinals to switch case numbers: ManualSwipeAnimating is 1,
 * AutomaticSwipeAnimating is 2 and every other state stays 0. Each NoSuchFieldError is caught, so
 * a missing constant leaves only its own entry unset.
 */
package unnamed;

public abstract class SwipeStateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$SwipeState = new int[SwipeState.values().length];
    
    static {
        try {
            $SwitchMap$unnamed$SwipeState[SwipeState.ManualSwipeAnimating.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SwipeState[SwipeState.AutomaticSwipeAnimating.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
