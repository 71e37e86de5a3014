/*
 * IllegalStateException subtype built from a message alone; handlers for IllegalStateException
 * catch it too.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException {
	public IllegalStateFailure(String message) {
		super(message);
	}
}
