/*
 * Links the coupon screen's layout to typed fields. inflate builds the layout, bind finds each
 * required child by id and passes them to the constructor, and getRoot gives the root to set as
 * content. Nothing is looked up again after bind, so the fields keep the views found at that
 * point.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

import com.quaranex.meeff.kr.R;

/**
 * The views of the coupon screen (activity_coupon_input); CouponInputActivity inflates it, DispatchingFunction builds it from its own lookups.
 */
public final class CouponInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeTextView;
    public final TextInputEditText inputEditText;
    public final TextView submitTextView;

    public CouponInputBinding(LinearLayout root, ImageView closeTextView, TextInputEditText inputEditText, TextView submitTextView) {
        this.root = root;
        this.closeTextView = closeTextView;
        this.inputEditText = inputEditText;
        this.submitTextView = submitTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the root is attached nowhere and takes no layout params from a
     * parent.
     */
    public static CouponInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CouponInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false and attached by hand below. Inflating with attach true
        // would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_coupon_input, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static CouponInputBinding bind(View rootView) {
        // id keeps the last id tried, so the message after the block names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.close_view;
            ImageView closeTextView = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (closeTextView == null) {
                // Leaves the labelled block and skips the return, going straight to the throw.
                break missingId;
            }
            id = R.id.coupon_edittext;
            TextInputEditText inputEditText = (TextInputEditText) ViewFinder.findChildViewById(id, rootView);
            if (inputEditText == null) {
                break missingId;
            }
            id = R.id.next_textview;
            TextView submitTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (submitTextView == null) {
                break missingId;
            }
            // Reached only when all three views were found; the root must be a LinearLayout or the
            // cast fails.
            return new CouponInputBinding((LinearLayout) rootView, closeTextView, inputEditText, submitTextView);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/coupon_edittext.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
