/*
 * A protocol buffer message class with three message fields and a presence bit field; the static
 * block registers a single default instance for the class. dynamicMethod maps an operation number
 * to the object for that operation.
 */
package unnamed;

public final class ProtoMessage13 extends ProtoMessageBase {
    private static final ProtoMessage13 defaultInstance;
    private int bitField;
    private InnerMessage firstField;
    private DetailMessage secondField;
    private ExtraMessage thirdField;

    static {
        defaultInstance = new ProtoMessage13();
        ProtoMessageBase.registerDefaultInstance(ProtoMessage13.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Operation numbers start at 1, so method 1 becomes index 0; e.g. method 6 gives index 5
        // and returns the default instance.
        int index = method - 1;
        switch (index) {
            case 0: {
                return Byte.valueOf(((byte) 1));
            }
            case 2: {
                Object[] objects = new Object[]{
                    "", "", "", ""
                };
                return new ClassInfo(defaultInstance, "", objects);
            }
            // Index 3 returns a new empty message, index 4 a ProtoWrapper around the default, and
            // index 5 the shared default itself.
            case 3: {
                return new ProtoMessage13();
            }
            case 4: {
                return new ProtoWrapper(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
        }
        // Any number not handled above reaches throw null, which throws NullPointerException.
        throw null;
    }
}
