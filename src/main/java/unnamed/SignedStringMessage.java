/*
 * Defines a message with two string fields, both starting empty, built around a shared default
 * instance registered at class load. parseFrom reads bytes against that default, and handleMethod
 * answers numbered requests for instances, builders and structure info.
 */
package unnamed;

public final class SignedStringMessage extends StateStore
{
    private static final SignedStringMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name;
    private String value;
    
    public SignedStringMessage() {
        // Both fields start as empty strings, so the getters of a fresh instance do not return
        // null.
        this.name = "";
        this.value = "";
    }
    
    public static SignedStringMessage parseFrom(final byte[] array) throws InvalidMessageException {
        return (SignedStringMessage)StateStore.parseMessage(SignedStringMessage.DEFAULT_INSTANCE, array);
    }
    
    @Override
    public final Object handleMethod(final int n) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 structure info, 4 a fresh instance,
        // 5 a builder and 6 the default; any other code throws NullPointerException through throw
        // null.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 4: {
                return new SignedStringMessageBuilder(SignedStringMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SignedStringMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                return new SignedStringMessage();
            }
            case 2: {
                return new StructureInfo(SignedStringMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    static {
        StateStore.registerDefaultInstance(SignedStringMessage.class, DEFAULT_INSTANCE = new SignedStringMessage());
    }
}
