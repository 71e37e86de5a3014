/*
 * Holds one shared LocalValueKey, built once at class load from a DefaultValueFactory.
 */
package unnamed;

public abstract class CodecDefaults {
    public static final LocalValueKey defaultCodec;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 19);
        defaultCodec = new LocalValueKey(factory, (byte) 0);
    }
}
