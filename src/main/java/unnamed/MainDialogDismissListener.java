/*
 * Dismiss listener shared by several MainActivity dialogs and chosen by a type byte: codes 0, 1
 * and 3 clear the matching dialog field, code 2 re-runs the startup checks, and any other code
 * clears the boost result dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.quaranex.meeff.activity.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnDismissListener {

	public final byte dialogType;
	public final MainActivity activity;

	// Clears the activity's reference to the dismissed dialog, or re-runs the startup checks
	public MainDialogDismissListener(MainActivity activity, byte dialogType) {
		this.dialogType = dialogType;
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		byte type = this.dialogType;
		MainActivity activity = this.activity;

		switch (type) {
			case 0:
				activity.adBlockDialog = null;
				break;

			case 1:
				activity.diamondDialog = null;
				break;
			// Code 2 leaves every dialog field as it is.
			case 2:
				int i = MainActivity.DEFAULT_INDEX;
				activity.runStartupChecks();
				break;

			case 3:
				activity.purchaseDialog = null;
				break;
			default:
				activity.boostResultDialog = null;
				break;
		}
	}
}
