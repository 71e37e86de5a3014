package unnamed;

public final class KeyValuePair2 {
    public final PropertyValueRegistry key;
    public final Object value;

    public KeyValuePair2(PropertyValueRegistry propertyValueRegistry, Object value) {
        this.key = propertyValueRegistry;
        this.value = value;
    }
}
