/*
 * Only two kinds exist; a message's kind is one of these constants.
 */
package unnamed;

/**
 * What a sent chat message carries: plain text, or a file uploaded with it.
 */
public enum ContentType {
    TEXT,
    FILE
}
