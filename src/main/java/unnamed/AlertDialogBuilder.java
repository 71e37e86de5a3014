package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The builder of the app's custom-view dialogs: an AlertDialog.Builder that keeps the view it is
 * given, so that a Dialog2 can be made from it.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    View view;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        this.view = view;
        super.setView(view);
        return this;
    }
}
