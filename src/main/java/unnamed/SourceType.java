/*
 * Four source kinds; UNKNOWN comes first, so its ordinal is 0.
 */
package unnamed;

public enum SourceType {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}
