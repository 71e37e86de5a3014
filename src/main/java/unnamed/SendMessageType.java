/*
 * Declaration order fixes the ordinals 0, 1 and 2.
 */
package unnamed;

/**
 * The kind of a sent chat message, sent to the server as "text", "hidden" or "custom".
 */
public enum SendMessageType {
    TEXT,
    HIDDEN,
    CUSTOM
}
