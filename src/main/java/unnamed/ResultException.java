/*
 * Checked exception that adds nothing to Exception; only the implicit no-argument constructor
 * exists, so it never carries a message.
 */
package unnamed;

public final class ResultException extends Exception {
}
