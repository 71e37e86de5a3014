/*
 * Holds the chat-now dialog's views, already looked up, so the dialog code reaches each one by
 * field. This binding has no inflate or bind method of its own, unlike the restore and upgrade
 * bindings. Whoever builds it must therefore do every lookup and pass the results in constructor
 * order. getRoot returns the FrameLayout that the dialog sets as its content.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the chat-now purchase dialog (dialog_buy_chat_now); DispatchingFunction builds it for BuyChatNowDialog.
 */
public final class BuyChatNowBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView backTextview;
    public final TextView descriptionTextview;
    public final TextView discountHalfTextview;
    public final ImageView myPhotoImageview;
    public final TextView myRubyTextview;
    public final TextView nextTextview;
    public final TextView originalTextview;
    public final TextView priceTextview;
    public final ImageView targetPhotoImageview;

    /**
     * After root, the parameters follow the alphabetical order of the fields. Two ImageViews and
     * seven TextViews share types, so passing them in the wrong order compiles without error.
     */
    public BuyChatNowBinding(FrameLayout root, TextView backTextview, TextView descriptionTextview, TextView discountHalfTextview, ImageView myPhotoImageview, TextView myRubyTextview, TextView nextTextview, TextView originalTextview, TextView priceTextview, ImageView targetPhotoImageview) {
        this.root = root;
        this.backTextview = backTextview;
        this.descriptionTextview = descriptionTextview;
        this.discountHalfTextview = discountHalfTextview;
        this.myPhotoImageview = myPhotoImageview;
        this.myRubyTextview = myRubyTextview;
        this.nextTextview = nextTextview;
        this.originalTextview = originalTextview;
        this.priceTextview = priceTextview;
        this.targetPhotoImageview = targetPhotoImageview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
