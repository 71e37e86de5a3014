/*
 * Mutable position, start and end used to build a RangeSpec; build checks that start is not after
 * end.
 */
package unnamed;

public final class RangeCursor {
   public int end;
   public int position;
   public int start;

   public RangeCursor() {
      this.position = 0;
      this.start = 0;
      this.end = 0;
   }

   public RangeCursor(int position) {
      this.position = position;
   }

   /**
    * End stays 0, so a start above 0 fails build's check until end is set; e.g. start 10 with end
    * 0 fails.
    */
   public RangeCursor(int position, int start) {
      this.position = position;
      this.start = start;
   }

   public RangeCursor(int position, int start, int end) {
      this.position = position;
      this.start = start;
      this.end = end;
   }

   public final RangeSpec build() {
      BundleUtils.checkCondition(this.start <= this.end);
      return new RangeSpec(this);
   }
}
