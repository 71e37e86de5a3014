package unnamed;

public final class IntObjectArrays {
   public static final IntObjectArrays EMPTY = new IntObjectArrays(new int[0], new Object[0], false);
   public final int[] ints;
   public final Object[] objects;
   public int memoizedSize;
   public boolean isMutable;

   public IntObjectArrays(int[] ints, Object[] objects, boolean isMutable) {
      this.memoizedSize = -1;
      this.ints = ints;
      this.objects = objects;
      this.isMutable = isMutable;
   }

   // Any two instances compare equal; hashCode is constant to match.
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof IntObjectArrays)) {
         return false;
      } else {
         IntObjectArrays otherArrays = (IntObjectArrays)other;
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 506991;
   }
}
