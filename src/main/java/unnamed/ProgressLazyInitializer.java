/*
 * Supplies the values for a ProgressDialog's lazy properties. Kind 0 inflates a new
 * ProgressBinding from the dialog's inflater, and any other kind reads the indicator's drawable
 * from the dialog's progressBinding.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

import kotlin.jvm.functions.Function0;

/** The lazy values of ProgressDialog: kind 0 its binding, kind 1 its indicator animation. */
public final class ProgressLazyInitializer implements Function0<Object> {
    private final ProgressDialog dialog;
    private final byte kind;

    public ProgressLazyInitializer(ProgressDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return ProgressBinding.inflate(dialog.getLayoutInflater());
        }
        // This forces progressBinding's lazy value first, and the cast throws if the indicator's
        // drawable is not an AnimationDrawable.
        return (AnimationDrawable) ((ProgressBinding) dialog.progressBinding.getValue()).indicator.getDrawable();
    }
}
