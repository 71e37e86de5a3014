/*
 * Message type on ExgSource that keeps one default instance, created and registered when the class
 * loads. dynamicMethod answers the base class's numbered requests with that instance, a fresh
 * instance, a builder or schema info.
 */
package unnamed;

public final class ConfigMessage3 extends ExgSource
{

    private static final ConfigMessage3 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigMessage3();
        // Registration runs once, during class initialisation, so the default is paired with the
        // class before any request can return it.
        ExgSource.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: code 1 gives the byte 1, 3 the ClassInfo, 4 a new
        // message, 5 a builder and 6 the default.
        switch (i - 1) {


            case 0:
                return (byte) 1;

            case 2:
                Object aobj[] = {
                        "", "", TaggedFactory.ENUM_VERIFIER, "", MultiRoleHelper.ENUM_VERIFIER
                };
                return new ClassInfo(DEFAULT_INSTANCE, "", aobj);

            case 3:
                return new ConfigMessage3();

            case 4:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
        // Code 2 and any code outside 1 to 6 reach this line, where throw null raises a
        // NullPointerException.
        throw null;
    }

    private int bitField0;
    private int bitField1;
    private int bitField2;
}
