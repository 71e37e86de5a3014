/*
 * Opens the notifications WebSocket through TalkPlusHttp's shared OkHttp client and passes its
 * events to a fresh TalkPlusEventHandler via NotificationsSocketListener. It reads
 * ChatClient.connected and lastActiveTime, which the login reply sets before posting this task.
 * The socket is stored in ApiConfig.notificationsSocket, so later runs open nothing while that
 * field is set.
 */
package unnamed;

import okhttp3.Request;

/**
 * Opens the chat server's notifications socket (DelayedTask's kind 18) while the client is
 * initialized, logged in and in the foreground, unless one is open; after a first event it asks
 * only for what came after the last event's time.
 */
public final class TalkPlusReconnectTask implements Runnable {

    @Override
    public void run() {
        if (ChatClient.isInitialized(null) && ChatClient.isLoggedIn(null) && ChatClient.connected) {
            final long lastActiveTime = ChatClient.lastActiveTime;
            final TalkPlusEventHandler handler = new TalkPlusEventHandler();
            if (ApiConfig.notificationsSocket == null) {
                String path;
                // Example: a lastActiveTime of 0, as set at login, gives the bare path; 1500 gives
                // "/users/ws/notifications?timestamp=1500".
                if (lastActiveTime > 0L) {
                    path = "/users/ws/notifications?timestamp=" + lastActiveTime;
                } else {
                    path = "/users/ws/notifications";
                }
                final NotificationsSocketListener webSocketListener = new NotificationsSocketListener(handler);
                final Request.Builder builder = new Request.Builder();
                builder.url(TalkPlusHttp.WS_BASE_URL + path);
                ApiConfig.notificationsSocket = TalkPlusHttp.HTTP_CLIENT.newWebSocket(builder.build(), webSocketListener);
            }
        }
    }
}
