/*
 * Reads pack-header clock references by peeking them from a byte reader without consuming input.
 * It also holds first, last and base timestamps with a timestamp clock and a scratch buffer. The
 * timestamps start at the same value readScrTimestamp returns when no valid header is found.
 * resetPosition clears the buffer, flags a pending reset and rewinds the seek position to 0.
 */
package unnamed;

public final class ScrTimestampReader {
    public boolean hasEnded;
    public boolean hasStarted;
    public final VttReader buffer;
    public final byte mode;
    public boolean resetPending;
    public final TimestampClock clock;
    public long firstTimestampUs;
    public long lastTimestampUs;
    public long baseTimestampUs;

    public ScrTimestampReader(byte b) {
        this.mode = b;
        switch(b) {
            case 1: {
                this.clock = new TimestampClock(0L);
                this.firstTimestampUs = 0x8000000000000001L;
                this.lastTimestampUs = 0x8000000000000001L;
                this.baseTimestampUs = 0x8000000000000001L;
                this.buffer = new VttReader();
                return;
            }
            default: {
                this.clock = new TimestampClock(0L);
                this.firstTimestampUs = 0x8000000000000001L;
                this.lastTimestampUs = 0x8000000000000001L;
                this.baseTimestampUs = 0x8000000000000001L;
                this.buffer = new VttReader();
            }
        }
    }

    /**
     * Combines four bytes from offset onward, most significant first, masking each with 0xFF to
     * stop sign extension; bytes 01 02 03 04 give 0x01020304. offset+3 must lie inside data.
     */
    public static int readInt32BigEndian(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }

    // Peeks a 9-byte pack header without moving the reader and returns its SCR value,
    // or 0x8000000000000001L when the marker bits do not match.
    public static long readScrTimestamp(VttReader reader) {
        int position = reader.position;
        // With fewer than 9 bytes left there is no full header, so the not-found value is returned
        // without reading.
        if(reader.bytesLeft() >= 9) {
            byte[] header = new byte[9];
            reader.readBytes(header, 0, 9);
            // Restoring the saved position turns the read into a peek.
            reader.setPosition(position);
            // Any marker-bit mismatch yields the not-found value. Otherwise a 33-bit value is
            // built as follows: byte 0 bits 5-3 become bits 32-30 and bits 1-0 become 29-28, byte
            // 1 becomes 27-20, byte 2 bits 7-3 become 19-15 and bits 1-0 become 14-13, byte 3
            // becomes 12-5, and byte 4 bits 7-3 become 4-0.
            return (header[0] & 0xC4) == 0x44 && (header[2] & 4) == 4 && (header[4] & 4) == 4 && (header[5] & 1) == 1 && (header[8] & 3) == 3 ? (header[2] & 0xFFL & 0xF8L) >> 3 << 15 | (header[0] & 3L) << 28 | (header[0] & 0xFFL & 0x38L) >> 3 << 30 | (header[1] & 0xFFL) << 20 | (header[2] & 3L) << 13 | (header[3] & 0xFFL) << 5 | (header[4] & 0xFFL & 0xF8L) >> 3 : 0x8000000000000001L;
        }
        return 0x8000000000000001L;
    }

    public final void resetPosition(SeekPosition seekPosition) {
        switch(this.mode) {
            case 0: {
                // Resetting the buffer onto the empty array drops any bytes held in it.
                byte[] empty = ClassCompat.EMPTY_BYTES;
                this.buffer.reset(empty, empty.length);
                this.resetPending = true;
                seekPosition.position = 0;
                return;
            }
            default: {
                byte[] empty = ClassCompat.EMPTY_BYTES;
                this.buffer.reset(empty, empty.length);
                this.resetPending = true;
                seekPosition.position = 0;
            }
        }
    }
}
