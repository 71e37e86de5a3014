/*
 * Defines an exception that compares, hashes and prints by its message alone.
 */
package unnamed;

public final class TooManyRequestsException4 extends BaseException {
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ((Object)this).getClass() == o.getClass()) {
            final TooManyRequestsException4 tooManyRequestsException = (TooManyRequestsException4)o;
            // The message must be non-null: equals, hashCode and toString all call methods on it.
            return ((Throwable)this).getMessage().equals(((Throwable)tooManyRequestsException).getMessage());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((Throwable)this).getMessage().hashCode();
    }

    @Override
    public final String toString() {
        // For example, a message "x" prints as TooManyRequestsException(message=x).
        return "TooManyRequestsException(" + "message=".concat(((Throwable)this).getMessage()) + ")";
    }

    public TooManyRequestsException4(final String s) {
        super(s);
    }
}
