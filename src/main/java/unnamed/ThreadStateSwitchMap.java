/*
 * Maps each WorkerState ordinal to a case number for switch statements: PARKING 1, BLOCKING 2,
 * CPU_ACQUIRED 3, DORMANT 4, TERMINATED 5, and any other constant 0.
 */
package unnamed;

public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$WorkerState;

    static {
        // The array length follows the enum at runtime, so any added constants get slots that stay
        // 0.
        int[] mapping = new int[WorkerState.values().length];
        // a constant missing at runtime keeps the default slot
        try {
            mapping[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WorkerState = mapping;
    }
}
