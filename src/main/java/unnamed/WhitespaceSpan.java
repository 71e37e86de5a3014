/*
 * A span whose superclass settings depend on the whitespace mode; two spans are equal only when
 * their modes are the same.
 */
package unnamed;

import java.util.Objects;

public final class WhitespaceSpan extends BaseSpan {
    public final WhitespaceMode whitespaceMode;

    public WhitespaceSpan(WhitespaceMode whitespaceMode) {
        // requireNonNull rejects a null mode before super runs. ZERO passes 2 and the other modes
        // pass 1, and only SPACE passes 2 rather than null as the third argument.
        super(TimeFieldHolder.secondField, Objects.requireNonNull(whitespaceMode) == WhitespaceMode.ZERO ? 2 : 1, whitespaceMode == WhitespaceMode.SPACE ? 2 : null);
        this.whitespaceMode = whitespaceMode;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WhitespaceSpan) && this.whitespaceMode == ((WhitespaceSpan) obj).whitespaceMode;
    }

    @Override
    public final int hashCode() {
        // The hash uses the mode alone, which keeps it consistent with equals.
        return this.whitespaceMode.hashCode();
    }
}
