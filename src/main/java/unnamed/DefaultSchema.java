package unnamed;

public final class DefaultSchema extends CoroutineRunner {
    public static final DefaultSchema INSTANCE = new DefaultSchema();
}
