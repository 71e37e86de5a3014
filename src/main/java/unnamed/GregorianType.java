/*
 * A single shared BaseText instance whose name and string form are the fixed text "Gregory".
 */
package unnamed;

public final class GregorianType extends BaseText {

	public static final GregorianType INSTANCE = new GregorianType();

	@Override
	public final String getName() {
		return "Gregory";
	}

	@Override
	public final String toString() {
		return this.getName();
	}
}
