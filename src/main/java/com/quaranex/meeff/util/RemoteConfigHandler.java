/*
 * A deprecated registry of listeners for remote-config changes: emitRemoteConfigChanged passes the
 * set of updated keys to each registered listener. All three methods are synchronized on the
 * handler, so a listener cannot be added or removed while a change is being sent out.
 */
package com.quaranex.meeff.util;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * 리모트 설정 핸들러
 */
@Deprecated
public class RemoteConfigHandler {
    public interface OnRemoteConfigChangedListener {
        public void onRemoteConfigChanged(@NonNull Set<String> updatedKeys);
    }

    /**
     * Its notifyTo passes the updated-key set straight to the listener without catching
     * exceptions, unlike the top-toast set in NotificationHandler.
     */
    private ListenerSet<OnRemoteConfigChangedListener> remoteConfigChangedListeners_ = new ListenerSet<OnRemoteConfigChangedListener>() {
        @Override
        public void notifyTo(OnRemoteConfigChangedListener listener, Set<String> updatedKeys) {
            listener.onRemoteConfigChanged(updatedKeys);
        }
    };

    public synchronized void emitRemoteConfigChanged(@NonNull Set<String> updatedKeys) {
        remoteConfigChangedListeners_.notifyToAll(updatedKeys);
    }

    public synchronized void registerRemoteConfigChangedListener(OnRemoteConfigChangedListener listener) {
        remoteConfigChangedListeners_.add(listener);
    }
    public synchronized void unregisterRemoteConfigChangedListener(OnRemoteConfigChangedListener listener) {
        remoteConfigChangedListeners_.remove(listener);
    }
}
