package unnamed;

public final class MaleGender extends Gender {
    public static final MaleGender INSTANCE = new MaleGender();

    @Override
    public final String getLabel() {
        return "Male";
    }

    @Override
    public final String toString() {
        return "Male";
    }
}
