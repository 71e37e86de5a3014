/*
 * Base class for a named numeric function with a fixed argument count. Subclasses implement
 * evaluate.
 */
package unnamed;

public abstract class NamedFunction {
   public final String name;
   public final byte argCount;

   public NamedFunction(String name, int argCount) {
      // A negative count is rejected first, before the name is checked at all.
      if (argCount < 0) {
         String message = ReportHelper.concatThreeStrings(
            "The number of function arguments can not be less than 0 for '", name, "'"
         );
         ExceptionHelper.throwIllegalArgument(message);
         throw null;
      } else {
         int length = name.length();
         String message;
         // An empty name is rejected in the else branch.
         if (length != 0) {
            for (int i = 0; i < length; i++) {
               char ch = name.charAt(i);
               // Letters and underscores are allowed anywhere, and digits are allowed after the
               // first position. So "f2" and "_x" pass, while "2f" and "a-b" are rejected.
               if (!Character.isLetter(ch) && ch != '_' && (!Character.isDigit(ch) || i <= 0)) {
                  message = ReportHelper.concatThreeStrings("The function name '", name, "' is invalid");
                  ExceptionHelper.throwIllegalArgument(message);
                  throw null;
               }
            }

            this.name = name;
            this.argCount = (byte) argCount;
         } else {
            message = ReportHelper.concatThreeStrings("The function name '", name, "' is invalid");
            ExceptionHelper.throwIllegalArgument(message);
            throw null;
         }
      }
   }

   public abstract double evaluate(double... args);
}
