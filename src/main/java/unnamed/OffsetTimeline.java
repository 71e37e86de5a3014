/*
 * Seek map whose seek points come from a second index, with both byte positions shifted by a fixed
 * offset.
 */
package unnamed;

public final class OffsetTimeline extends ForwardingSeekMap {
  public final SeekIndex delegate2;
  public final DataOffset offset;

  public OffsetTimeline(DataOffset offset, SeekIndex seekIndex, SeekIndex delegate) {
    super(seekIndex);
    this.delegate2 = delegate;
    this.offset = offset;
  }

  @Override
  public final OrderedPair getSeekPoints(long l) {
    // Seek points come from delegate2, not from the index given to the superclass.
    OrderedPair seekPoints = this.delegate2.getSeekPoints(l);
    MediaTimestamp seekPoint0 = seekPoints.first;
    long offsetValue = this.offset.value;
    MediaTimestamp seekPoint1 = 
    		new MediaTimestamp(seekPoint0.timeUs, seekPoints.first.position + offsetValue);
    MediaTimestamp seekPoint2 = 
    		new MediaTimestamp(seekPoints.second.timeUs, offsetValue + seekPoints.second.position);
    return new OrderedPair(seekPoint1, seekPoint2);
  }
}
