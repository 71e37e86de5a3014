/*
 * Walks a CharSequence backward from pos, reporting the bidirectional class of each preceding code
 * point. The class of any char below 1792 comes from a table filled once at class load.
 */
package unnamed;

public final class TextDirectionScanner {
   public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];
   public char curChar;
   public int pos;
   public final CharSequence text;
   public final int length;

   static {
      for(int index = 0; index < 1792; ++index) {
         DIRECTIONALITY_TABLE[index] = Character.getDirectionality(index);
      }

   }

   public TextDirectionScanner(CharSequence text) {
      this.text = text;
      this.length = text.length();
   }

   /**
    * Requires pos > 0. A low surrogate preceded by a high surrogate is read as one code point and
    * moves pos back by 2; any other char moves it back by 1.
    */
   public final byte previousDirectionality() {
      this.curChar = this.text.charAt(this.pos - 1);
      int result;
      if (Character.isLowSurrogate(this.curChar)) {
         result = Character.codePointBefore(this.text, this.pos);
         this.pos -= Character.charCount(result);
         result = Character.getDirectionality(result);
      } else {
         --this.pos;
         char current = this.curChar;
         if (current < 1792) {
            result = DIRECTIONALITY_TABLE[current];
         } else {
            result = Character.getDirectionality(current);
         }
      }

      return (byte)result;
   }
}
