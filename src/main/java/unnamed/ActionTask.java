/*
 * Runs one of three deferred actions chosen by the kind byte given at construction, casting target
 * to the type that branch expects. Kind 0 starts a face-liveness verification request for a
 * detector fragment. Kind 1 passes the target to LivenessCoordinator.a, and any other kind passes
 * it to RunFaceLivenessSession.d.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.amplifyframework.core.Action;
import com.amplifyframework.predictions.aws.service.RunFaceLivenessSession;
import com.amplifyframework.ui.liveness.camera.LivenessCoordinator;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment;

public final class ActionTask implements Action {
    public final byte kind;
    public final Object target;

    public ActionTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call() {
        switch (this.kind) {
            case 0: {
                FaceVerificationDetectorFragment fragment = (FaceVerificationDetectorFragment) this.target;
                String sessionId = fragment.sessionId;
                // Without a session id nothing is sent, and the view model and activity are read
                // only when a request will go out.
                if (sessionId != null) {
                    FaceVerificationViewModel viewModel = fragment.getViewModel();
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    // The cast throws ClassCastException unless the host activity is a
                    // BaseActivity.
                    BaseActivity activity = (BaseActivity) fragmentActivity;
                    int index = fragment.profileIndex;
                    // refreshSession is called on the activity before the verification request is
                    // issued.
                    activity.refreshSession();
                    RestClient.verifyFaceLiveness(sessionId, index, new FaceLivenessVerifyCallback(viewModel, activity));
                }

                break;
            }
            case 1:
                LivenessCoordinator.a((LivenessCoordinator) this.target);
                break;
            default:
                RunFaceLivenessSession.d((Action) this.target);
                break;
        }
    }
}
