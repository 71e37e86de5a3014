/*
 * Handles a login reply by switching ChatClient to the new user and restarting notifications.
 * onResponse rewrites ChatClient's shared fields, calls disconnect, and then posts reconnectTask
 * to mainHandler, which runs it later on that handler's thread.
 */
package unnamed;

/**
 * The logged-in chat user (ClientSession's login-reply role): the reply's "user" becomes the
 * current user, the notification time starts over, an open socket is closed and the client
 * reconnects as the new user.
 */
public final class TalkPlusLoginSession implements ResponseListener {

    @Override
    public void onResponse(Object response) {
        JsonParams user = new MessageData((JsonParams) response).getAsJsonObject("user");
        ChatClient.currentUser = new ChannelMember(user);
        // The user and the time are set before the old socket is closed, and connected before the
        // reconnect is posted, so the posted task opens the socket for the new user.
        ChatClient.lastActiveTime = 0L;
        ChatClient.disconnect();
        ChatClient.connected = true;
        ChatClient.mainHandler.post(ChatClient.reconnectTask);
    }

    /**
     * A failed login changes nothing: the user, the time and the socket stay as they were.
     */
    @Override
    public void onError(int code, Exception e) {
    }
}
