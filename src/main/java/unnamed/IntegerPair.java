/*
 * Two public Integer fields, each null until set, with no behaviour.
 */
package unnamed;

public final class IntegerPair {
    public Integer first;
    public Integer second;
}
