/*
 * Checked exception carrying a message plus an ExceptionDetails object for the code that catches
 * it.
 */
package unnamed;

public final class DetailedException extends Exception {
    public final ExceptionDetails details;

    public DetailedException(String str, ExceptionDetails details) {
        super(str);
        this.details = details;
    }
}
