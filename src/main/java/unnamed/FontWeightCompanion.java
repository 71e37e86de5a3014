package unnamed;

/** Companion of {@link FontWeight}. */
public final class FontWeightCompanion {
}
