/*
 * Each getPrefs call goes through requireContext, so it throws when the fragment is not attached.
 * Events are dropped silently when the host is not a BaseActivity, and logEvent is only another
 * name for logAnalyticsEvent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

/**
 * Base of the sign-up terms, explore and face-verification fragments: the app's "meeff"
 * preferences and analytics events, which go through the host BaseActivity.
 */
public class BaseFragment extends Fragment {

    public final ObscuredSharedPreferences getPrefs() {
        return ObscuredSharedPreferences.getPrefs(requireContext(), "meeff", Context.MODE_PRIVATE);
    }

    public final void logAnalyticsEvent(Bundle params, String eventName) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logAnalyticsEvent(params, eventName);
        }
    }

    public final void logEvent(Bundle params, String eventName) {
        logAnalyticsEvent(params, eventName);
    }
}
