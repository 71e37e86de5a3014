/*
 * Reads the fixed 27-byte header and segment table of an Ogg page through peekFully rather than
 * plain reads, and scans forward byte by byte for the next page. populate and skipToNextPage work
 * on DataExtractorInput with a VttReader scratch buffer, while the Buffered methods do the same on
 * BufferedExtractorInput with a ByteBuffer3. The constructor variant decides which scratch buffer
 * exists, so only the matching pair of methods works on an instance. The public fields describe
 * the page seen by the last populate call.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class OggPageHeader {
    public short type;
    public long granulePosition;
    public short pageSegmentCount;
    /**
     * Header length in bytes: the 27 fixed bytes plus one per segment-table entry.
     */
    public int headerSize;
    /**
     * Sum of all lace values, which is the page's payload length in bytes.
     */
    public int bodySize;
    /**
     * Size of each segment from the segment table; 255 entries cover the largest count one
     * unsigned byte can hold.
     */
    public final int[] laces;
    /**
     * ByteBuffer3 for variant 1, VttReader for any other variant; reused across calls, so its
     * contents are valid only until the next call.
     */
    public final Object scratch;

    public OggPageHeader(byte variant) {
        switch (variant) {
            case 1:
                laces = new int[255];
                scratch = new ByteBuffer3(255);
                return;
            default:
                laces = new int[255];
                scratch = new VttReader(255);
                return;
        }
    }

    // Reads the page header at the peek position; 1332176723 is the "OggS" capture pattern.
    public final boolean populate(DataExtractorInput input, boolean quiet) throws EOFException, InterruptedIOException,
            DataReadException, StreamReadException, AssetReadException, MalformedDataException, FileReadException,
            ContentReadException, FailureWrapper {
        // Clearing first means a false return leaves zeros, except when the segment table cannot
        // be peeked, where type, granule position, segment count and header size keep the values
        // just read.
        type = 0;
        granulePosition = 0L;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
        VttReader scratch = (VttReader) this.scratch;
        scratch.reset(27);
        byte[] data = scratch.data;
        boolean found;
        try {
            if (false) {
                throw (EOFException) null;
            }
            // With quiet set, running out of input yields false instead of an exception; without
            // it, the EOFException propagates.
            found = input.peekFully(data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            found = false;
        }
        if (found && scratch.readUnsignedInt() == 1332176723L) {
            // Only stream structure version 0 is accepted; another version throws unless quiet, in
            // which case the method returns false.
            if (scratch.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw MalformedDataException.malformed("unsupported bit stream revision");
                }
            } else {
                type = (short) scratch.readUnsignedByte();
                granulePosition = scratch.readLittleEndianLong();
                // Skips the stream serial number, page sequence number and CRC, which this class
                // does not keep.
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                int segmentCount = scratch.readUnsignedByte();
                pageSegmentCount = (short) segmentCount;
                // Example: a segment count of 3 gives a header size of 30; laces 255, 255 and 10
                // then give a body size of 520.
                headerSize = segmentCount + 27;
                scratch.reset(segmentCount);
                byte[] segments = scratch.data;
                short count = pageSegmentCount;
                boolean segmentsFound;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    segmentsFound = input.peekFully(segments, 0, count, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsFound = false;
                }
                if (segmentsFound) {
                    for (int i = 0; i < pageSegmentCount; i++) {
                        int lace = scratch.readUnsignedByte();
                        laces[i] = lace;
                        bodySize += lace;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    // Advances to the next capture pattern before the limit (-1 for none).
    public final boolean skipToNextPage(DataExtractorInput input, long limit) throws InterruptedIOException,
            DataReadException, StreamReadException, AssetReadException, FileReadException, ContentReadException,
            FailureWrapper {
        VttReader scratch = (VttReader) this.scratch;
        // Requires no pending peeked bytes: the read position must equal the peek position.
        BundleUtils.checkCondition(input.position == input.getPeekPosition());
        scratch.reset(4);
        // Continues while a whole 4-byte pattern still fits before the limit; e.g. with limit 100,
        // scanning stops once position reaches 96.
        while (limit == -1L || input.position + 4L < limit) {
            byte[] data = scratch.data;
            boolean found = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Peeking 4 bytes but advancing by one on a mismatch finds the pattern at any byte
                // offset.
                found = input.peekFully(data, 0, 4, true);
            } catch (EOFException e) {
                // End of input ends the search.
            }
            if (!found) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723L) {
                // Resetting the peek buffer position makes the next peek start at the found
                // pattern, ready for populate.
                input.peekBufferPosition = 0;
                return true;
            }
            input.skipFully(1);
        }
        // With no pattern found, the rest of the input up to the limit is consumed one byte at a
        // time, using already-peeked bytes first and otherwise reading from upstream, until the
        // limit or end of input (-1).
        while (limit == -1L || input.position < limit) {
            int skipped = Math.min(input.peekBufferLength, 1);
            input.updatePeekBuffer(skipped);
            if (skipped == 0) {
                byte[] scratchSpace = input.scratchSpace;
                int length = Math.min(1, scratchSpace.length);
                skipped = input.readFromUpstream(scratchSpace, 0, length, 0, true);
            }
            if (skipped != -1) {
                input.position += (long) skipped;
            }
            if (skipped == -1) {
                break;
            }
        }
        return false;
    }

    /**
     * Same search as skipToNextPage for BufferedExtractorInput and the ByteBuffer3 scratch, which
     * exists only for variant 1.
     */
    public final boolean skipToNextPageBuffered(BufferedExtractorInput input, long limit) throws IOException {
        StateChecks.checkState(input.position == input.getPeekPosition());
        ByteBuffer3 scratch = (ByteBuffer3) this.scratch;
        scratch.reset(4);
        while (limit == -1L || input.position + 4L < limit) {
            byte[] data = scratch.data;
            boolean found = false;
            try {
                found = input.peekFully(data, 0, 4, true);
            } catch (EOFException e) {
                // End of input ends the search.
            }
            if (!found) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723L) {
                input.peekBufferPosition = 0;
                return true;
            }
            input.skipFully(1, false);
        }
        while (limit == -1L || input.position < limit) {
            int skipped = Math.min(input.peekBufferLength, 1);
            input.updatePeekBuffer(skipped);
            if (skipped == 0) {
                byte[] scratchSpace = input.scratchSpace;
                skipped = input.readFromUpstream(scratchSpace, 0, 1, 0, true);
            }
            if (skipped != -1) {
                input.position += (long) skipped;
            }
            if (skipped == -1) {
                break;
            }
        }
        return false;
    }

    /**
     * Buffered counterpart of populate with the same field reset, version check and lace summing;
     * another version throws MediaParserException instead.
     */
    public final boolean populateBuffered(BufferedExtractorInput input, boolean quiet) throws IOException {
        type = 0;
        granulePosition = 0L;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
        ByteBuffer3 scratch = (ByteBuffer3) this.scratch;
        scratch.reset(27);
        byte[] data = scratch.data;
        boolean found;
        try {
            found = input.peekFully(data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            found = false;
        }
        if (found && scratch.readUnsignedInt() == 1332176723L) {
            if (scratch.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw MediaParserException.malformed("unsupported bit stream revision");
                }
            } else {
                type = (short) scratch.readUnsignedByte();
                granulePosition = scratch.readLittleEndianLong();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                int segmentCount = scratch.readUnsignedByte();
                pageSegmentCount = (short) segmentCount;
                headerSize = segmentCount + 27;
                scratch.reset(segmentCount);
                byte[] segments = scratch.data;
                short count = pageSegmentCount;
                boolean segmentsFound;
                try {
                    segmentsFound = input.peekFully(segments, 0, count, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsFound = false;
                }
                if (segmentsFound) {
                    for (int i = 0; i < pageSegmentCount; i++) {
                        int lace = scratch.readUnsignedByte();
                        laces[i] = lace;
                        bodySize += lace;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
