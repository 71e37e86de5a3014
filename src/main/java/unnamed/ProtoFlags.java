/*
 * Holds a list of flag entries read from a FlagReader; equality and hashing depend on that list
 * alone. parseFrom reads a count, then one tagged entry per count, and adds each entry to an
 * ItemListBuilder in read order. Ids are delta-encoded against the most recent nonzero id, so
 * entries can only be decoded in sequence. EMPTY wraps the empty item list.
 */
package unnamed;

import java.io.IOException;

public final class ProtoFlags {
    public static final ProtoFlags EMPTY;
    public final ImmutableItemList flagMap;

    static {
        int i = ImmutableItems.TRAITS;
        EMPTY = new ProtoFlags(ImmutableItemList.EMPTY);
    }

    public ProtoFlags(ImmutableItemList flagMap) {
        this.flagMap = flagMap;
    }

    public static ProtoFlags parseFrom(FlagReader reader) throws IOException {
        long flagId;
        String flagName;
        int count = reader.readInt();
        // A negative count is reported as a parse failure and yields null.
        if (count < 0) {
            ParseErrors.fail("Negative number of flags");
            return null;
        }
        int i = ImmutableItems.TRAITS;
        ItemListBuilder builder = new ItemListBuilder(ItemOrder.DEFAULT);
        long j = 0;
        for (int i2 = 0; i2 < count; i2++) {
            long tag = reader.readLong();
            int i3 = (int) tag;
            // The bits above the low three carry the id delta. A delta of zero means the entry is
            // named by a string read next instead of by a numeric id.
            long j2 = tag >>> 3;
            if (j2 == 0) {
                flagName = reader.readString();
                flagId = 0;
            } else {
                // The delta is added to the last nonzero id. For example, a base of 3 and a delta
                // of 2 give id 5.
                flagId = j2 + j;
                // An id above this cap stops parsing with a failure and null.
                if (flagId > 2305843009213693951L) {
                    ParseErrors.fail("Flag name larger than max size");
                    return null;
                }
                flagName = null;
            }
            // The low three bits of the tag select the value type.
            int i4 = i3 & 7;
            if (i4 > 5) {
                int length = String.valueOf(i4).length();
                ParseErrors.fail(StringBuilders.appendNumber(i4, "Unrecognized flag type ", new StringBuilder(length + 23)));
                return null;
            }
            // Types 0 and 1 carry no payload and value 0. Type 2 reads a long; type 3 stores a
            // double's raw bits in the long slot; type 4 reads a string; type 5 reads bytes.
            FlagEntry entry = ((i4 == 0 || i4 == 1) ? new FlagEntry(flagId, flagName, i4, 0L, null) : i4 != 2 ? i4 != 3 ? i4 != 4 ? new FlagEntry(flagId, flagName, 5, 0L, reader.readBytes()) : new FlagEntry(flagId, flagName, 4, 0L, reader.readString()) : new FlagEntry(flagId, flagName, 3, Double.doubleToRawLongBits(reader.readDouble()), null) : new FlagEntry(flagId, flagName, 2, reader.readLong(), null));
            long j3 = entry.id;
            // Only a nonzero id becomes the base for the next delta, so a string-named entry
            // between two numbered ones leaves the base unchanged.
            if (j3 != 0) {
                j = j3;
            }
            builder.add(entry);
        }
        return new ProtoFlags(builder.build());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ProtoFlags) {
            return this.flagMap.equals(((ProtoFlags) obj).flagMap);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return NavigationHelper.hashOf(this.flagMap);
    }
}
