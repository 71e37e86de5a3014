package unnamed;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();

    static {
        // touches FieldCodecK so that it is initialized together with this class
        Object sharedPrefs = FieldCodecK.sharedPrefs;
    }
}
