// Stand-in for the TNK ad SDK's InterstitialAdItem (the TNK ad network is not available here):
// show() opens a plain dialog; closing it reports onClose.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public class InterstitialAdItem extends AdItem {
    public InterstitialAdItem(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    public InterstitialAdItem(Activity activity, String placementId) {
        this(activity, placementId, null);
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onClose(InterstitialAdItem.this, 0);
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onShow(this);
        }
    }
}
