package com.quaranex.meeff.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quaranex.meeff.GlobalApplication;

public final class PushFirebaseMessagingService extends FirebaseMessagingService {
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      super.onMessageReceived(message);

      try {
         // Only messages for which f() returns null reach the app's notification handler.
         if (message.f() == null) {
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
