/*
 * Writes encoded blocks to an OutputStreamSink as frames. Each frame is one header byte, then the
 * block bytes, then optionally an 8-byte trailer or a copied table. The cursor fields packetIndex,
 * blockIndex and blockCount track the position: advance moves the cursor, getFlags reads flags at
 * the cursor, and writeFrame emits the block that getCurrentBlock returns. The constructor calls
 * reset, which clears the cursor and the shared EncoderContext state.
 */
package unnamed;

public final class FrameWriter {

    public final EncoderContext context;
    public final OutputStreamSink encoder;

    public EncoderSettings fallback;
    public EncoderSettings settings;
    public BlockHeader header;
    public FrameInfo frameInfo;

    public final ByteBuffer3 headerBuffer;
    public final ByteBuffer3 tableBuffer;
    public final ByteBuffer3 scratch;

    public int packetIndex;
    public int blockIndex;
    public int blockCount;
    public int segmentIndex;
    public boolean useTable;

    public FrameWriter(OutputStreamSink encoder, BlockHeader header, FrameInfo frameInfo, EncoderSettings settings) {
        this.encoder = encoder;
        this.header = header;
        this.frameInfo = frameInfo;
        this.settings = settings;
        this.context = new EncoderContext((byte)1);
        this.scratch = new ByteBuffer3();
        this.headerBuffer = new ByteBuffer3(1);
        this.tableBuffer = new ByteBuffer3();
        // When the settings' options are supported, they are kept as fallback and
        // encoder.configure is skipped below; otherwise the encoder is configured immediately.
        if (ComposableLambda2.isSupported(settings.options)) {
            this.fallback = settings;
        }

        this.header = header;
        this.frameInfo = frameInfo;
        if (this.fallback == null) {
            encoder.configure(this.settings);
        }

        this.reset();
    }

    public final void reset() {
        this.context.count = 0;
        this.context.bitPos = 0L;
        this.context.active = false;
        this.context.hasTable = false;
        this.context.pending = false;
        this.context.cachedBlock = null;
        this.packetIndex = 0;
        this.blockIndex = 0;
        this.blockCount = 0;
        this.segmentIndex = 0;
        this.useTable = false;
    }

    /**
     * Without table mode, flags come from the header's per-packet array; in table mode the
     * context's boolean gives 0 or 1. Bit 30 (0x40000000) is added when a current block exists, so
     * header flag 2 with a block gives 0x40000002.
     */
    public final int getFlags() {
        int flags;
        if (!this.useTable) {
            flags = this.header.flags[this.packetIndex];
        } else {
            flags = this.context.flags[this.packetIndex] ? 1 : 0;
        }

        if (this.getCurrentBlock() != null) {
            flags |= 1073741824;
        }

        return flags;
    }

    /**
     * packetIndex always moves forward. In table mode it counts packets within the current block
     * and returns true while still inside it; with blockCounts[0] = 3, three calls return true,
     * true, false, and the last one moves on to block 1.
     */
    public final boolean advance() {
        ++this.packetIndex;
        if (!this.useTable) {
            return false;
        } else {
            ++this.blockCount;
            if (this.blockCount == this.context.blockCounts[this.blockIndex]) {
                ++this.blockIndex;
                this.blockCount = 0;
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns the number of bytes written, or 0 when there is no current block to write.
     */
    public final int writeFrame(int remaining, int extra) {
        EncodedBlock block = this.getCurrentBlock();
        if (block == null) {
            return 0;
        } else {
            int blockLength = block.length;
            ByteBuffer3 data;
            // A nonzero block length means the bytes are already in the context's encoded buffer;
            // a zero length means the block's own byte array is copied into tableBuffer and its
            // array length is used.
            if (blockLength != 0) {
                data = (ByteBuffer3) this.context.encodedBuffer;
            } else {
                byte[] bytes = block.data;
                String version = Version.VERSION;
                blockLength = bytes.length;
                this.tableBuffer.setBytes(blockLength, bytes);
                data = this.tableBuffer;
            }

            // A trailer follows when this packet is flagged for the table, or when extra is
            // nonzero.
            boolean hasTailTable = this.context.hasTable && this.context.tableFlags[this.packetIndex];
            boolean isLarge = hasTailTable || extra != 0;
            // Bit 0x80 marks a frame with a trailer and the length is ORed into the bits below it,
            // so a length of 20 with a trailer gives header byte 0x94.
            int headerByte = isLarge ? 128 : 0;
            headerByte |= blockLength;
            this.headerBuffer.array[0] = (byte)headerByte;
            // The index is rewound so the sink reads the header byte from position 0.
            this.headerBuffer.setIndex(0);
            this.encoder.write(this.headerBuffer, 1, 1);
            this.encoder.write(data, blockLength, 1);
            int written = blockLength + 1;
            if (!isLarge) {
                return written;
            } else if (!hasTailTable) {
                // Trailer layout: bytes 0, 1, 0, then the low byte of extra, then remaining as a
                // big-endian int; remaining = 0x01020304 gives bytes 01 02 03 04, and the method
                // returns blockLength + 9.
                this.scratch.reserve(8);
                byte[] s = this.scratch.array;
                s[0] = 0;
                s[1] = (byte)1;
                s[2] = 0;
                s[3] = (byte)extra;
                s[4] = (byte)(remaining >> 24 & 255);
                s[5] = (byte)(remaining >> 16 & 255);
                s[6] = (byte)(remaining >> 8 & 255);
                s[7] = (byte)(remaining & 255);
                this.encoder.write(this.scratch, 8, 1);
                written += 8;
                return written;
            } else {
                Object table = this.context.encodedBuffer;
                int tableSize = ((ByteBuffer3)table).size();
                ((ByteBuffer3)table).skip(-2);
                // The table occupies six bytes per entry plus two, so three entries give 20 bytes.
                int tableTotalSize = tableSize * 6 + 2;
                // Rather than altering the context buffer, the table is copied into scratch and
                // extra is added to the big-endian 16-bit value at bytes 2 and 3, which wraps
                // modulo 65536; 0x00FF plus 2 gives 0x0101.
                if (extra != 0) {
                    this.scratch.reserve(tableTotalSize);
                    byte[] s = this.scratch.array;
                    ((ByteBuffer3)table).copyTo(0, tableTotalSize, s);
                    int sum = (s[2] & 255) << 8 | s[3] & 255;
                    sum += extra;
                    s[2] = (byte)(sum >> 8 & 255);
                    s[3] = (byte)(sum & 255);
                    table = this.scratch;
                }

                this.encoder.write((ByteBuffer3)table, tableTotalSize, 1);
                written += tableTotalSize;
                return written;
            }
        }
    }

    /**
     * Only in table mode: the context's cached block is used first, then the header source's block
     * at the frame id. A missing blocks array, a null entry or an invalid block gives null.
     */
    public final EncodedBlock getCurrentBlock() {
        if (this.useTable) {
            FrameInfo frame = (FrameInfo) this.context.frame;
            String version = Version.VERSION;
            int index = frame.id;
            EncodedBlock block = (EncodedBlock) this.context.cachedBlock;
            if (block == null) {
                EncodedBlock[] blocks = this.header.source.blocks;
                if (blocks != null) {
                    block = blocks[index];
                } else {
                    block = null;
                }
            }

            if (block != null && block.valid) {
                return block;
            }
        }

        return null;
    }
}
