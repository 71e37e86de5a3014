package unnamed;

public final class DefaultNameProvider extends BaseText {
    public static final DefaultNameProvider INSTANCE = new DefaultNameProvider();

    @Override
    public final String getName() {
        return "Arthur";
    }

    @Override
    public final String toString() {
        return "Arthur";
    }
}
