/*
 * Holds a DRM session manager and an event dispatcher. On release, it runs the release task
 * through the manager's playback handler.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class DrmSessionReleaser implements SessionReference {
    public final DefaultDrmSessionManager drmSessionManager;
    public final DrmEventDispatcher listener;
    public boolean released;
    public ReleaseCallback session;

    public DrmSessionReleaser(DefaultDrmSessionManager drmSessionManager, DrmEventDispatcher listener) {
        this.drmSessionManager = drmSessionManager;
        this.listener = listener;
    }

    @Override
    public final void release() {
        Handler handler = this.drmSessionManager.playbackHandler;
        // Fails immediately if the manager has no playback handler, before any task is posted.
        handler.getClass();
        ClassCompat.postOrRun(handler, new TaskRunnable2(this, (byte) 21));
    }
}
