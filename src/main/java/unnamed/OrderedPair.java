/*
 * Ordered pair of MediaTimestamps with field-wise equality and a bracketed text form that
 * collapses to one value when both ends are equal.
 */
package unnamed;

public final class OrderedPair {
   public final MediaTimestamp first;
   public final MediaTimestamp second;

   public OrderedPair(MediaTimestamp first, MediaTimestamp second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         OrderedPair that = (OrderedPair)other;
         // Order matters: (a, b) equals (b, a) only when a equals b.
         return this.first.equals(that.first) && this.second.equals(that.second);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 31·first + second; hashes 3 and 4 give 97 while the swapped pair gives 127, so order
      // changes the hash.
      return this.second.hashCode() + this.first.hashCode() * 31;
   }

   @Override
   public final String toString() {
      MediaTimestamp first = this.first;
      String firstText = this.first.toString();
      MediaTimestamp second = this.second;
      String suffix;
      // Equal ends print as "[a]", different ends as "[a, b]".
      if (first.equals(second)) {
         suffix = "";
      } else {
         StringBuilder suffixBuilder = new StringBuilder();
         suffixBuilder.append(", ");
         suffixBuilder.append(this.second.toString());
         suffix = suffixBuilder.toString();
      }

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(firstText);
      builder.append(suffix);
      builder.append("]");
      return builder.toString();
   }
}
