/*
 * Exception whose equality, hash and string form depend only on its message, so two instances with
 * the same message compare equal.
 */
package unnamed;

public final class TextSizeLimitExceededException extends BaseException {
    public TextSizeLimitExceededException(String s) {
        super(s);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextSizeLimitExceededException textSizeLimitExceededException = (TextSizeLimitExceededException) o;
        // A null message makes equals, hashCode and toString throw, since each calls a method on
        // it.
        return getMessage().equals(textSizeLimitExceededException.getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "TextSizeLimitExceededException(" + "message=".concat(getMessage()) + ")";
    }
}
