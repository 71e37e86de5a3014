// Stand-in for the TNK ad SDK's InterstitialAdItem (the TNK ad network is not available here):
// show() opens a plain dialog; closing it reports onClose.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAdItem extends PlainAdItem {
    public InterstitialAdItem(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    public InterstitialAdItem(Activity activity, String placementId) {
        this(activity, placementId, null);
    }

    @Override
    public void show(Context context) {
        Dialog dialog = new Dialog(context != null ? context : this.context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                close();
                if (listener != null) {
                    listener.onClose(InterstitialAdItem.this, AdListener.CLOSE_SIMPLE);
                }
            }
        });
        dialog.show();
        super.show(context);
    }
}
