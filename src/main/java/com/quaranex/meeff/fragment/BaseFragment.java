/*
 * Gives fragments their host activity and forwards analytics events to it.
 */
package com.quaranex.meeff.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaranex.meeff.activity.BaseActivity;

/**
 * Base of the older screens' fragments (quest, mine, face talk, blind match rounds, terms): the
 * host activity, and analytics events, which go through the host BaseActivity.
 */
public class BaseFragment extends Fragment {

    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public final void firebaseTrackEvent(String eventName, Bundle params) {
        // Events are dropped silently when the fragment is detached (getActivity is null) or when
        // its host is not a BaseActivity. The host method takes the params before the name.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logAnalyticsEvent(params, eventName);
        }
    }

    public final void firebaseAnalyticsEvent(String eventName, Bundle params) {
        firebaseTrackEvent(eventName, params);
    }
}
