/*
 * Holds one Value2 reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder5 {
    public final Value2 value;

    public ValueHolder5(Value2 value, int index) {
        this.value = value;
    }
}
