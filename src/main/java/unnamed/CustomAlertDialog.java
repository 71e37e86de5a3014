/*
 * Adds nothing to MaterialDialog; the superclass constructor applies the builder's settings.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A material-dialogs dialog built from the given builder (what builder.build() makes).
 */
public class CustomAlertDialog extends MaterialDialog {
    public CustomAlertDialog(MaterialDialog.Builder builder) {
        super(builder);
    }
}
