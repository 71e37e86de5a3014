/*
 * A lite message class with one repeated field of ItemMessage entries. A shared default instance
 * is registered when the class loads. dynamicMethod answers the runtime by method ordinal with the
 * field schema, a new instance, a builder, the default instance or a parser created on first use.
 * addItem keeps the list immutable until the first write.
 */
package unnamed;

public final class ItemListMessage extends ProtoLiteMessage
{
    private static volatile MessageParser PARSER;
    /**
     * This field is declared before the static block, so it is already set when registration runs.
     */
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private ProtoList2 items_ = EmptyProtoList.EMPTY;
    
    static {
        ProtoLiteMessage.registerDefaultInstance(ItemListMessage.class, ItemListMessage.DEFAULT_INSTANCE);
    }
    
    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder)ItemListMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public final void addItem(final ItemMessage item) {
        ProtoList2 items = this.items_;
        // Switch to a mutable copy with room to grow before the first write
        if (!((AbstractProtoList)items).isMutable) {
            // The copy's capacity is double the current size, e.g. 3 items give room for 6. Later
            // calls add directly as long as the list reports itself mutable.
            items = items.mutableCopyWithCapacity(items.size() << 1);
            this.items_ = items;
        }
        items.add(item);
    }
    
    @Override
    public final Object dynamicMethod(final MessageMethod methodToInvoke, final ProtoLiteMessage message) {
        final int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 is answered with the byte 1 on every call.
            return (byte)1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            // Any ordinal not handled above, including 1, ends in the
                            // NullPointerException that throw null raises.
                            throw null;
                        }
                        MessageParser parser;
                        // Double-checked locking: the volatile field is read again inside the
                        // class lock, so only one parser is created and other threads see it fully
                        // built.
                        if ((parser = ItemListMessage.PARSER) == null) {
                            synchronized (ItemListMessage.class) {
                                final MessageParser parser2 = ItemListMessage.PARSER;
                                if ((parser = parser2) == null) {
                                    parser = new ProtoParserImpl(ItemListMessage.DEFAULT_INSTANCE);
                                    ItemListMessage.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return ItemListMessage.DEFAULT_INSTANCE;
                }
                else {
                    return new ItemListMessageBuilder(ItemListMessage.DEFAULT_INSTANCE);
                }
            }
            else {
                return new ItemListMessage();
            }
        }
        else {
            final Object[] array = { "", ItemMessage.class };
            final ItemListMessage defaultInstance = ItemListMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", array);
        }
    }
    
    public final int getItemsCount() {
        return this.items_.size();
    }
}
