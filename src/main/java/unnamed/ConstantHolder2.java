/*
 * Sets NO_FLAGS to zero and forces EmptyMap to initialize when this class initializes.
 */
package unnamed;

public abstract class ConstantHolder2 {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        EmptyMap.INSTANCE.getClass();
    }
}
