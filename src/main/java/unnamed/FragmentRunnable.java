/*
 * Defers a call with a fragment and a bundle to one of five static Fragment methods, chosen by
 * type, so the call can run later as a Runnable.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {
    public final Bundle bundle;
    public final Fragment fragment;
    public final byte type;

    public FragmentRunnable(Fragment fragment, Bundle bundle, byte b) {
        this.type = b;
        this.bundle = bundle;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Types 0 to 3 each pick their own method; every other value, including negative bytes,
        // falls through to Fragment.g.
        switch (this.type) {
            case 0:
                Fragment.j(this.fragment, this.bundle);
                break;
            case 1:
                Fragment.h(this.fragment, this.bundle);
                break;
            case 2:
                Fragment.y(this.fragment, this.bundle);
                break;
            case 3:
                Fragment.o(this.fragment, this.bundle);
                break;
            default:
                Fragment.g(this.fragment, this.bundle);
                break;
        }
    }
}
