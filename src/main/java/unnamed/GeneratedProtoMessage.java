/*
 * A protobuf-lite style message whose shared default instance is registered with LiteMessageBase
 * when the class loads; newMessage answers the base class's numbered requests with that default, a
 * fresh instance, a ProtoWrapper or schema info.
 */
package unnamed;

public final class GeneratedProtoMessage extends LiteMessageBase
{
    private int zzd;
    private NestedMessage zze;
    private static final GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();

    static
    {
        LiteMessageBase.registerDefault(GeneratedProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object newMessage(int i)
    {
        // The code is shifted down by one: 1 gives the byte 1, 3 the ClassInfo, 4 a new message, 5
        // a wrapper and 6 the default; 2 or any other code throws a NullPointerException.
        switch(i - 1)
        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object objects[] = {
                        "", ""
                };
                GeneratedProtoMessage instance = defaultInstance;
                return new ClassInfo(instance, "", objects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new ProtoWrapper(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
