// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not on
// Maven Central): a Service whose subclasses receive pushes and new tokens; nothing delivers any
// here unless a caller passes them in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
