/*
 * A lite message class whose only field is the bitField0_ word. A default instance is registered
 * when the class loads, and parseFrom builds new instances from bytes against it. dynamicMethod
 * answers the runtime by an integer code.
 */
package unnamed;

public final class ProtoMessage10 extends LiteMessageBase
{
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private int bitField0_;
    
    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE = new ProtoMessage10());
    }
    
    public static ProtoMessage10 getDefaultInstance() {
        return ProtoMessage10.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int i) {
        // Codes are one-based: 3 returns the schema info, 4 a new instance, 5 a builder and 6 the
        // default instance. Any other code returns null.
        final int n = i - 1;
        if (n == 2) {
            final Object[] array = { "" };
            final ProtoMessage10 defaultInstance = ProtoMessage10.DEFAULT_INSTANCE;
            return new RawSchemaInfo(defaultInstance, "", array);
        }
        if (n != 3) {
            if (n != 4) {
                if (n != 5) {
                    return null;
                }
                return ProtoMessage10.DEFAULT_INSTANCE;
            }
            else {
                return new ProtoMessage10Builder(ProtoMessage10.DEFAULT_INSTANCE);
            }
        }
        else {
            return new ProtoMessage10();
        }
    }
    
    public final int getBitField0() {
        return this.bitField0_;
    }
    
    public static ProtoMessage10 parseFrom(final ByteString3 byteString3, final ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtoException {
        // Delegates to the shared partial-parse routine, using the default instance as the
        // prototype for the bytes and extension registry.
        return (ProtoMessage10)LiteMessageBase.parsePartialFrom(ProtoMessage10.DEFAULT_INSTANCE, byteString3, extensionRegistryLite2);
    }
}
