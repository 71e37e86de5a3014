package unnamed;

public final class OlaTag extends BaseText {
    public static final OlaTag INSTANCE = new OlaTag();

    @Override
    public final String getLabel() {
        return "Ola";
    }

    @Override
    public final String toString() {
        return "Ola";
    }
}
