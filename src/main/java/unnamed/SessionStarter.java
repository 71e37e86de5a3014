/*
 * Builds a session request from the app's package name and a given entry name, then opens a
 * connection for it. Both builders are set to mode 2, ensureMutable precedes every setter, and the
 * request is built only after the entry is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SessionStarter {
    public final Context context;
    public final Looper looper;

    public SessionStarter(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void startSession(String name) {
        MessageBuilder requestBuilder = SessionRequest.newBuilder();
        String packageName = this.context.getPackageName();
        requestBuilder.ensureMutable();
        ((SessionRequest) requestBuilder.instance).setPackageName(packageName);
        requestBuilder.ensureMutable();
        ((SessionRequest) requestBuilder.instance).setMode(2);
        MessageBuilder entryBuilder = SessionEntry.newBuilder();
        entryBuilder.ensureMutable();
        ((SessionEntry) entryBuilder.instance).setName(name);
        entryBuilder.ensureMutable();
        ((SessionEntry) entryBuilder.instance).setMode(2);
        requestBuilder.ensureMutable();
        ((SessionRequest) requestBuilder.instance).setEntry((SessionEntry) entryBuilder.build());
        SessionConnection connection = new SessionConnection(this.context, this.looper, (SessionRequest) requestBuilder.build());
        // The started flag is checked and set under the connection's lock, so
        // checkAvailabilityAndConnect runs at most once for this connection object.
        synchronized (connection.lock) {
            if (!connection.started) {
                connection.started = true;
                ((SessionClient) connection.client).checkAvailabilityAndConnect();
            }
        }
    }
}
