/*
 * Holds typed references to the pass dialog's root layout and its three child views. inflate
 * builds the layout without a parent and hands it to bind. bind finds each child by id, casts the
 * root to LinearLayout and returns a binding only when all three children exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** The views of the pass offer dialog (PassPromptDialog, dialog_pass_prompt): close, the offer message and the subscribe button. */
public final class PassPromptBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView close;
    public final TextView message;
    public final TextView subscribe;

    public PassPromptBinding(LinearLayout root, ImageView close, TextView message, TextView subscribe) {
        this.root = root;
        this.close = close;
        this.message = message;
        this.subscribe = subscribe;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PassPromptBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached and carries no
        // container layout params.
        return bind(inflater.inflate(R.layout.dialog_pass_prompt, null, false));
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static PassPromptBinding bind(View rootView) {
        // id always holds the id searched last, so the exception names the first missing view. For
        // example, if close exists but message does not, the text ends with message_textview's
        // resource name.
        int id = R.id.close_imageview;
        ImageView close = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (close != null) {
            id = R.id.message_textview;
            TextView message = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (message != null) {
                id = R.id.subscribe_textview;
                TextView subscribe = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (subscribe != null) {
                    return new PassPromptBinding((LinearLayout) rootView, close, message, subscribe);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
