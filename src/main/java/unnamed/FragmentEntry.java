/*
 * Mutable record that pairs a fragment with an index, a flag, lifecycle states and four int
 * values. Both populating constructors start the current and target states at RESUMED.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentEntry {

    public LifecycleState currentState;

    public LifecycleState targetState;
    public Fragment fragment;

    public boolean secondary;
    public int index;

    public int startValue;

    public int endValue;

    public int popStartValue;

    public int popEndValue;

    public FragmentEntry(Fragment fragment2, int i) {
        this.index = i;
        this.fragment = fragment2;
        this.secondary = false;
        LifecycleState resumed = LifecycleState.RESUMED;
        this.currentState = resumed;
        this.targetState = resumed;
    }

    /**
     * Same as the two-argument form, except that the entry is marked secondary.
     */
    public FragmentEntry(int i, Fragment fragment2, int i2) {
        this.index = i;
        this.fragment = fragment2;
        this.secondary = true;
        LifecycleState resumed = LifecycleState.RESUMED;
        this.currentState = resumed;
        this.targetState = resumed;
    }

    /**
     * Leaves every field at its Java default, so both states stay null until they are set.
     */
    public FragmentEntry() {
    }
}
