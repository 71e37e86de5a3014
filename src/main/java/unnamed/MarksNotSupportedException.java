/*
 * Exception whose equality is based on its type and message. Two instances are equal only when
 * both are exactly this class (subclasses never match) and their messages are equal. hashCode
 * hashes the message, which keeps it consistent with equals, and toString prints the message in a
 * data-class style.
 */
package unnamed;

public final class MarksNotSupportedException extends BaseException {
    public MarksNotSupportedException(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Comparing the exact Class object, rather than using instanceof, keeps equals
            // symmetric if a subclass ever exists.
            if (MarksNotSupportedException.class == cls) {
                MarksNotSupportedException marksNotSupportedException = (MarksNotSupportedException) obj;
                if (!getMessage().equals(marksNotSupportedException.getMessage())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "MarksNotSupportedForFormatException(" + "message=".concat(getMessage()) + ")";
    }
}
