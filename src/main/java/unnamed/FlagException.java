/*
 * Final exception subtype that passes message, cause and flag to BaseException.
 */
package unnamed;

public final class FlagException extends BaseException {
	public FlagException(String message, Throwable cause, boolean flag) {
		super(message, cause, flag);
	}
}
