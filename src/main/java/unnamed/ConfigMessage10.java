/*
 * A generated protobuf-style message whose dispatch method answers numbered requests from
 * GeneratedMessage2 with schema info, a new empty instance, a builder, the shared default instance
 * or a parser.
 */
package unnamed;

public final class ConfigMessage10 extends GeneratedMessage2 {
    private static final ConfigMessage10 DEFAULT_INSTANCE;
    private int bitField0_;
    private int state_ = 1;
    private ProtoList items_ = ProtoLists.EMPTY;

    @Override // unnamed.GeneratedMessage2
    public final Object dispatch(int i) {
        // The request code is shifted down by one, so a request of 4 reaches case 3 and yields a
        // new empty message; unknown codes return null.
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifiers.DEFAULT, "", ConfigEntry.class});
            case 3:
                return new ConfigMessage10();
            case 4:
                return new ConfigMessage10Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.parserFor(ConfigMessage10.class);
            default:
                return null;
        }
    }

    static {
        // Creates and registers the default instance once, when the class loads; case 5 of
        // dispatch returns that same object.
        ConfigMessage10 instance = new ConfigMessage10();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ConfigMessage10.class, instance);
    }
}
