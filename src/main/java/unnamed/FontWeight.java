/*
 * Four font weights, each carrying its numeric weight, from 400 for Regular up to 700 for Bold.
 * entries wraps values() read-only, so a list index equals the constant's ordinal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The font weights of AOTextView's aoFontWeight attribute, in its enum order. */
public enum FontWeight {
    Regular(400),
    Medium(500),
    Semibold(600),
    Bold(700);

    public static final FontWeightCompanion companion = new FontWeightCompanion();
    public static final List<FontWeight> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int weight;

    FontWeight(int weight) {
        this.weight = weight;
    }
}
