/*
 * Char matcher with a fixed name whose mode byte selects its behavior. Mode 0, used by NONE,
 * matches no character. Any other mode, such as WHITESPACE's 1, uses the table lookup in matches
 * and the base class's counting.
 */
package unnamed;

import java.util.Objects;

public final class NamedCharMatcher extends BaseCharMatcher {
   public static final NamedCharMatcher NONE = new NamedCharMatcher("CharMatcher.none()", (byte) 0);
   public static final NamedCharMatcher WHITESPACE = new NamedCharMatcher("CharMatcher.whitespace()", (byte) 1);
   public final byte mode;
   public final String name;

   public NamedCharMatcher(String name, byte mode) {
      super();
      this.mode = mode;
      this.name = name;
   }

   @Override
   public final int countIn(CharSequence sequence) {
      switch (this.mode) {
         case 0:
            // A null sequence is still rejected before zero matches are reported.
            Objects.requireNonNull(sequence);
            return 0;
         default:
            return super.countIn(sequence);
      }
   }

   @Override
   public final boolean matches(char c) {
      switch (this.mode) {
         case 0:
            return false;
         default:
            // Hashed lookup into the whitespace table.
            return "".charAt(1682554634 * c >>> 27) == c;
      }
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
