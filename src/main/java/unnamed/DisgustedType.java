package unnamed;

public final class DisgustedType extends EmotionType {
    public static final DisgustedType INSTANCE = new DisgustedType();

    @Override
    public final String getCode() {
        return "DISGUSTED";
    }

    @Override
    public final String toString() {
        return "Disgusted";
    }
}
