/*
 * Kinds of ad interaction: video controls, closing, not visible, or other.
 */
package unnamed;

public enum AdInteractionType {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
