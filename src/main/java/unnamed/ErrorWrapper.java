/*
 * CodedIOException that passes an integer code and a cause straight through.
 */
package unnamed;

public final class ErrorWrapper extends CodedIOException {
    public ErrorWrapper(int i, Exception exception) {
        super(i, exception);
    }
}
