/*
 * FragmentBinder subclass that passes the fragment and binding name unchanged to its parent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTarget extends FragmentBinder {
	public FragmentTarget(Fragment fragment, String bindingName) {
		super(fragment, bindingName);
	}
}
