/*
 * Holds one shared ObjectCounter, built with 0, exposed as EMPTY.
 */
package unnamed;

public abstract class SharedConstants {
    public static final ObjectCounter EMPTY = new ObjectCounter(0);
}
