package unnamed;

/** Companion of {@link ButtonVariant}. */
public final class ButtonVariantCompanion {
}
