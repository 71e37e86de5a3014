/*
 * Image extractor with two variants of one shape: a four-byte scratch buffer for sniffing and a
 * SingleSampleExtractor that does the actual work. Variant 1 sets up the reader for image/webp and
 * any other variant for image/avif. sniffHeader checks the RIFF/WEBP signature for any non-zero
 * variant and the ftyp/avif box for variant 0. init, seek and read go straight to the reader, and
 * release does nothing.
 */
package unnamed;

import java.io.IOException;

public final class ImageContainerExtractor implements Extractor {
    public final byte variant;
    public final ParsableBuffer scratch;
    public final SingleSampleExtractor reader;

    public ImageContainerExtractor(byte variant) {
        this.variant = variant;
        // Both branches allocate a four-byte scratch buffer; only the reader's MIME type differs.
        switch (variant) {
            case 1: {
                this.scratch = new ParsableBuffer(4);
                this.reader = new SingleSampleExtractor(-1, -1, "image/webp");
                return;
            }
        }
        this.scratch = new ParsableBuffer(4);
        this.reader = new SingleSampleExtractor(-1, -1, "image/avif");
    }

    private final void clearState() {
    }

    @Override
    public final void init(WindowHost output) {
        SingleSampleExtractor delegate;
        switch (this.variant) {
            default: {
                delegate = this.reader;
                delegate.init(output);
                return;
            }
            case 0: {
                this.reader.init(output);
            }
        }
    }

    private final void releaseState() {
    }

    /**
     * Neither variant releases the reader or the scratch buffer here.
     */
    @Override
    public final void release() {
        switch (this.variant) {
            default: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final boolean sniffHeader(ExtractorInput input) throws IOException {
        ParsableBuffer buffer = this.scratch;
        PeekableInput peekable = (PeekableInput) input;
        switch (this.variant) {
            default: {
                // Each check resets the scratch buffer to four bytes before peeking, so
                // readUnsignedInt reads only the freshly peeked word.
                buffer.reset(4);
                byte[] data = buffer.data;
                peekable.peekFully(data, 0, 4, false);
                // "RIFF"
                if (buffer.readUnsignedInt() != 1380533830L) {
                    return false;
                }
                // Skips the four bytes that follow the RIFF tag before looking for the WEBP tag.
                peekable.advancePeekPosition(4, false);
                buffer.reset(4);
                peekable.peekFully(buffer.data, 0, 4, false);
                // "WEBP"
                if (buffer.readUnsignedInt() != 1464156752L) {
                    return false;
                }
                return true;
            }
            case 0: 
        }
        // For variant 0 the first four bytes are skipped, so the ftyp tag is expected at offset 4
        // and the word after it must equal the avif tag.
        peekable.advancePeekPosition(4, false);
        buffer.reset(4);
        peekable.peekFully(buffer.data, 0, 4, false);
        // "ftyp"
        if (buffer.readUnsignedInt() != 1718909296L) {
            return false;
        }
        buffer.reset(4);
        peekable.peekFully(buffer.data, 0, 4, false);
        // "avif"
        if (buffer.readUnsignedInt() != 1635150182L) {
            return false;
        }
        return true;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SingleSampleExtractor delegate;
        switch (this.variant) {
            default: {
                delegate = this.reader;
                delegate.seek(position, timeUs);
                return;
            }
            case 0: {
                this.reader.seek(position, timeUs);
            }
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        int result;
        SingleSampleExtractor delegate;
        switch (this.variant) {
            default: {
                delegate = this.reader;
                result = delegate.read(input, positionHolder);
                return result;
            }
            case 0: 
        }
        delegate = this.reader;
        result = delegate.read(input, positionHolder);
        return result;
    }
}
