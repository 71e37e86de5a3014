/*
 * Pulls one token out of a raw string supplied by the parent class. The constructor passes its
 * argument to the parent, and extractValue later reads the raw value back through getRawValue,
 * splits it on a separator and returns the second piece.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AbstractTokenHolder extends AbstractStringSource {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("",
                "");
        StringFog.decrypt("", "");
    }

    public AbstractTokenHolder(String s) {
        super(s);
    }

    /**
     * Returns null when getRawValue gives null. Otherwise it returns the second element of the
     * split, so a raw value that splits into fewer than two pieces throws
     * ArrayIndexOutOfBoundsException instead of returning null.
     */
    @Override
    public final String extractValue() {
        String header = getRawValue();

        if (header != null) {
            // The separator comes from StringFog.decrypt and is treated as a regular expression,
            // because String.split reads its argument as a regex; split also drops trailing empty
            // pieces.
            String[] tokens = header.split(StringFog.decrypt("", ""));

            // Index 1 is the piece after the first separator match; a value that splits into three
            // or more pieces still yields only that second piece.
            return tokens[1];
        }

        return null;
    }
}
