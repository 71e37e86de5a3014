package unnamed;

public final class NiamhName extends BaseText {
    public static final NiamhName INSTANCE = new NiamhName();

    @Override
    public final String getName() {
        return "Niamh";
    }

    @Override
    public final String toString() {
        return "Niamh";
    }
}
