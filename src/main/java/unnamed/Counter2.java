/*
 * Contract for a long counter whose value is set from a string.
 */
package unnamed;

public interface Counter2 {
    long getValue();

    void setValue(String str);
}
