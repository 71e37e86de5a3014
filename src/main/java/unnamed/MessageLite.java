/*
 * Lite-style protocol message with an optional header and a repeated item list, and a default
 * instance registered when the class loads. Builders, the parser and new instances all come from
 * dynamicMethod, chosen by the MethodToInvoke ordinal. addItem and setHeader change this object in
 * place.
 */
package unnamed;

public final class MessageLite extends GeneratedMessage {
    private static final MessageLite DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private HeaderMessage header_;
    private ProtoList items_;
    
    static {
        GeneratedMessage.registerDefaultInstance(MessageLite.class, (GeneratedMessage)(DEFAULT_INSTANCE = new MessageLite()));
    }
    
    public MessageLite() {
        this.items_ = ProtoArrayList.EMPTY;
    }
    
    public static MessageBuilder6 newBuilder() {
        return (MessageBuilder6)MessageLite.DEFAULT_INSTANCE.newBuilderForType();
    }
    
    public final void addItem(final ItemMessage itemMessage) {
        ProtoList items = this.items_;
        // A list not marked mutable is first copied with double its size as capacity, so 3 items
        // give room for 6. The cast assumes every list stored here is a ManagedProtoList.
        if (!((ManagedProtoList)items).mutable) {
            items = items.mutableCopyWithCapacity(items.size() << 1);
            this.items_ = items;
        }
        items.add(itemMessage);
    }
    
    public final void setHeader(final HeaderMessage header) {
        // getClass() rejects a null header with a NullPointerException before anything is stored;
        // bit 0x1 then records that a header is present.
        header.getClass();
        this.header_ = header;
        this.bitField0_ |= 0x1;
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final GeneratedMessage generatedMessage) {
        switch (methodToInvoke.ordinal()) {
            // Ordinals not listed below, including 1, end the call with an exception.
            default: {
                throw null;
            }
            case 6: {
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read inside the lock keeps two racing threads from building separate
                // parsers.
                Parser cachedParser = MessageLite.PARSER;
                if (cachedParser == null) {
                    synchronized (MessageLite.class) {
                        cachedParser = MessageLite.PARSER;
                        if (cachedParser == null) {
                            cachedParser = new ProtoParserImpl(MessageLite.DEFAULT_INSTANCE);
                            MessageLite.PARSER = cachedParser;
                        }
                    }
                }
                return cachedParser;
            }
            case 5: {
                return MessageLite.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder6(MessageLite.DEFAULT_INSTANCE);
            }
            case 3: {
                return new MessageLite();
            }
            case 2: {
                return new RawMessageInfo2(MessageLite.DEFAULT_INSTANCE, "", new Object[] { "", "", ItemMessage.class, "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
