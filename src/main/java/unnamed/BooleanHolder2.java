/*
 * Holds one boolean that is fixed at construction.
 */
package unnamed;

public final class BooleanHolder2 {
    public final boolean value;

    public BooleanHolder2(boolean value2) {
        this.value = value2;
    }
}
