/*
 * Holds nine mutable view references for a purchase sheet, with no lookup or constructor logic.
 * Every field, root included, stays null until its owner assigns it, so getRoot returns null
 * before then.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the visitor purchase dialog (BuyDialog in its visitor mode, dialog_buy_visitor) that
 * it uses again after building: the event badge, the ruby balance and the subscription suggestion.
 * BuyDialog fills the fields one by one.
 */
public final class BuyVisitorBinding implements ViewBinding {
    public FrameLayout root;
    public View badeEventView;
    public TextView myRubyTextView;
    public TextView suggestionOrTextView;
    public LinearLayout suggestionSubsBackground;
    public ImageView suggestionSubsIconImageView;
    public View suggestionSubsLayout;
    public TextView suggestionSubsRewardTextView;
    public TextView suggestionSubsTitleTextView;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
