/*
 * Handles clicks on a face-verification error screen by closing the activity that hosts the
 * fragment. The stored mode selects a switch branch, and both branches perform the same finish.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationErrorCompareFragment;

public final class FinishClickListener implements View.OnClickListener
{
    public final byte mode;
    public final FaceVerificationErrorCompareFragment fragment;

    public FinishClickListener(final FaceVerificationErrorCompareFragment fragment, final byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        byte mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // getActivity returns null when the fragment is not attached to an activity, so
                // the click then does nothing.
                final Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            }
            default: {
                final Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    break;
                }
                break;
            }
        }
    }
}
