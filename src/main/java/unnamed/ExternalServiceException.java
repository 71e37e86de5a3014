/*
 * Exception with value semantics: two instances are equal when they have the same runtime class
 * and equal messages, and the hash code comes from the message alone, so equal instances hash
 * alike.
 */
package unnamed;

public final class ExternalServiceException extends BaseException {
    public ExternalServiceException(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !getMessage().equals(((ExternalServiceException) obj).getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "ExternalServiceException(" + "message=".concat(getMessage()) + ")";
    }
}
