/*
 * Indexes one stream for seeking. The constructor derives a packed chunk id and a total duration
 * from the stream header. getSeekPoints turns a time into a frame number and binary-searches the
 * entries for the surrounding (time, offset) points. offsets and sizes are parallel arrays
 * starting with 512 slots; sizes holds frame numbers, since getSeekPoint multiplies them by the
 * per-frame duration.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable {
    public final StreamHeader info;
    public final int header;
    public final long durationUs;
    public final int flags;
    public final TrackSink source;
    public long[] offsets;
    public int[] sizes;
    public int timescale;
    public long lastOffset;
    public int currentIndex;
    public int writeIndex;
    public int readIndex;
    public int entryCount;
    public int lastIndex;

    public SeekTable(int id, StreamHeader info, TrackSink source) {
        int sampleRate = info.length;
        this.info = info;
        int type = info.getTrackType();
        int slideStatus;
        if (type == 1) {
            slideStatus = 1;
        } else if (type == 2) {
            slideStatus = 2;
        } else {
            slideStatus = -1;
        }

        // Only track types 1 and 2 are accepted; any other type fails Checks.check.
        Checks.check(slideStatus != -1);
        long packed2 = slideStatus == 2 ? 1667497984 : 1651965952;
        // Example: id 7 gives tens 0 and ones 7, so packed is (55 << 8) | 48 = 0x3730. Ids above
        // 99 make tens exceed 9 and give non-digit characters.
        int tens = id / 10;
        int ones = id % 10;
        // The two ASCII digits of the id form the low half of the chunk id
        int packed = ones + 48 << 8 | tens + 48;
        this.header = (int) (packed2 | (long) packed);
        // Total duration in microseconds, computed by Version.scale from the header length,
        // 1,000,000 times the header scale, and the rate, rounding down.
        this.durationUs = Version.scale(sampleRate, 1000000L * info.scale, info.rate, RoundingMode.DOWN);
        this.source = source;
        // Only type-2 streams get a flags value built from the same digit pair; all others use -1.
        this.flags = slideStatus == 2 ? packed | 1650720768 : -1;
        // -1 means no offset has been recorded yet; an empty table reports this value as the
        // position of its zero-time seek point.
        this.lastOffset = -1L;
        this.offsets = new long[512];
        this.sizes = new int[512];
        // timescale starts as the header length, so durationUs / timescale is the duration of one
        // frame.
        this.timescale = sampleRate;
    }

    public final OrderedPair getSeekPoints(long timeUs) {
        // With no entries, both seek points are time 0 at lastOffset.
        if (this.entryCount == 0) {
            MediaTimestamp zero = new MediaTimestamp(0L, this.lastOffset);
            return new OrderedPair(zero, zero);
        } else {
            long timescale = (long) this.timescale;
            long durationUs = this.durationUs;
            // Example: durationUs 10,000,000 and timescale 250 give 40,000 µs per frame, so timeUs
            // 1,000,000 maps to frame 25. Division truncates, and a durationUs smaller than
            // timescale makes the divisor zero and throws ArithmeticException.
            long keyframeIndex = (long) ((int) (timeUs / (durationUs / timescale)));
            int kfIndex = Version.binarySearch(sizes, (int) keyframeIndex, true, true);
            // An exact frame match returns the same point as both bounds.
            if (sizes[kfIndex] == keyframeIndex) {
                MediaTimestamp firstPoint = this.getSeekPoint(kfIndex);
                return new OrderedPair(firstPoint, firstPoint);
            } else {
                MediaTimestamp seekPoint = this.getSeekPoint(kfIndex);
                kfIndex++;

                MediaTimestamp nextSeekPoint;
                // The next entry becomes the upper point while it is within the array; past the
                // end, the lower point is repeated.
                if (kfIndex < offsets.length) {
                    nextSeekPoint = this.getSeekPoint(kfIndex);
                    return new OrderedPair(seekPoint, nextSeekPoint);
                } else {
                    nextSeekPoint = seekPoint;
                    return new OrderedPair(seekPoint, nextSeekPoint);
                }
            }
        }
    }

    public final MediaTimestamp getSeekPoint(int index) {
        long timeUs = (long) sizes[index] * (this.durationUs / (long) timescale);
        long position = offsets[index];
        return new MediaTimestamp(timeUs, position);
    }
}
