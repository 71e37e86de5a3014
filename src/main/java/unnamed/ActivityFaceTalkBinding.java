/*
 * Builds the video call screen's binding: inflate inflates the layout with no parent, looks up the
 * remote renderer first and then the local one, and wraps them with the root only when both exist.
 * The root is cast to a FrameLayout, and the three views are kept as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaranex.meeff.kr.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * The views of activity_face_talk: the root holds the call's fragments over the two renderers.
 */
public final class ActivityFaceTalkBinding {
    public final FrameLayout root;
    public final SurfaceViewRenderer remoteRenderer;
    public final SurfaceViewRenderer localRenderer;

    public ActivityFaceTalkBinding(FrameLayout root, SurfaceViewRenderer remoteRenderer, SurfaceViewRenderer localRenderer) {
        this.root = root;
        this.remoteRenderer = remoteRenderer;
        this.localRenderer = localRenderer;
    }

    public static ActivityFaceTalkBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_face_talk, null, false);
        int id = R.id.remote_renderer;
        SurfaceViewRenderer remoteRenderer = (SurfaceViewRenderer) ViewFinder.findChildViewById(id, view);
        if (remoteRenderer != null) {
            // id is overwritten only after the remote renderer is found, so the exception below
            // always names the first missing view: remote_renderer if the first lookup fails,
            // local_renderer if only the second one does.
            id = R.id.local_renderer;
            SurfaceViewRenderer localRenderer = (SurfaceViewRenderer) ViewFinder.findChildViewById(id, view);
            if (localRenderer != null) {
                return new ActivityFaceTalkBinding((FrameLayout) view, remoteRenderer, localRenderer);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
