package unnamed;

/** Companion of {@link ButtonSize}. */
public final class ButtonSizeCompanion {
}
