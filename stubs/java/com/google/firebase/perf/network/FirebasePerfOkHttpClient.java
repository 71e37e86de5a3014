// Stands in for Firebase Performance Monitoring's okhttp wrapper (firebase-perf, not served here):
// the call is enqueued as it is, with no timing recorded.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
