/*
 * Enum with three constants, SOURCE, TRANSFORMED and NONE, in that ordinal order.
 */
package unnamed;

public enum TransformMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
