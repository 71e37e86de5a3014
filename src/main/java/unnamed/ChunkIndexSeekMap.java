package unnamed;

public final class ChunkIndexSeekMap implements SeekMap2 {
  public final boolean seekable;
  public final long[] positionsBytes;
  public final long[] timesUs;
  public final long durationUs;

  public ChunkIndexSeekMap(long[] offsets, long[] durationsUs, long duration) {
    BundleUtils.checkCondition(offsets.length == durationsUs.length);
    int chunkCount = durationsUs.length;
    seekable = chunkCount > 0;
    if (seekable && durationsUs[0] > 0) {
      // Prepend a (0, 0) entry so that seeking can start at time zero.
      int extendedLength = chunkCount + 1;
      positionsBytes = new long[extendedLength];
      timesUs = new long[extendedLength];
      System.arraycopy(offsets, 0, this.positionsBytes, 1, chunkCount);
      System.arraycopy(durationsUs, 0, this.timesUs, 1, chunkCount);
    } else {
      positionsBytes = offsets;
      timesUs = durationsUs;
    }
    durationUs = duration;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekPointPair getSeekPoints(long timeUs) {
    if (!seekable) {
      return new SeekPointPair(SeekPosition.START, SeekPosition.START);
    }
    int index = DeviceInfo2.findFloorIndex(timesUs, timeUs, true);
    long startTimeUs = timesUs[index];
    SeekPosition start = new SeekPosition(startTimeUs, positionsBytes[index]);
    if (startTimeUs == timeUs || index == timesUs.length - 1) {
      return new SeekPointPair(start, start);
    } else {
      SeekPosition end = new SeekPosition(timesUs[index + 1], positionsBytes[index + 1]);
      return new SeekPointPair(start, end);
    }
  }

  @Override
  public final boolean isSeekable() {
    return seekable;
  }
}
