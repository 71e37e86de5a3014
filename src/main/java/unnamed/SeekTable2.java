package unnamed;

import android.util.SparseArray;

public final class SeekTable2 implements SeekMap {
    public final SparseArray timeStamps;
    public final SparseArray byteOffsets;
    public final long durationUs;
    public final long endTimeUs;
    public final int trackId;

    public SeekTable2(SparseArray timeStamps, SparseArray byteOffsets, long durationUs, long endTimeUs, int trackId) {
        this.timeStamps = timeStamps;
        this.byteOffsets = byteOffsets;
        this.durationUs = durationUs;
        this.endTimeUs = endTimeUs;
        this.trackId = trackId;
    }

    @Override
    public final OrderedPair getSeekPoints(long ts) {
        long[] numArray1;
        long[] numArray2;
        MediaTimestamp mediaTimestamp;
        OrderedPair v;
        numArray1 = (long[]) timeStamps.get(trackId);
        numArray2 = (long[]) byteOffsets.get(trackId);
        if (numArray1 == null || numArray2 == null) {
            numArray1 = (long[]) timeStamps.get(trackId);
            numArray2 = (long[]) byteOffsets.get(trackId);
            if (numArray1 == null || numArray2 == null) {
                // fall back to the first track's table
                numArray1 = (long[]) timeStamps.valueAt(0);
                numArray2 = (long[]) byteOffsets.valueAt(0);
            }
        }
        if (numArray1.length == 0 || ts < numArray1[0]) {
            mediaTimestamp = new MediaTimestamp(0L, endTimeUs);
            v = new OrderedPair(mediaTimestamp, mediaTimestamp);
            return v;
        }
        int j = Version.binarySearch(numArray1, ts, true);
        mediaTimestamp = new MediaTimestamp(numArray1[j], numArray2[j]);
        v = new OrderedPair(mediaTimestamp, mediaTimestamp);
        return v;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
