package com.quaranex.meeff.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quaranex.meeff.GlobalApplication;

public final class PushFirebaseMessagingService extends FirebaseMessagingService {
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      super.onMessageReceived(message);

      try {
         // Only data messages (no notification part) reach the app's notification handler.
         if (message.getNotification() == null) {
            GlobalApplication.instance.notificationHandler.onReceiveFirebaseNotification(message);
         }
      } catch (Throwable e) {
         // failures are deliberately ignored
      }
   }

   /**
    * Each new token is handed to the auth handler; errors are swallowed so token refresh cannot
    * crash the service.
    */
   @Override
   public final void onNewToken(String token) {
      try {
         GlobalApplication.instance.authHandler.setPushToken(token);
      } catch (Throwable e) {
         // failures are deliberately ignored
      }
   }
}
