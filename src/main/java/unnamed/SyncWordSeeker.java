/*
 * Seeks in a stream by scanning for a 16-bit sync word and validating a frame header at each hit.
 * findSyncPosition walks the peek position one byte at a time and returns the time stored in
 * result for the first valid frame, or the stream duration once the scan reaches six bytes from
 * the end. connect calls it twice to bracket the target time, and the shared result holder keeps
 * the latest frame's time.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class SyncWordSeeker implements ConnectionFactory {
    public final StreamMetadata parser;
    public final int syncWord;
    public final PositionHolder result;

    public SyncWordSeeker(StreamMetadata parser, int syncWord) {
        this.parser = parser;
        this.syncWord = syncWord;
        this.result = new PositionHolder();
    }

    public final long findSyncPosition(BufferedInput input) throws InterruptedIOException, ReadFailureException, SourceException, BufferException, FileAccessException, NetworkException, ContentException {
        boolean found;
        long limit = input.streamLength;
        while (true) {
            long peekPosition = input.getPeekPosition();
            if (peekPosition < limit - 6) {
                long frameStart = input.getPeekPosition();
                byte[] header = new byte[2];
                input.peekFully(header, 0, 2, false);
                // The two bytes form a big-endian word; for example, 0xFF followed by 0xF8 gives
                // 0xFFF8.
                int candidate = (header[1] & 255) | ((header[0] & 255) << 8);
                int syncWord = this.syncWord;
                if (candidate == syncWord) {
                    VttReader frame = new VttReader(16);
                    System.arraycopy(header, 0, frame.buffer, 0, 2);
                    byte[] frameBytes = frame.buffer;
                    int totalPeeked;
                    int peeked;
                    // Up to 14 more bytes fill the 16-byte frame buffer after the sync word; a
                    // return of -1 at end of input stops early.
                    for (totalPeeked = 0; totalPeeked < 14; totalPeeked += peeked) {
                        peeked = input.peekPartial(2 + totalPeeked, 14 - totalPeeked, frameBytes);
                        if (peeked == -1) {
                            break;
                        }
                    }
                    frame.setLimit(totalPeeked);
                    input.peekBufferOffset = 0;
                    // The peek position goes back to frameStart before the check, so after a
                    // failed check the advance below resumes one byte later.
                    input.advancePeekPosition((int) (frameStart - input.streamPosition), false);
                    found = BaseViewState.checkFrameHeader(frame, this.parser, syncWord, this.result);
                } else {
                    input.peekBufferOffset = 0;
                    input.advancePeekPosition((int) (frameStart - input.streamPosition), false);
                    found = false;
                }
                if (found) {
                    break;
                }
                input.advancePeekPosition(1, false);
            } else {
                break;
            }
        }
        // Ending here means no frame was found, so the peek position moves to the end and the
        // duration is returned.
        if (input.getPeekPosition() >= limit - 6) {
            input.advancePeekPosition((int) (limit - input.getPeekPosition()), false);
            return this.parser.durationUs;
        }
        return this.result.timeUs;
    }

    @Override
    public SeekResult connect(BufferedInput input, long targetTimeUs) throws InterruptedIOException, ReadFailureException, SourceException, BufferException, FileAccessException, NetworkException, ContentException {
        long startPosition = input.streamPosition;
        long findSyncPosition = findSyncPosition(input);
        long peekPosition = input.getPeekPosition();
        // The second scan starts at least six bytes past the first frame, or minBytes if that is
        // larger, so it finds a later frame.
        input.advancePeekPosition(Math.max(6, this.parser.minBytes), false);
        long findSyncPosition2 = findSyncPosition(input);
        long peekPosition2 = input.getPeekPosition();
        // With frame times t1=1000 and t2=5000, a target of 3000 gives type 0 at the first frame's
        // position, 6000 gives -2 with t2, and 500 gives -1 with t1 and the start position.
        if (findSyncPosition <= targetTimeUs && findSyncPosition2 > targetTimeUs) {
            return new SeekResult(0, -9223372036854775807L, peekPosition);
        }
        if (findSyncPosition2 <= targetTimeUs) {
            return new SeekResult(-2, findSyncPosition2, peekPosition2);
        }
        return new SeekResult(-1, findSyncPosition, startPosition);
    }
}
