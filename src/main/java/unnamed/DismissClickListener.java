/*
 * A click on any view it is attached to dismisses the dialog held since construction; neither the
 * clicked view nor site changes what happens.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close/cancel buttons of the app's custom-view dialogs: a click dismisses the dialog. The
 * number tells the call site that made it; every site does the same.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int site;

    public DismissClickListener(Dialog dialog, int site) {
        this.dialog = dialog;
        this.site = site;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
