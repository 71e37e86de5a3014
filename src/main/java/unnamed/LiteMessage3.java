/*
 * A lite message with no fields. dispatch maps operation codes as follows: 1 gives byte 1
 * (initialized), 3 gives a ClassInfo with no field data, 4 a new instance, 5 a builder on the
 * default instance, and 6 the default instance. Code 2 and any other code reach "throw null",
 * which throws NullPointerException. The default instance is registered with ProtoLiteBase at
 * class load.
 */
package unnamed;

public final class LiteMessage3 extends ProtoLiteBase {
    private static final LiteMessage3 DEFAULT_INSTANCE;

    static {
        LiteMessage3 instance = new LiteMessage3();
        DEFAULT_INSTANCE = instance;
        ProtoLiteBase.registerDefault(LiteMessage3.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                LiteMessage3 instance = DEFAULT_INSTANCE;
                if (i2 == 4) {
                    return new ProtoLiteBuilder(instance);
                }
                if (i2 == 5) {
                    return instance;
                }
            } else {
                return new LiteMessage3();
            }
        } else {
            LiteMessage3 instance = DEFAULT_INSTANCE;
            return new ClassInfo(instance, "", null);
        }
        throw null;
    }
}
