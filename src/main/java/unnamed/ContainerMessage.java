/*
 * Protobuf-lite style message with a string text field and an optional LabeledMessage payload. The
 * static block creates and registers a single default instance, and newBuilder, parseFrom and
 * dispatch all start from it. The static setters write fields directly on the instance passed in.
 * setPayload also sets bit 0x1 of bitField0 to mark the payload as present.
 */
package unnamed;

import java.util.Objects;

// 容器消息类 - 包含一个文本字段和一个可选的LabeledMessage载荷
public final class ContainerMessage extends MessageLiteBase
{
    private static final ContainerMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: only 0x1 (payload set) is used here, and no code in this class clears it.
     */
    private int bitField0;
    private String text;
    private LabeledMessage payload;
    
    static {
        MessageLiteBase.registerDefault(ContainerMessage.class, DEFAULT_INSTANCE = new ContainerMessage());
    }
    
    public ContainerMessage() {
        // text is never null: it starts empty, and setText rejects null through
        // Objects.requireNonNull before assigning.
        this.text = "";
    }
    
    public static void setText(final ContainerMessage containerMessage, final String s) {
        Objects.requireNonNull(s);
        containerMessage.text = s;
    }
    
    public static ContainerMessageBuilder newBuilder() {
        return (ContainerMessageBuilder)ContainerMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ContainerMessage getDefaultInstance() {
        return ContainerMessage.DEFAULT_INSTANCE;
    }
    
    public static ContainerMessage parseFrom(final ByteString3 byteString3, final ExtensionRegistryLite2 extensionRegistryLite2) throws ApiException2 {
        return (ContainerMessage)MessageLiteBase.parseMessage(ContainerMessage.DEFAULT_INSTANCE, byteString3, extensionRegistryLite2);
    }
    
    /**
     * Null is rejected before any field changes, so bitField0 never marks a null payload as
     * present.
     */
    public static void setPayload(final ContainerMessage containerMessage, final LabeledMessage labeledMessage) {
        Objects.requireNonNull(labeledMessage);
        containerMessage.payload = labeledMessage;
        containerMessage.bitField0 |= 0x1;
    }
    
    // 按操作码分发：3 返回结构描述，4 返回新实例，5 返回新构建器，6 返回默认实例，其余为null
    @Override
    public final Object dispatch(final int n) {
        final int n2 = n - 1;
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return ContainerMessage.DEFAULT_INSTANCE;
                }
                return new ContainerMessageBuilder(ContainerMessage.DEFAULT_INSTANCE);
            }
            return new ContainerMessage();
        }
        final Object[] array = { "", "", "" };
        final ContainerMessage defaultInstance = ContainerMessage.DEFAULT_INSTANCE;
        return new MessageInfoTable(defaultInstance, "", array);
    }
    
    public final LabeledMessage getPayload() {
        final LabeledMessage payload = this.payload;
        // An unset payload reads as LabeledMessage's default instance, so this getter never
        // returns null.
        return (payload == null) ? LabeledMessage.getDefaultInstance() : payload;
    }
    
    public final String getText() {
        return this.text;
    }
}
