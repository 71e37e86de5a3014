/*
 * Exception carrying only a message, compared by value. Two instances are equal when both are
 * exactly this class and have equal messages, and the hash follows the message. All three
 * overrides call methods on getMessage(), so they need a non-null message.
 */
package unnamed;

public final class InvalidSampleRateException extends BaseException {
    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InvalidSampleRateException.class != object.getClass()) {
            return false;
        }
        if (!getMessage().equals(((InvalidSampleRateException) object).getMessage())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InvalidSampleRateException(" + "message=".concat(getMessage()) + ")";
    }

    public InvalidSampleRateException(String str) {
        super(str);
    }
}
