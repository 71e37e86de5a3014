/*
 * Holds the dialog's root frame, close view, next text and tooltip text in final fields, each set
 * once by the constructor; getRoot returns the frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the subscription suggestion dialog for photo-verified users (dialog_suggestion_subs_photo_verified); ViewBindingSupplier builds it for RenewalDialog.
 */
public final class RenewalDialogBinding2 implements ViewBinding {
    public final FrameLayout root;
    /**
     * Typed as a plain View, so the close control can be any view class in the layout.
     */
    public final View closeView;
    public final TextView nextTextview;
    public final TextView tooltipTextview;

    public RenewalDialogBinding2(FrameLayout root, View closeView, TextView nextTextview, TextView tooltipTextview) {
        this.root = root;
        this.closeView = closeView;
        this.nextTextview = nextTextview;
        this.tooltipTextview = tooltipTextview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
