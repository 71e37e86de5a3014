/*
 * Holds a camera capture session's output configurations, state callback and executor, plus a
 * mutable session-state handle. The session type is fixed at 0, session parameters are ignored and
 * no native configuration is returned. hashCode and equals use only the output list and the
 * session-state handle, so changing the handle with setSessionState after the config is placed in
 * a hash-based collection changes its hash.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CaptureSessionConfig implements SessionConfig {

    public final List mCameraOutputConfigs;
    public final SessionStateCallback mStateCallback;
    public final SessionExecutor mExecutor;
    public WrappedHandle mSessionState = null;

    public CaptureSessionConfig(ArrayList cameraOutputConfigList, SessionExecutor executor,
                         SessionStateCallback stateCallback) {

        // The caller's list is copied into a new ArrayList and wrapped read-only, so later changes
        // to the caller's list do not reach this config and callers of getOutputConfigurations
        // cannot modify it.
        this.mCameraOutputConfigs = Collections.unmodifiableList(
                new ArrayList(cameraOutputConfigList));
        this.mStateCallback = stateCallback;
        this.mExecutor = executor;
    }

    @Override
    public final List getOutputConfigurations() {
        return this.mCameraOutputConfigs;
    }

    @Override
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.mStateCallback;
    }

    @Override
    public final int getSessionType() {
        return 0;
    }

    @Override
    public final void setSessionParameters(CaptureRequest captureRequest) {
    }

    @Override
    public final Executor getExecutor() {
        return this.mExecutor;
    }

    @Override
    public final Object getNativeConfiguration() {
        return null;
    }

    @Override
    public final void setSessionState(WrappedHandle sessionState) {
        this.mSessionState = sessionState;
    }

    @Override
    public final WrappedHandle getSessionState() {
        return this.mSessionState;
    }

    @Override
    public final int hashCode() {
        // Mixes the list hash and the session-state hash, where each (val << 5) - val step equals
        // val * 31; a null session state contributes 0 before the final multiply.
        int val = 31 ^ this.mCameraOutputConfigs.hashCode();

        val = (val << 5) - val;
        WrappedHandle wrappedHandle = this.mSessionState;
        val ^= wrappedHandle == null ? 0 : wrappedHandle.impl.value.hashCode();

        val = (val << 5) - val;
        return val;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureSessionConfig)) {
            return false;
        }

        List a = ((CaptureSessionConfig) o).getOutputConfigurations();
        List p = this.mCameraOutputConfigs;

        // Two configs match only when their session states are equal or both null and their output
        // lists have the same size with pairwise-equal entries in the same order.
        if (Objects.equals(this.mSessionState, ((CaptureSessionConfig) o).mSessionState) &&
                p.size() == a.size()) {

            for (int i = 0; i < p.size(); i++) {

                if (!((OutputConfig) p.get(i)).equals(a.get(i))) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }
}
