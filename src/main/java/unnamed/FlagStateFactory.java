/*
 * A Statement whose single byte mode decides which flag a new ResolvedValue gets: mode 0 sets
 * primaryFlag, and any other mode sets secondaryFlag. Neither context argument is read.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlagStateFactory extends Statement {
    public final byte mode;

    public FlagStateFactory(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final String toString() {
        switch (mode) {
          case 0:
              return StringFog.decrypt("", "");
          default:
              return StringFog.decrypt("", "");
        }
    }

    @Override
    public final ResolvedValue createResult(
            ParseContext context,
            ErrorContext errorContext) {
        ResolvedValue result;
    switch (this.mode) {
        case 0:
          // Each call builds a fresh ResolvedValue, so callers never share a result object.
          result = new ResolvedValue(null);
          result.primaryFlag = true;
          break;
        default:
          result = new ResolvedValue(null);
          result.secondaryFlag = true;
      }

        return result;
   }
}
