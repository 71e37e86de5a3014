/*
 * An exception whose equality, hash and text depend only on its message: two instances are equal
 * when both are exactly this class and their messages match, and message "x" prints as
 * LexiconNotFoundException(message=x).
 */
package unnamed;

public final class LexiconNotFoundException extends BaseException {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LexiconNotFoundException.class != obj.getClass()) {
            return false;
        }
        LexiconNotFoundException lexiconNotFoundException = (LexiconNotFoundException) obj;
        // equals, hashCode and toString all call methods on the message, so they need a non-null
        // message or throw NullPointerException.
        return getMessage().equals(lexiconNotFoundException.getMessage());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LexiconNotFoundException(" + "message=".concat(getMessage()) + ")";
    }

    public LexiconNotFoundException(String str) {
        super(str);
    }
}
