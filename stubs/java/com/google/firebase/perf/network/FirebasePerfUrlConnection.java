// Stands in for Firebase Performance's URL connection wrapper (not served by Maven Central): no
// network traces are kept, the connection is used as it is.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static Object getContent(URL url) throws IOException {
        return url.openConnection().getContent();
    }
}
