/*
 * Lite protobuf message whose dynamicMethod serves the runtime's generic operations: memoized
 * initialization, schema info, a new instance, a builder and the shared default instance. The
 * static block registers the default instance when the class loads.
 */
package unnamed;

public final class ProtoSettings2 extends LiteProtoBase {
    private static final ProtoSettings2 defaultInstance = new ProtoSettings2();

    private int bitField;
    private ProtoMessageLite settings;

    static {
        LiteProtoBase.registerDefaultInstance(ProtoSettings2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        Object result;
        // The operation code is shifted by one. Code 1 returns byte 1 for the initialized state,
        // codes 3 to 6 map to the cases below, and codes 2, 7 and up reach the default.
        switch (methodToInvoke - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                result = new SchemaDescriptor(defaultInstance, "", new Object[]{"", ""});
                break;
            case 3:
                result = new ProtoSettings2();
                break;
            case 4:
                result = new MessageBuilderProto(defaultInstance);
                break;
            case 5:
                result = defaultInstance;
                break;
            default:
                // throw null raises a NullPointerException for any operation without a case.
                throw null;
        }

        return result;
    }

}
