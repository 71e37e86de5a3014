/*
 * Handles button taps in the purchase dialog. Kind 0 only dismisses the dialog. Every other kind
 * dismisses it, disables the tapped view and, when the dialog's listener is set, sends a flower
 * for the BlindMatchUserData stored as the view's tag.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData;

public final class DialogButtonClickListener implements View.OnClickListener {

	public final RubyPurchaseDialog dialog;
	public final byte kind;

	public DialogButtonClickListener(RubyPurchaseDialog dialog, byte kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		byte kind = this.kind;
		RubyPurchaseDialog dialog = this.dialog;
		switch (kind) {
			// The cases other than 0 behave identically; only kind 0 skips the disable-and-send
			// steps.
			case 0: {
				dialog.dismiss();
				return;
			}
			case 1: {
				view.getClass();
				dialog.dismiss();
				// Disabling the view before sending means a second tap on the same view cannot
				// trigger another send.
				view.setEnabled(false);
				TaggedHolder2 flowerListener = (TaggedHolder2) dialog.listener;
				if (flowerListener != null) {
					Object tag = view.getTag();
					// The tag must hold a BlindMatchUserData. A null tag throws here, and a tag of
					// another type throws ClassCastException on the next line.
					tag.getClass();
					flowerListener.sendFlower((BlindMatchUserData) tag);
				}
				return;
			}
			case 2: {
				view.getClass();
				dialog.dismiss();
				view.setEnabled(false);
				TaggedHolder2 flowerListener = (TaggedHolder2) dialog.listener;
				if (flowerListener != null) {
					Object tag = view.getTag();
					tag.getClass();
					flowerListener.sendFlower((BlindMatchUserData) tag);
				}
				return;
			}
			default: {
				view.getClass();
				dialog.dismiss();
				view.setEnabled(false);
				TaggedHolder2 flowerListener = (TaggedHolder2) dialog.listener;
				if (flowerListener != null) {
					Object tag = view.getTag();
					tag.getClass();
					flowerListener.sendFlower((BlindMatchUserData) tag);
				}
			}
		}
	}
}
