/*
 * Joins parts using the separator joiner's delimiter and skips null parts entirely, so nulls never
 * produce empty slots or doubled delimiters.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

public final class SkipNullJoiner extends TextJoiner {
    public final TextJoiner separator;

    public SkipNullJoiner(TextJoiner separator, TextJoiner base) {
        super(base);
        this.separator = separator;
    }

    @Override
    public final void appendTo(StringBuilder appendable, Iterator parts) throws IOException {
        Checks2.checkNotNull(parts, "parts");

        // Null parts are skipped; the first non-null one is written without a delimiter
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                ((Appendable) appendable).append(TextJoiner.toText(part));
                break;
            }
        }

        // After the first non-null part, each further non-null part gets a delimiter before it;
        // for example, null, "a", null, "b" with "," gives "a,b", and an empty or all-null
        // iterator writes nothing.
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                ((Appendable) appendable).append((CharSequence) this.separator.delimiter);
                ((Appendable) appendable).append(TextJoiner.toText(part));
            }
        }

    }

    @Override
    public final String join(Set parts) {
        // Delegates to joinParts with the set's iterator, so part order follows the set's
        // iteration order.
        return this.joinParts(parts.iterator());
    }
}
