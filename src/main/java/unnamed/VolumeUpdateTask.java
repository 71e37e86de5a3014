/*
 * Runnable that records a new device volume and sends it to each registered ad session by calling
 * setDeviceVolume on the OMID bridge of that session's web view, passing the volume and the
 * session id.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;

public final class VolumeUpdateTask implements Runnable {
    public final CollectTask host;
    public final float volume;

    public VolumeUpdateTask(CollectTask collectTask, float f) {
        this.volume = f;
        this.host = collectTask;
    }

    @Override
    public final void run() {
        VolumeState volumeState = ((OmidSession) this.host.session).volumeState;
        float f = this.volume;
        // The volume is stored before any session is notified.
        volumeState.volume = f;
        SessionRegistry registry = (SessionRegistry) volumeState.registry;
        // Installs the shared default registry on first use, and later runs reuse it.
        if (registry == null) {
            registry = SessionRegistry.DEFAULT;
            volumeState.registry = registry;
        }
        // Walks an unmodifiable view of the registry's sessions and notifies each one in turn.
        for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
            AdSession session = (AdSession) item;
            EventHelper eventHelper = EventHelper.SEVEN_INSTANCE;
            WebViewBridge bridge = session.bridge;
            WebView webView = bridge.getWebView();
            eventHelper.callOmidBridge(webView, "setDeviceVolume", new Object[]{f, bridge.sessionId});
        }
    }
}
