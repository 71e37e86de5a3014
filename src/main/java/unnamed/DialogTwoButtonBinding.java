package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the two-button dialog (dialog_two_button) that ShopActivity inflates.
 */
public final class DialogTwoButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView confirmText;
    public final TextView messageText;
    public final TextView cancelText;

    public DialogTwoButtonBinding(LinearLayout root, TextView confirmText, TextView messageText, TextView cancelText) {
        this.root = root;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.cancelText = cancelText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static DialogTwoButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.confirm_text;
            TextView confirmText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.cancel_text;
            TextView cancelText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (cancelText == null) {
                break missingId;
            }
            return new DialogTwoButtonBinding((LinearLayout) rootView, confirmText, messageText, cancelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
