/*
 * Mutable holder for one StoredValue, so code can share it by reference or replace it.
 */
package unnamed;

public final class ValueHolder6 {
    public StoredValue value;
}
