/*
 * Holds the constant NONE as 0; class loading also touches DefaultHolder.INSTANCE.
 */
package unnamed;

public abstract class IdConstants {
    public static final int NONE;

    static {
        NONE = 0;
        DefaultHolder.INSTANCE.getClass();
    }
}
