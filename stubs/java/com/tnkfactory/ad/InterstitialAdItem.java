// Stand-in for the TNK ad SDK's InterstitialAdItem (the TNK ad network is not available here):
// show() opens a plain full-screen dialog (the ad's word and a close button); closing it reports onClose.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAdItem extends PlainAdItem {
    public InterstitialAdItem(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
    }

    public InterstitialAdItem(Activity activity, String placementId) {
        this(activity, placementId, null);
    }

    @Override
    public void show(Context context) {
        Context host = context != null ? context : this.context;
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.rgb(0x30, 0x3f, 0x9f));
        TextView ad = new TextView(host);
        ad.setText("Advertisement");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        TextView close = new TextView(host);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(ad);
        float dp = host.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams button = new LinearLayout.LayoutParams((int) (160 * dp), (int) (48 * dp));
        button.topMargin = (int) (32 * dp);
        content.addView(close, button);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
