/*
 * Holds the constant NO_FLAGS, set to 0 in the static initializer.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
