/*
 * Wraps another ResponseListener: a success response, taken as JsonParams, becomes a ChatMessage2
 * built from its message object before it is forwarded. Errors pass on with the same code and
 * exception.
 */
package unnamed;

/**
 * The reply to a sent chat message (the role of MutationFlag's and TaggedHolder2's kind 24): the
 * message the server stored reaches the sender's listener as a ChatMessage2; a failure is passed on.
 */
public final class SentMessageListener implements ResponseListener {
    public final ResponseListener callback;

    public SentMessageListener(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JsonParams json = (JsonParams) response;
        ChatMessage2 message = new ChatMessage2(new MessageData(json).getAsJsonObject("message"));
        callback.onResponse(message);
    }

    @Override
    public void onError(int code, Exception e) {
        callback.onError(code, e);
    }
}
