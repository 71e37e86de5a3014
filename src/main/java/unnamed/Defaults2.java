/*
 * Holds one shared MediaFormat2, DEFAULT, built once at class load from MediaFormat2.BASE with
 * zero times and null fields.
 */
package unnamed;

public abstract class Defaults2 {
    public static final MediaFormat2 DEFAULT;
        
        static {
        DefaultConfig defaultConfig = new DefaultConfig(ConfigConstants.DEFAULT_VALUE, 0, 0);
        MediaFormat2 source = MediaFormat2.BASE;
        DEFAULT = MediaFormat2.create(source, 0L, null, null, 0L, 0L, DefaultValues.VALUES, defaultConfig, 15204351);
    }
}
