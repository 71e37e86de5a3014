/*
 * Seek map over two parallel indexes, one of times in microseconds and one of byte positions,
 * seeded with time 0 at the first frame's offset. Both getSeekPoints and getTimeUs find a slot
 * with DeviceInfo2.findIndex and then read the other index at that slot, so the two indexes must
 * stay the same length.
 */
package unnamed;

public final class IndexSeekMap implements SeekMap {

  public final LongIndex timeIndex;
  public final LongIndex positionIndex;
  public final long startOffset;
  public long durationUs;

  public IndexSeekMap(long durationUs, long firstFrameOffsetBytes, long totalLength) {
    this.durationUs = durationUs;
    this.startOffset = totalLength;
    timeIndex = new LongIndex((byte) 0);
    positionIndex = new LongIndex((byte) 0);
    timeIndex.add(0L);
    positionIndex.add(firstFrameOffsetBytes);
  }

  public boolean isNearEnd(long timeUs) {
    // Compares against the last indexed time. With a last entry of 2,000,000 and a timeUs of
    // 2,050,000, the gap is 50,000, which is under 100,000, so the result is true. Any time before
    // the last entry also gives true.
    return timeUs - timeIndex.get(timeIndex.size - 1) < 100000;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    LongIndex longIndex = timeIndex;
    int foundPosition = DeviceInfo2.findIndex(longIndex, timeUs);
    long foundTimeUs = longIndex.get(foundPosition);
    SeekPoint seekPoint = new SeekPoint(foundTimeUs, positionIndex.get(foundPosition));
    // A second point, the next entry, is added only when the match is inexact and not the last
    // entry; otherwise the same point is returned twice.
    if (foundTimeUs != timeUs && longIndex.size - 1 != foundPosition) {
      SeekPoint seekPoint2 =
          new SeekPoint(
              longIndex.get(foundPosition + 1),
              positionIndex.get(foundPosition + 1));
      return new SeekPoints(seekPoint, seekPoint2);
    }
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public long getTimeUs(long position) {
    int foundPosition = DeviceInfo2.findIndex(positionIndex, position);
    return timeIndex.get(foundPosition);
  }

  @Override
  public long getStartOffset() {
    return startOffset;
  }
}
