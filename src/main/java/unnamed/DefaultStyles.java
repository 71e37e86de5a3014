/*
 * Exposes one shared IdGenerator2, created once at class load, as DEFAULT.
 */
package unnamed;

public final class DefaultStyles
{
    public static final IdGenerator2 DEFAULT;
    
    static {
        DEFAULT = new IdGenerator2((byte)20);
    }
}
