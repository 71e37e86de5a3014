/*
 * Message type on ExgSource with a single default instance, registered with the base class at
 * class load. dynamicMethod maps the base class's request codes to that default, a new message, a
 * MessageBuilderProto or a ClassInfo schema.
 */
package unnamed;

public final class ProfileMessage extends ExgSource
{

    private static final ProfileMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProfileMessage();
        ExgSource.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // After the shift by one, request 1 returns the byte 1, 3 the schema, 4 a fresh message, 5
        // a builder and 6 the shared default.
        switch (i - 1) {


            case 0:
                return (byte) 1;

            case 2:
                // The schema objects name ProtoFlagMessage and ProfileDetails as the classes of
                // nested values.
                Object aobj[] = {
                        "", "", "", "", ProtoFlagMessage.class
                        , ProfileDetails.class
                };
                return new ClassInfo(DEFAULT_INSTANCE, "", aobj);

            case 3:
                return new ProfileMessage();

            case 4:
                return new MessageBuilderProto(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
        // Requests 2, 7 and beyond end here as a NullPointerException.
        throw null;
    }

    private int bitField0;
    private int count = 0;
    private boolean flag;
    private Object payload;
}
