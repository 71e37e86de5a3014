/*
 * Is a serializable holder for one compiled Pattern whose toString gives the pattern's source
 * text; passing a null pattern throws at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexWrapper extends BaseRegexOp implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(Pattern pattern) {
        super(0);
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
