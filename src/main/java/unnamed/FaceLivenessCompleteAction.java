/*
 * Bridges the Amplify completion action to the app's REST call. The session id, view model and
 * chosen profile index are read from the fragment when the action runs, then sent through
 * RestClient with a FaceLivenessVerifyCallback that writes the outcome back into that same view
 * model.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.amplifyframework.core.Action;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment;

/**
 * The liveness check of the detector step is done (ActionTask's kind 0): the server is asked to
 * verify the session against the chosen profile photo.
 */
public final class FaceLivenessCompleteAction implements Action {
    public final FaceVerificationDetectorFragment fragment;

    public FaceLivenessCompleteAction(FaceVerificationDetectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        String sessionId = fragment.getSessionId();
        // Without a session id, nothing is sent and nothing is reported.
        if (sessionId != null) {
            FaceVerificationViewModel viewModel = fragment.getViewModel();
            FragmentActivity fragmentActivity = fragment.getActivity();
            // The cast requires the fragment's activity to be a BaseActivity.
            BaseActivity activity = (BaseActivity) fragmentActivity;
            int index = fragment.getProfileIndex();
            // The session is refreshed before the verify request is issued.
            activity.refreshSession();
            RestClient.verifyFaceLiveness(sessionId, index, new FaceLivenessVerifyCallback(viewModel, activity));
        }
    }
}
