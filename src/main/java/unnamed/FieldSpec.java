package unnamed;

public abstract class FieldSpec {
    public abstract String getName();

    public abstract Object getDefaultValue();

    public abstract PropertyValueRegistry getType();

    public ToggleEntry getExtra() {
        return null;
    }

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
