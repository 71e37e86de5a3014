/*
 * Seek map built from parallel arrays of times and byte offsets, which have to be the same length
 * and sorted ascending. It maps times to offsets for seeking and offsets back to times.
 */
package unnamed;

public final class SeekTableSeekMap implements SeekMap {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long firstOffset;

    public SeekTableSeekMap(long[] timesUs, long[] offsets, long durationUs, long firstOffset) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.firstOffset = firstOffset;
    }

    @Override
    public final long getDataEndPosition() {
        // Returns firstOffset as the end position of the data.
        return firstOffset;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        int index = DeviceInfo2.binarySearchFloor(timesUs, timeUs, true);
        long at = timesUs[index];
        SeekPoint primary = new SeekPoint(at, offsets[index]);

        // For example, with times [0, 1000, 2000] and a query of 1500 that lands on index 1, the
        // result brackets the query with the points at 1000 and 2000.
        if (at < timeUs && index != timesUs.length - 1) {
            SeekPoint secondary = new SeekPoint(timesUs[index + 1], offsets[index + 1]);
            return new SeekPoints(primary, secondary);
        }

        // On an exact hit, or at the last entry, the same point is returned twice.
        return new SeekPoints(primary, primary);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        // Searches the offsets to find the entry for a byte position and returns that entry's
        // time.
        return timesUs[DeviceInfo2.binarySearchFloor(offsets, position, true)];
    }
}
