/*
 * A second MaterialDialog subclass that adds nothing; it is built from a Builder just as
 * CustomAlertDialog is.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A material-dialogs dialog built from the given builder (what builder.build() makes).
 */
public class Dialog2 extends MaterialDialog {
    public Dialog2(MaterialDialog.Builder builder) {
        super(builder);
    }
}
