package unnamed;

public abstract class SharedResources {
    public static final LocalValueHolder shared;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 16);
        shared = new LocalValueHolder(factory, (byte) 1);
    }
}
