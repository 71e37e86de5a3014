/*
 * Two constants only, with ANONYMOUS at ordinal 0 and TOKEN at ordinal 1.
 */
package unnamed;

/**
 * How a chat-server login proves the user: anonymously by device, or with a login token.
 */
public enum AuthType {
    ANONYMOUS,
    TOKEN
}
