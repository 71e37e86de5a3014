/*
 * Message type with one optional HpkeParams field, whose presence is tracked in bit 0 of
 * bitField0. A shared default instance is registered with KeyRegistry when the class loads. That
 * instance acts as the prototype for builders, for parsing and for the dynamicMethod factory.
 */
package unnamed;

public final class DetailMessage2 extends KeyRegistry {
    private int bitField0;
    private HpkeParams detail;
    private static final DetailMessage2 DEFAULT_INSTANCE = new DetailMessage2();

    /**
     * Never hands back null for an unset field; it falls back to HpkeParams' default instance
     * instead.
     */
    public final HpkeParams getDetail() {
        HpkeParams current = this.detail;
        if (current == null) {
            current = HpkeParams.getDefaultInstance();
        }

        return current;
    }

    public static void setDetail(DetailMessage2 message, HpkeParams value) {
        message.detail = value;
        // Setting the bit records that the field was explicitly assigned, separately from its
        // value.
        message.bitField0 |= 1;
    }

    public static DetailMessage2Builder newBuilder() {
        return (DetailMessage2Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static DetailMessage2 parseFrom(ByteString3 data, ExtensionRegistryLite2 extensionRegistryLite) throws ApiException2 {
        return (DetailMessage2)KeyRegistry.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method minus one. For example, method 4 lands on case 3 and yields a
        // fresh empty instance, and method 6 yields the shared default. Any unlisted value returns
        // null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DetailMessage2();
            case 4:
                return new DetailMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        KeyRegistry.registerDefaultInstance(DetailMessage2.class, DEFAULT_INSTANCE);
    }
}
