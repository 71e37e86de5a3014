/*
 * Mutable state for one stream: the sample output, video and audio track maps, timing values in
 * microseconds, a chunk counter and progress flags, all starting at their defaults.
 */
package unnamed;

import android.util.SparseArray;

public final class StreamCursor {
    public final SampleOutput source;
    /**
     * Int-keyed sparse arrays, both created empty along with the cursor.
     */
    public final SparseArray videoTracks = new SparseArray();
    public final SparseArray audioTracks = new SparseArray();
    public long baseTimeUs;
    public long lastTimeUs;
    public long durationUs;
    public long offsetUs;
    public boolean keyFrameSeen;
    public boolean eosSeen;
    public boolean started = false;
    public int chunkCount;

    public StreamCursor(SampleOutput sampleOutput) {
        this.source = sampleOutput;
        new BitReader(new byte[128], 0, 0);
    }
}
