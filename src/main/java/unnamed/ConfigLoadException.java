package unnamed;

public final class ConfigLoadException extends Exception {
    public ConfigLoadException(Throwable th) {
        super(th);
    }
}
