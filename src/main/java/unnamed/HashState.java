/*
 * Mutable state that pairs an input source with an output target. It holds three flags, all false
 * at first, and its own new 64-byte scratch buffer.
 */
package unnamed;

public final class HashState {
    public boolean closed;
    public boolean flushed;
    public boolean headerWritten;
    public final InputSource source;
    public final OutputTarget sink;
    public final ScratchBuffer buffer = new ScratchBuffer(new byte[64], 64);

    public HashState(InputSource source, OutputTarget sink) {
        this.source = source;
        this.sink = sink;
    }
}
