/*
 * A static helper that always throws, for a when branch that no value should reach; it never
 * returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a when that matched none of its branches. */
public final class AutofillValueUtils {
    private AutofillValueUtils() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
