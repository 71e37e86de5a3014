// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not on Maven
// Central): a received push holding its data entries; this stand-in carries data messages only.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static class Notification {
    }

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's string entries. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Always null: the stand-in has no display notifications, only data messages. */
    public Notification getNotification() {
        return null;
    }
}
