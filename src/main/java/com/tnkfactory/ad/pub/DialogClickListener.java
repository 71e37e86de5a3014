/*
 * Dialog button handler that forwards the index and flag stored at construction to the container's
 * onAction.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final AdContainerView controller;
    public final int index;
    public final boolean flag;

    public DialogClickListener(AdContainerView controller, int index, boolean flag) {
        this.controller = controller;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before onAction runs, so code inside onAction already sees no dialog showing.
        controller.dialogShowing = false;
        controller.onAction(index, flag);
    }
}
