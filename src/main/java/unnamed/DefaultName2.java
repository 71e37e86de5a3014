package unnamed;

public final class DefaultName2 extends BaseText {

    public static final DefaultName2 INSTANCE = new DefaultName2();

    @Override
    public final String getName() {
        return "Pedro";
    }

    @Override
    public final String toString() {
        return "Pedro";
    }
}
