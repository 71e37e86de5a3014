package unnamed;

public final class WrappedException extends Exception {
    public final ErrorDetails details;

    public WrappedException(Exception e, ErrorDetails details) {
        super(e);
        this.details = details;
    }
}
