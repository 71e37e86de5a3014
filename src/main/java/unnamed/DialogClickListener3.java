/*
 * Click handler for a Dialog2 shown by ProfileEditActivity. Every action dismisses the dialog
 * before calling back into the activity.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.ProfileEditActivity;

public final class DialogClickListener3 implements View.OnClickListener {
	public final byte action;
	public final Dialog2 dialog;
	public final ProfileEditActivity activity;

	public DialogClickListener3(Dialog2 dialog, ProfileEditActivity activity, byte action) {
		this.action = action;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		byte action = this.action;
		ProfileEditActivity activity = this.activity;
		Dialog2 dialog = this.dialog;
		// Action 0 always calls pickImage(0). Action 1 passes 1 only while activity.flagEnabled is
		// true, and 0 otherwise. Any other action shows the photo options dialog instead.
		switch(action) {
			case 0: {
				int initialValue = ProfileEditActivity.INITIAL_VALUE;
				dialog.dismiss();
				activity.pickImage(0);
				return;
			}
			case 1: {
				int initialValue = ProfileEditActivity.INITIAL_VALUE;
				dialog.dismiss();
				activity.pickImage(activity.flagEnabled ? 1 : 0);
				return;
			}
			default: {
				int initialValue = ProfileEditActivity.INITIAL_VALUE;
				dialog.dismiss();
				activity.showPhotoOptionsDialog();
				return;
			}
		}
	}
}
