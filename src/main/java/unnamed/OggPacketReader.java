/*
 * Reassembles whole packets from an Ogg page stream. An OggPageHeader parses each page. Its lacing
 * values are summed to find packet sizes, and the payload bytes are copied into a growable buffer.
 * A packet that spans pages is appended across loop passes until a lacing value below 255 ends it.
 * The constructor's variant decides which buffer is created, and each read method casts
 * payloadBuffer to its own type. So variant 1 must be paired with readNextPacketBuffered and any
 * other variant with readNextPacket. segmentIndex, resumeIndex and packetEnded carry the position
 * from one call to the next.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class OggPacketReader {
    public final Object pageHeader;
    public final Object payloadBuffer;
    /**
     * Number of lacing entries consumed by the most recent sum call; it is set as a side effect
     * and read straight after by the caller.
     */
    public int segmentIndex;
    /**
     * Index of the next unread lacing entry in the current page, or -1 when the next page header
     * must be read first.
     */
    public int resumeIndex;
    /**
     * True once the last call finished a packet, so the next call clears the buffer before
     * reading.
     */
    public boolean packetEnded;

    /**
     * Both buffers start at 65025 bytes, the largest payload one page can hold (255 segments of
     * 255 bytes).
     */
    public OggPacketReader(byte variant) {
        switch (variant) {
            case 1:
                this.pageHeader = new OggPageHeader((byte) 1);
                this.payloadBuffer = new ByteBuffer3(new byte[65025], 0);
                this.resumeIndex = -1;
                return;
            default:
                this.pageHeader = new OggPageHeader((byte) 0);
                this.payloadBuffer = new VttReader(new byte[255 * 255], 0);
                this.resumeIndex = -1;
                return;
        }
    }

    // Sums lacing values from startIndex up to and including the first value below 255.
    public final int sumLacingValues(int startIndex) {
        // Example: laces [255, 255, 10] from index 0 give 520 with segmentIndex 3. If the page
        // runs out first, as with [255, 255], the result is 510 with segmentIndex 2, and the
        // packet continues on the next page.
        int total = 0;
        this.segmentIndex = 0;
        while (true) {
            int offset = this.segmentIndex;
            OggPageHeader header = (OggPageHeader) this.pageHeader;
            if (startIndex + offset >= header.pageSegmentCount) {
                return total;
            }
            int[] sizes = header.laces;
            this.segmentIndex = offset + 1;
            int size = sizes[startIndex + offset];
            total += size;
            if (size != 255) {
                return total;
            }
        }
    }

    /**
     * Returns true once one complete packet fills the buffer up to its limit. Returns false when
     * no further page can be found, a header cannot be read, or the input ends during a skip or
     * read. A false return mid-packet keeps the bytes already buffered.
     */
    public final boolean readNextPacket(MediaInput input) throws EOFException, InterruptedIOException, SourceReadException, DataSourceException, StreamReadException, InputReadException, MediaReadException, ContentReadException, PacketReadException {
        OggPageHeader oggPageHeader = (OggPageHeader) this.pageHeader;
        VttReader vttReader = (VttReader) this.payloadBuffer;
        Checks.check(input != null);
        // Only a finished packet is discarded; partial data left from an earlier false return is
        // kept and appended to.
        if (this.packetEnded) {
            this.packetEnded = false;
            vttReader.reset(0);
        }
        while (!this.packetEnded) {
            int segment = this.resumeIndex;
            if (segment < 0) {
                // A resumeIndex below zero means the current page is used up, so the reader syncs
                // to the next page and parses its header before touching any payload.
                if (!oggPageHeader.skipToNextPage(input, -1L) || !oggPageHeader.populate(input, true)) {
                    return false;
                }
                int bytesToSkip = oggPageHeader.headerSize;
                // Bit 1 of the page type marks a page that opens with the tail of a packet. With
                // nothing buffered there is no start to join it to, so those bytes are skipped
                // with the header. Example: laces [255, 40, ...] skip headerSize + 295 bytes and
                // start at segment 2.
                if ((oggPageHeader.type & 1) == 1 && vttReader.bufferPos == 0) {
                    bytesToSkip += sumLacingValues(0);
                    segment = this.segmentIndex;
                } else {
                    segment = 0;
                }
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(bytesToSkip);
                } catch (EOFException e) {
                    return false;
                }
                this.resumeIndex = segment;
            }
            // nextSegment is the index just past the last lacing entry consumed. Example:
            // resumeIndex 2 and laces[2] = 100 give packetSize 100, segmentIndex 1 and nextSegment
            // 3.
            int packetSize = sumLacingValues(segment);
            int nextSegment = this.resumeIndex + this.segmentIndex;
            if (packetSize > 0) {
                // The buffer must hold the bytes already gathered from earlier pages plus this
                // page's share.
                vttReader.ensureCapacity(vttReader.bufferPos + packetSize);
                byte[] data = vttReader.data;
                int position = vttReader.bufferPos;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(data, position, packetSize, false);
                } catch (EOFException e) {
                    return false;
                }
                vttReader.setLimit(vttReader.bufferPos + packetSize);
                // The packet is complete only if the last lacing value consumed is below 255. A
                // value of 255 means it carries on into the next page. A zero-size run leaves
                // packetEnded unchanged, so the loop simply moves on.
                this.packetEnded = oggPageHeader.laces[nextSegment - 1] != 255;
            }
            // Once every segment of the page is consumed, -1 forces the next pass to read a new
            // page header.
            if (nextSegment == oggPageHeader.pageSegmentCount) {
                nextSegment = -1;
            }
            this.resumeIndex = nextSegment;
        }
        return true;
    }

    /**
     * Follows the same steps as readNextPacket, but reads from a ReadableMediaInput into the
     * ByteBuffer3 made for variant 1. done is only set on leaving the loop with a finished packet,
     * so a true return always means a whole packet.
     */
    public final boolean readNextPacketBuffered(ReadableMediaInput input) throws IOException {
        boolean done;
        OggPageHeader oggPageHeader = (OggPageHeader) this.pageHeader;
        ByteBuffer3 byteBuffer3 = (ByteBuffer3) this.payloadBuffer;
        if (this.packetEnded) {
            this.packetEnded = false;
            byteBuffer3.reset(0);
        }
        while (true) {
            if (this.packetEnded) {
                done = true;
                break;
            }
            int segment = this.resumeIndex;
            if (segment < 0) {
                if (!oggPageHeader.skipToNextPageBuffered(input, -1L) || !oggPageHeader.populateBuffered(input, true)) {
                    return false;
                }
                int bytesToSkip = oggPageHeader.headerSize;
                if ((oggPageHeader.type & 1) == 1 && byteBuffer3.bufferPos == 0) {
                    int continuedSize = sumLacingValuesFromBuffer(0);
                    segment = this.segmentIndex;
                    bytesToSkip += continuedSize;
                } else {
                    segment = 0;
                }
                try {
                    input.skipFully(bytesToSkip, false);
                } catch (EOFException e) {
                    return false;
                }
                this.resumeIndex = segment;
            }
            int packetSize = sumLacingValuesFromBuffer(segment);
            int nextSegment = this.resumeIndex + this.segmentIndex;
            if (packetSize > 0) {
                byteBuffer3.ensureCapacity(byteBuffer3.bufferPos + packetSize);
                try {
                    input.readFully(byteBuffer3.data, byteBuffer3.bufferPos, packetSize, false);
                } catch (EOFException e) {
                    return false;
                }
                byteBuffer3.setLimit(byteBuffer3.bufferPos + packetSize);
                this.packetEnded = oggPageHeader.laces[nextSegment + (-1)] != 255;
            }
            // Same page-exhaustion rule as in readNextPacket: -1 when all of the page's segments
            // are used, otherwise the next segment index.
            this.resumeIndex = nextSegment == oggPageHeader.pageSegmentCount ? -1 : nextSegment;
        }
        return done;
    }

    // Sums lacing values from startIndex up to and including the first value below 255.
    public final int sumLacingValuesFromBuffer(int startIndex) {
        // Same logic as sumLacingValues, and it likewise sets segmentIndex to the number of
        // entries consumed.
        int total = 0;
        this.segmentIndex = 0;
        while (true) {
            int offset = this.segmentIndex;
            OggPageHeader header = (OggPageHeader) this.pageHeader;
            if (startIndex + offset >= header.pageSegmentCount) {
                return total;
            }
            this.segmentIndex = offset + 1;
            int size = header.laces[startIndex + offset];
            total += size;
            if (size != 255) {
                return total;
            }
        }
    }
}
