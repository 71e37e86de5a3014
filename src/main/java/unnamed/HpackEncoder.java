package unnamed;

import java.util.Arrays;

public final class HpackEncoder {
    public int entryCount;
    public HpackHeader[] entries = new HpackHeader[8];
    public int head = 7;
    public final OkioBuffer sink;
    public int tableSize;

    public HpackEncoder(OkioBuffer okioBuffer) {
        sink = okioBuffer;
    }

    public final void insertEntry(HpackHeader header) {
        int size = header.hpackSize;
        if (size > 4096) {
            Arrays.fill(this.entries, (Object) null);
            this.head = this.entries.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        int overflow = (this.tableSize + size) - 4096;
        if (overflow > 0) {
            // evict the oldest entries until the new one fits
            int index = this.entries.length - 1;
            int evicted = 0;
            int head;
            while (true) {
                head = this.head;
                if (index < head || overflow <= 0) {
                    break;
                }
                int entrySize = this.entries[index].hpackSize;
                overflow -= entrySize;
                this.tableSize -= entrySize;
                this.entryCount--;
                evicted++;
                index--;
            }
            HpackHeader[] table = this.entries;
            head++;
            System.arraycopy(table, head, table, head + evicted, this.entryCount);
            this.head += evicted;
        }
        int newCount = this.entryCount + 1;
        HpackHeader[] table = this.entries;
        if (newCount > table.length) {
            HpackHeader[] grown = new HpackHeader[(table.length << 1)];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.head = this.entries.length - 1;
            this.entries = grown;
            table = grown;
        }
        table[this.head--] = header;
        this.entryCount++;
        this.tableSize += size;
    }

    public final void writeInteger(int value, int prefixMask, int bits) {
        OkioBuffer okioBuffer = this.sink;
        if (value < prefixMask) {
            okioBuffer.writeByte(bits | value);
            return;
        }
        okioBuffer.writeByte(bits | prefixMask);
        int remaining = value - prefixMask;
        if (remaining <= 268435455) {
            while (remaining >= 128) {
                okioBuffer.writeByte(128 | (remaining & 127));
                remaining >>>= 7;
            }
            okioBuffer.writeByte(remaining);
            return;
        }
        ErrorUtils.fail("Varint would overflow reader");
    }

    public final void writeLiteral(ByteSequence bytes) {
        writeInteger(bytes.size(), 127, 0);
        this.sink.write(bytes);
    }
}
