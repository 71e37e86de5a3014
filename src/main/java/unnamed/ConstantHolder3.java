/*
 * Builds one shared MessageBuilder7 constant, with its value set to "E", once at class
 * initialization.
 */
package unnamed;

public final class ConstantHolder3 {
    public static final MessageBuilder7 constant;

    static {
        ProtoBuilder builder = MessageBuilder7.newBuilder();
        builder.copyOnWrite();
        ((MessageBuilder7) builder.instance).setValue("E");
        constant = (MessageBuilder7) builder.build();
    }
}
