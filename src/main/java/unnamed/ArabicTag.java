package unnamed;

public final class ArabicTag extends ConstantTag {

    public static final ArabicTag ARABIC = new ArabicTag();

    @Override
    public final String toString() {
        return "Ar";
    }
}
