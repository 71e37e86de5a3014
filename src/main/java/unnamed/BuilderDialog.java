/*
 * Extends MaterialDialog only to expose its builder constructor, so all of the dialog's setup
 * comes from the builder passed in.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A material-dialogs dialog built from the given builder (what builder.build() makes).
 */
public class BuilderDialog extends MaterialDialog {
    public BuilderDialog(MaterialDialog.Builder builder) {
        super(builder);
    }
}
