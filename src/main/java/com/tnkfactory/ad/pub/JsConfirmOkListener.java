/*
 * Dialog button listener that calls confirm on the held JsResult, reporting a positive answer to
 * the page's JavaScript confirm dialog.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmOkListener implements DialogInterface.OnClickListener {

    public final JsResult jsResult;

    public JsConfirmOkListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.confirm();
    }
}
