/*
 * Wraps values() once in an unmodifiable entries list, as the size enum does. The order of the
 * constants must match the order the attribute declares its values in.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kinds of AOButtonView's aoButtonType attribute, in its enum order. */
public enum ButtonVariant {
    PrimaryCustom,
    PrimaryDefault,
    Secondary;

    public static final ButtonVariantCompanion companion = new ButtonVariantCompanion();
    public static final List<ButtonVariant> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
