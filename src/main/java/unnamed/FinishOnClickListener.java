/*
 * Click handler that finishes the activity hosting the face-verification error-limit fragment.
 * Both mode branches do the same thing: they ask the fragment for its activity at click time and
 * call finish on it. If the fragment is not attached, getActivity returns null and the click is
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationErrorLimitFragment;

public final class FinishOnClickListener implements View.OnClickListener {
    public final FaceVerificationErrorLimitFragment fragment;
    public final byte mode;

    public FinishOnClickListener(FaceVerificationErrorLimitFragment fragment,  byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0 : {
                // The activity is looked up on each click rather than stored, so a detached
                // fragment is handled by the null check.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default : {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
