/*
 * Lite message type with a header, scalar and byte-string fields and a repeated ItemEntry list;
 * its generic dispatch answers runtime requests by operation ordinal, returning the init flag,
 * schema info, new instances or builders, the shared default, or a lazily built parser.
 */
package unnamed;

public final class ItemList extends LiteMessage {

    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private int zza;
    private ItemHeader zzb;
    private int zzf;
    private byte zzg = 2;
    private ProtoList2 zzc = EmptyProtoList.EMPTY;
    private ByteString2 zzd = ByteString2.EMPTY;
    private ByteString2 zze = zzd;

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }


    public final void addItem(ItemEntry entry) {
        ProtoList2 items = this.zzc;
        // a frozen list is replaced by a modifiable copy of twice its size
        if (!((ProtoListBase) items).modifiable) {
            items = items.copyWithCapacity(items.size() << 1);
            // Storing the copy back means later calls reuse it instead of copying again.
            this.zzc = items;
        }
        items.add(entry);
    }

    @Override
    public final Object dispatch(MessageOperation method, LiteMessage arg2) {
        switch (method.ordinal()) {
            case 0:
                // zzg starts at 2; case 1 overwrites it with 1 when an argument message is given,
                // 0 when null.
                return this.zzg;
            case 1:
                this.zzg = (byte) (arg2 == null ? 0 : 1);
                return null;

            case 2:
                Object[] fields = {"", "", "", ItemEntry.class, "", "", ""};
                ItemList args = DEFAULT_INSTANCE;
                return new RawMessageInfo2(args, "", fields);

            case 3:
                return new ItemList();

            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                MessageParser parser;
                // PARSER is volatile and reread under the class lock, so only one parser is
                // created and other threads see it fully built.
                if ((parser = PARSER) == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;

            default:
                throw null;
        }
    }


    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE already exists when
        // registered.
        LiteMessage.registerDefault(ItemList.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
