/*
 * Contract for an extractor that supplies a seek map, reads a seek position from an input source,
 * and starts a seek at a given position.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface SeekableExtractor2 {
    SeekMap2 createSeekMap();

    long readSeekPosition(InputSource input) throws EOFException, InterruptedIOException, ReadFailureException, StreamStateException, ErrorWrapper, MalformedDataException, FormatMismatchException, DecoderStateException, FailureWrapper;

    void startSeek(long position);
}
