/*
 * Listens on the notifications web socket, forwards parsed messages and failures to an event
 * handler, and keeps reconnect state in shared static config. On open it resets the retry delay
 * and sends the app id, session id and session token as one JSON message. On failure it grows the
 * delay and hands it to the handler, and both close and failure clear the shared socket reference.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

public final class NotificationsSocketListener extends WebSocketListener {
   public final TalkPlusEventHandler listener;

   public NotificationsSocketListener(TalkPlusEventHandler listener) {
      this.listener = listener;
   }

   @Override
   public final void onClosed(WebSocket socket, int code, String reason) {
      reason.getClass();
      ApiConfig.notificationsSocket = null;
      "getWssNotifications onClosed ".concat(reason);
   }

   @Override
   public final void onClosing(WebSocket socket, int code, String reason) {
      RealWebSocket realSocket = (RealWebSocket)socket;
      // Answers the peer's close with the same code and reason, then cancels the connection.
      realSocket.close(code, reason);
      realSocket.cancel();
      "getWssNotifications onClosing ".concat(reason);
   }

   @Override
   public final void onFailure(WebSocket socket, Throwable error, Response response) {
      // reconnect delay: starts at 1000 ms, doubles, capped at 64000 ms
      int delay = ApiConfig.retryDelay;
      if (delay == 0) {
         // The first failure turns 0 into 1000; later ones double it: 1000, 2000, 4000 and so on
         // up to 64000.
         delay += 1000;
         ApiConfig.retryDelay = delay;
      } else {
         delay <<= 1;
         ApiConfig.retryDelay = delay;
      }

      // At the cap, doubling 64000 gives 128000, which is clamped back to 64000.
      if (delay > 64000) {
         ApiConfig.retryDelay = 64000;
      }

      ApiConfig.notificationsSocket = null;
      int currentDelay = ApiConfig.retryDelay;
      Exception failure = new Exception(error);
      // The handler receives the clamped delay from config rather than the unclamped local value.
      this.listener.onError(currentDelay, failure);
      error.toString();
      Gson gson = ApiConfig.gson;
   }

   @Override
   public final void onMessage(WebSocket socket, String text) {
      JsonParams params = ApiConfig.gson.fromJson(text, JsonParams.class);
      this.listener.onResponse(params);
      Objects.toString(params);
   }

   @Override
   public final void onOpen(WebSocket socket, Response response) {
      // A successful open restarts the backoff, so the next failure waits 1000 ms again.
      ApiConfig.retryDelay = 0;
      JsonParams params = new JsonParams();
      params.put("appId", TalkPlusHttp.appId);
      params.put("sessionId", TalkPlusHttp.deviceToken);
      params.put("sessionToken", TalkPlusHttp.authToken);
      socket.send(params.toString());
   }
}
