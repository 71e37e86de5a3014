/*
 * Exception compared by value: two instances are equal when their classes and messages match. The
 * hash code and the string form are derived from the message alone.
 */
package unnamed;

public final class InternalErrorException2
extends BaseException {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InternalErrorException2.class != object.getClass()) {
            return false;
        }
        InternalErrorException2 other = (InternalErrorException2)object;
        return this.getMessage().equals((Object)other.getMessage());
    }

    @Override
    public final int hashCode() {
        return this.getMessage().hashCode();
    }

    @Override
    public final String toString() {
        // For example, the message "boom" gives InternalErrorException(message=boom).
        return "InternalErrorException(" + "message=".concat(this.getMessage()) + ")";
    }

    public InternalErrorException2(String message) {
        super(message);
    }
}
