package unnamed;

public abstract class Defaults3 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches the shared empty map so that it is initialized
        SharedEmptyMap.INSTANCE.getClass();
    }
}
