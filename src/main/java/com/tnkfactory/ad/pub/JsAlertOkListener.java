/*
 * Dialog button listener that confirms the held JsResult, which lets the page's JavaScript alert
 * return once the user presses the button.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertOkListener implements DialogInterface.OnClickListener {

    public final JsResult jsResult;

    public JsAlertOkListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.confirm();
    }
}
