package unnamed;

public final class StringWrapper3 {
    public static final String ZERO;
    public final String value;

    static {
        // Reading this field makes StringDefaults initialize first.
        String initTrigger = StringDefaults.DEFAULT;
        ZERO = "0";
    }

    public StringWrapper3(String s) {
        this.value = s;
    }
}
