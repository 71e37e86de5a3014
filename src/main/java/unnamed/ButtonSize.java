/*
 * Pairs the three sizes with a read-only entries list built once from values(). Callers can then
 * iterate without the new array each values() call returns.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The sizes of AOButtonView's aoButtonSize attribute, in its enum order. */
public enum ButtonSize {
    Large,
    Medium,
    Small;

    public static final ButtonSizeCompanion companion = new ButtonSizeCompanion();
    public static final List<ButtonSize> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
