/*
 * Presents the lines of a BufferedReader as a Kotlin Sequence.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.LinesSequence$iterator$1;
import kotlin.sequences.Sequence;

public final class ReaderLinesSequence implements Sequence {
    public final BufferedReader reader;

    public ReaderLinesSequence(BufferedReader bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        // A new iterator is built on each call, yet all of them wrap this one reader, so lines
        // already read by one iterator are not seen again by another.
        return new LinesSequence$iterator$1(this);
    }
}
