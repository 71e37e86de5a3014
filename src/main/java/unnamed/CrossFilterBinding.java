/*
 * A plain mutable holder: every field is an untyped Object that the caller fills. Nothing here
 * checks or converts the fields, so each reader casts to the type it expects.
 */
package unnamed;

/**
 * A chat message to send (ChatClient.sendMessage): the channel, the text, its kind, mentioned
 * user ids, the message replied to, extra data, and for a file message the file.
 */
public final class CrossFilterBinding {
    public Object message;
    public Object text;
    public Object messageType;
    public Object mentions;
    public Object parentMessageId;
    public Object data;
    public Object file;
    public Object contentType;
}
