/*
 * Exception that carries only a message and compares by value. Two instances are equal when both
 * have exactly this class and equal messages. The hash code comes from the message, and toString
 * gives the class name with message=.
 */
package unnamed;

/**
 * Exception thrown when the identity pool configuration is invalid.
 */
public final class InvalidIdentityPoolConfigurationException extends BaseException {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means only instances of this very class can compare equal.
        if (o == null || InvalidIdentityPoolConfigurationException.class != o.getClass()) return false;

        InvalidIdentityPoolConfigurationException that = (InvalidIdentityPoolConfigurationException) o;

        return getMessage().equals(that.getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "InvalidIdentityPoolConfigurationException(" + "message=".concat(getMessage()) + ")";
    }

    public InvalidIdentityPoolConfigurationException(String message) {
        super(message);
    }
}
