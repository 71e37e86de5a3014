/*
 * Holds one shared, serializable instance that is created when the class initializes.
 */
package unnamed;

import java.io.Serializable;

public final class Singleton implements Serializable
{
    public static final Singleton INSTANCE;
    
    static {
        INSTANCE = new Singleton();
    }
}
