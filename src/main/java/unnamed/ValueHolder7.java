package unnamed;

public final class ValueHolder7 {
    public final ValueSource value;

    public ValueHolder7(ValueSource valueSource) {
        this.value = valueSource;
    }
}
