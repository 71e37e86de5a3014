/*
 * Abstract ParseState subtype passing text and pattern to its superclass; NONE is 0.
 */
package unnamed;

public abstract class TextMatchFailure extends ParseState {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public TextMatchFailure(CharSequence text, String pattern) {
        super(text, pattern);
    }
}
