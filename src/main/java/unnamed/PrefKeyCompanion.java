package unnamed;

/**
 * The companion of PrefKey; the store itself is PrefKey.prefs, set when the SDK's stores start.
 */
public final class PrefKeyCompanion {
}
