/*
 * Fragment strict-mode helpers: checkFragmentReuse builds and logs a reuse violation, then looks
 * up a policy, which findPolicy always resolves to defaultPolicy.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.EmptySet;

public abstract class FragmentStrictMode {
    public static final EmptyCollections defaultPolicy = EmptyCollections.EMPTY;

    public static EmptyCollections findPolicy(Fragment fragment) {
        // Walks up the parent chain until it reaches null; nothing in the loop picks a different
        // policy.
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return defaultPolicy;
    }

    public static void logViolation(StrictModeViolation violation) {
        // Logs at debug level only when FragmentManager logging is enabled for that level, passing
        // the violation as the throwable.
        if (FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.fragment.getClass().getName()), violation);
        }
    }

    public static final void checkFragmentReuse(Fragment fragment, String str) {
        // getClass() here throws NullPointerException on a null fragment or ID.
        fragment.getClass();
        str.getClass();
        FragmentReuseViolation reuseViolation = new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + str);
        logViolation(reuseViolation);
        EmptySet set = findPolicy(fragment).values;
        StrictModeFlag flag = StrictModeFlag.PENALTY_LOG;
        set.getClass();
    }
}
