/*
 * Maps TaskState ordinals to switch case numbers: SUCCEEDED is 1, CLEARED is 2, RUNNING is 3 and
 * FAILED is 4, while any other state stays 0. The table is filled in a local array and assigned to
 * the field only when complete, and a missing constant's NoSuchFieldError is caught and skipped.
 */
package unnamed;

public abstract class TaskStateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$TaskState;
    
    static {
        final int[] map = new int[TaskState.values().length];
        try {
            map[TaskState.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.CLEARED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TaskState = map;
    }
}
