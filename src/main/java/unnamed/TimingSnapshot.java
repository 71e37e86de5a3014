/*
 * A mutable timing record. The no-argument constructor sets both times to Long.MIN_VALUE + 1 and
 * maxDistance to -Float.MAX_VALUE.
 */
package unnamed;

public final class TimingSnapshot {
   public long startTimeUs;
   public float maxDistance;
   public long endTimeUs;

   public TimingSnapshot() {
      this.startTimeUs = -9223372036854775807L;
      this.maxDistance = -3.4028235E38F;
      this.endTimeUs = -9223372036854775807L;
   }

   /**
    * Leaves every field at Java's zero default.
    */
   public TimingSnapshot(int unused) {
   }
}
