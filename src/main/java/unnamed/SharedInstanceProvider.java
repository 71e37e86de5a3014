package unnamed;

public interface SharedInstanceProvider {
    public static final SharedInstance shared = createShared();

    static SharedInstance createShared() {
        SharedInstanceBuilder builder = new SharedInstanceBuilder();
        return new SharedInstance(builder.config);
    }
}
