/*
 * Enumerates two value modes, PERCENT and INDEX, with no extra data.
 */
package unnamed;

public enum ValueMode {
    PERCENT,INDEX;


}
