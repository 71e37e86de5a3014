/*
 * Immutable time of day with hour, minute, second, nanos and a UTC offset in seconds, offering
 * field-by-field equality, a hash over all five fields and a labelled debug string.
 */
package unnamed;

public final class ParsedTime {
   public final int hour;
   public final int minute;
   public final int nanos;
   public final int offsetSeconds;
   public final int second;

   /**
    * Values are stored as given with no range checks, so an hour of 25 or negative nanos are
    * accepted.
    */
   public ParsedTime(int hour, int minute, int second, int nanos, int offsetSeconds) {
      this.hour = hour;
      this.minute = minute;
      this.second = second;
      this.nanos = nanos;
      this.offsetSeconds = offsetSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParsedTime)) {
         return false;
      } else {
         ParsedTime that = (ParsedTime)other;
         // Compares hour, minute, second, nanos, then offset, stopping at the first difference.
         if (this.hour != that.hour) {
            return false;
         } else if (this.minute != that.minute) {
            return false;
         } else if (this.second != that.second) {
            return false;
         } else if (this.nanos != that.nanos) {
            return false;
         } else {
            return this.offsetSeconds == that.offsetSeconds;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Chains hour, minute, second and nanos through HashUtils.combine with 31, then adds the
      // offset hash, using the same five fields as equals.
      return Integer.hashCode(this.offsetSeconds) + HashUtils.combine(this.nanos, HashUtils.combine(this.second, HashUtils.combine(this.minute, Integer.hashCode(this.hour) * 31, 31), 31), 31);
   }

   @Override
   public final String toString() {
      // e.g. 09:30 at +1h prints ParsedTime(hour=9, min=30, sec=0, ns=0, offsetSec=3600).
      StringBuilder builder = new StringBuilder();
      builder.append("ParsedTime(");
      builder.append("hour=");
      builder.append(this.hour);
      builder.append(", ");
      builder.append("min=");
      builder.append(this.minute);
      builder.append(", ");
      builder.append("sec=");
      builder.append(this.second);
      builder.append(", ");
      builder.append("ns=");
      builder.append(this.nanos);
      builder.append(", ");
      builder.append("offsetSec=");
      builder.append(this.offsetSeconds);
      builder.append(')');
      return builder.toString();
   }
}
