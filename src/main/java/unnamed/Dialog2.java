package unnamed;

import androidx.appcompat.app.AlertDialog;

/** The dialog an AlertDialogBuilder makes: an AlertDialog showing the builder's view. */
public class Dialog2 extends AlertDialog {

    public Dialog2(AlertDialogBuilder builder) {
        super(builder.getContext(), 0);
        if (builder.view != null) {
            setView(builder.view);
        }
    }
}
