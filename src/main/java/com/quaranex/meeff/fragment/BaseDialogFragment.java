/*
 * A base dialog fragment whose show adds itself through a fragment transaction.
 */
package com.quaranex.meeff.fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaranex.meeff.util.Logg;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the commit is only logged, so the dialog is simply not
        // shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Logg.d(TAG, e.getLocalizedMessage());
        }
    }
}
