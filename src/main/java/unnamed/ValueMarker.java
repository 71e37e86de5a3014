/*
 * Shared ElementKind singleton that prints as the label Value.
 */
package unnamed;

public final class ValueMarker extends ElementKind {
	public static final ValueMarker INSTANCE = new ValueMarker();

	@Override
	public final String toString() {
		return "Value";
	}
}
