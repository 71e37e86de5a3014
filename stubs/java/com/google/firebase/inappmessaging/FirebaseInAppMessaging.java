// Stands in for Firebase In-App Messaging: its campaigns come from Firebase's servers, which the app
// does not reach here, so a triggered event finds no campaign and shows nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    public void triggerEvent(String eventName) {
    }
}
