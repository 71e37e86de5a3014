/*
 * An exception with value semantics: instances are equal when their messages are equal, and the
 * hash and text form come from the message.
 */
package unnamed;

public final class ConcurrentModificationWrapper extends BaseException {
    public ConcurrentModificationWrapper(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // getMessage() is used directly, so a null message makes equals, hashCode and toString
            // throw.
            return (obj instanceof ConcurrentModificationWrapper) && getMessage().equals(((ConcurrentModificationWrapper) obj).getMessage());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "ConcurrentModificationException(" + "message=".concat(getMessage()) + ")";
    }
}
