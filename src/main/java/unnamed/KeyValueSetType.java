package unnamed;

/**
 * Represents the key/value set type.
 */
public final class KeyValueSetType extends ValueBase {
  /**
   * Shared singleton, so identity comparison is enough.
   */
  public static final KeyValueSetType INSTANCE = new KeyValueSetType();

  @Override
  public final String toString() {
    return "KeyValueSet";
  }
}
