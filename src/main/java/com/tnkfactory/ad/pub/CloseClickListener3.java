/*
 * On click, sends empty message 8 to the host RootLayout's infoView handler when one is set;
 * otherwise the click does nothing.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class CloseClickListener3 implements View.OnClickListener {
	public final RootLayout host;

	public CloseClickListener3(RootLayout host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		if (host.infoView != null)
			host.infoView.sendEmptyMessage(8);
	}
}
