package unnamed;

public final class WordToken extends TokenKind {
    public static final WordToken INSTANCE = new WordToken();

    @Override
    public final String toString() {
        return "Word";
    }
}
