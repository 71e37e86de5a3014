/*
 * Singleton value whose text form is always empty; toString delegates to asString.
 */
package unnamed;

public final class EmptyValue extends BaseValue {
  public static final EmptyValue INSTANCE = new EmptyValue();

	@Override
  public final String toString() {
    return asString();
  }

	@Override
  public final String asString() {
    return "";
  }
}
