/*
 * Static pass-throughs to View for window-inset dispatch and the accessibility state description.
 * Callers must reach each one only on platform versions that provide it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewCompatHelper2 {
	public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
		return view.dispatchApplyWindowInsets(windowInsets);
	}

	public static CharSequence getStateDescription(View view) {
		return view.getStateDescription();
	}

	public static void setStateDescription(View view, CharSequence stateDescription) {
		view.setStateDescription(stateDescription);
	}
}
