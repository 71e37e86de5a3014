/*
 * Holds a type byte and an int of flags, where the type decides how toString renders the flags:
 * type 0 and 2 turn the int's four bytes into four characters, while other types, including the 1
 * set by the no-argument constructor, fall back to Object's form. addFlags and hasFlag treat flags
 * as a bit set.
 */
package unnamed;

public abstract class BoxHeader {
   public final byte type;
   public int flags;

   public BoxHeader(byte type, int flags) {
      this.type = type;
      this.flags = flags;
   }

   /**
    * Takes the bytes from high to low, each as one character; for example 0x41424344 gives "ABCD".
    */
   public static String toFourCc(int value) {
      return String.valueOf((char)(value >> 24 & 255))
         + (char)(value >> 16 & 255)
         + (char)(value >> 8 & 255)
         + (char)(value & 255);
   }

   public static int firstByte(int value) {
      return value >> 24 & 255;
   }

   /**
    * Builds the same four characters as toFourCc, but through a StringBuilder whose capacity comes
    * from AdLogger.sumLengths over the four one-character lengths.
    */
   public static String toPaddedFourCc(int value) {
      char first = (char)(value >> 24 & 255);
      char second = (char)(value >> 16 & 255);
      char third = (char)(value >> 8 & 255);
      char fourth = (char)(value & 255);
      int firstLength = String.valueOf(first).length();
      int secondLength = String.valueOf(second).length();
      int thirdLength = String.valueOf(third).length();
      int fourthLength = String.valueOf(fourth).length();
      StringBuilder builder = new StringBuilder(AdLogger.sumLengths(firstLength, secondLength, thirdLength, fourthLength));
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      return builder.toString();
   }

   public final void addFlags(int mask) {
      this.flags = mask | this.flags;
   }

   /**
    * True only when every bit of mask is set, so a mask of 0 always matches.
    */
   public final boolean hasFlag(int mask) {
      boolean set;
      if ((this.flags & mask) == mask) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 0:
            return toFourCc(this.flags);
         case 2:
            return toPaddedFourCc(this.flags);
         default:
            return super.toString();
      }
   }

   /**
    * Leaves flags at 0 and type at 1, so toString takes the default branch.
    */
   public BoxHeader() {
      this.type = 1;
   }
}
