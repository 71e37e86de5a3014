/*
 * Exception whose equality, hash and text all come from its message: two instances are equal only
 * when they have exactly this class and equal messages.
 */
package unnamed;

public final class InvalidLexiconException extends BaseException {
    public InvalidLexiconException(String str) {
        super(str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires a non-null message, because equals, hashCode and toString each call a method on
        // getMessage().
        if (obj == null || InvalidLexiconException.class != obj.getClass()) {
            return false;
        }
        InvalidLexiconException invalidLexiconException = (InvalidLexiconException) obj;
        if (!getMessage().equals(invalidLexiconException.getMessage())) {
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
        return "InvalidLexiconException(" + "message=".concat(getMessage()) + ")";
    }
}
