package unnamed;

public final class DocumentError extends DocumentErrorBase {
    public static final DocumentError INSTANCE = new DocumentError();

    @Override
    public final String toString() {
        return "InvalidDocument";
    }
}
