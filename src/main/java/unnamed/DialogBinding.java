/*
 * Links the photo source layout to typed views. inflate builds dialog_photo_source and passes the
 * root to bind, which finds the three buttons by id and stops at the first one missing. The caller
 * sets root as content and wires the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the photo source dialog (dialog_photo_source: two choices and a cancel button) that ProfileEditActivity and RegisterPhotoFragment inflate.
 */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancelButton;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public DialogBinding(LinearLayout root, TextView cancelButton, TextView primaryButton, TextView secondaryButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root stays unattached and has no parent layout params.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the layout's own root; the manual
        // addView below attaches it when asked.
        View root = inflater.inflate(R.layout.dialog_photo_source, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static DialogBinding bind(View rootView) {
        // Updated before each lookup, so the throw below reports the id that failed.
        int id;
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (cancelButton == null) {
                // Skips the remaining lookups and the return, going straight to the throw.
                break missingId;
            }
            id = R.id.primary_button;
            TextView primaryButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            TextView secondaryButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (secondaryButton == null) {
                break missingId;
            }
            // Only reached with all three buttons found; a root that is not a LinearLayout fails
            // the cast.
            return new DialogBinding((LinearLayout) rootView, cancelButton, primaryButton, secondaryButton);
        }
        // The full resource name, ending in the id's entry name such as cancel_button, shows which
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
