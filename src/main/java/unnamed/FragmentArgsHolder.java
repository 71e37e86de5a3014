package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentArgsHolder extends FragmentBinder {
    public FragmentArgsHolder(Fragment fragment, String argsId) {
        super(fragment, argsId);
    }
}
