/*
 * Immutable newline, indent and trailing-trim settings, with an EMPTY constant. The constructor
 * checks the newline first and then the indent against a pattern, and rejects a failing value with
 * IllegalArgumentException.
 */
package unnamed;

public final class IndentStyle {
   public static final IndentStyle EMPTY = new IndentStyle("", "", false);
   public final String newline;
   public final String indent;
   public final boolean trimTrailing;

   public IndentStyle(String newline, String indent, boolean trimTrailing) {
      if (!newline.matches("")) {
         ExceptionHelper.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
         throw null;
      } else if (!indent.matches("")) {
         ExceptionHelper.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
         throw null;
      } else {
         this.newline = newline;
         this.indent = indent;
         this.trimTrailing = trimTrailing;
      }
   }

   static {
      new IndentStyle("\n", "  ", true);
   }
}
