/*
 * Pairs a long timestamp with an int array of offsets; the constructor stores the array reference
 * as passed.
 */
package unnamed;

public final class TimedOffsets {

  public final long timestamp;

  public final int[] offsets;

  public TimedOffsets(long timestamp, int[] offsets) {
    this.timestamp = timestamp;
    this.offsets = offsets;
  }
}
