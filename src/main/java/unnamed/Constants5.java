package unnamed;

public abstract class Constants5 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Touches the instance so its class is initialized.
        Form$produceState$1.INSTANCE.getClass();
    }
}
