/*
 * Abstract holder of mutable capture-session state: the current session, its state callback and
 * optional input configuration. It also holds ordered collections for surfaces, pending requests,
 * sessions, pending captures and listeners, all created empty in the constructor.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureSessionState {
    public CaptureSession session;
    public SessionStateCallback stateCallback;
    public InputConfiguration inputConfiguration;
    public final LinkedHashSet surfaces;
    public final LifecycleComponent pendingRequests;
    public final ArrayList sessions;
    public final ArrayList pendingCaptures;
    public final ArrayList listeners;

    public CaptureSessionState() {
        this.surfaces = new LinkedHashSet();
        this.pendingRequests = new LifecycleComponent();
        this.sessions = new ArrayList();
        this.pendingCaptures = new ArrayList();
        this.listeners = new ArrayList();
    }
}
