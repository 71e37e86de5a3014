/*
 * Message type with a presence bit, a boolean flag and four list fields, served through one
 * default instance registered in the static block. dynamicMethod answers the runtime's numbered
 * requests with schema info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage12 extends GeneratedMessage2 {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag;
    private ProtoList first;
    private ProtoList second;
    private ProtoList third;
    private ProtoList fourth;

    public ProtoMessage12() {
        // All four lists start as the same shared ProtoArrayList.EMPTY, so a new message has empty
        // lists without allocating any.
        first = ProtoArrayList.EMPTY;
        second = first;
        third = second;
        fourth = third;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage12();
        GeneratedMessage2.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting one maps argument 3 to the message info, 4 to a new instance, 5 to a builder
        // on the default instance, 6 to the default instance and 7 to a parser. Any other argument
        // returns null.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[]{"", "", EntryMessage.class, "", ItemMessage.class, "", RecordMessage.class, "", "", EntryMessage.class};
                ProtoMessage12 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoMessage12();
            }
            case 4: {
                return new ProtoMessage12Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return GeneratedMessage2.createParser(ProtoMessage12.class);
            }
        }
        return null;
    }

    public final List getFirstList() {
        return this.first;
    }

    public final List getSecondList() {
        return this.second;
    }

    public final List getThirdList() {
        return this.third;
    }

    public final boolean hasField() {
        // Presence is bit 0 of bitField0 and is independent of the boolean that isEnabled returns.
        return (this.bitField0 & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.flag;
    }

    public final ProtoList getFourthList() {
        return this.fourth;
    }
}
