/*
 * Holds the cross filter dialog's views. Back, balance and next are TextViews, and each of the
 * four option rows is wrapped in its own IceBreakingMessageBinding so its inner views are reached
 * through that binding. There is no bind method, so the caller supplies every view already looked
 * up. getRoot returns the FrameLayout root.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the cross filter purchase dialog (BuyDialog in its cross filter mode,
 * dialog_buy_cross_filter): back, the four ruby options, the ruby balance and next.
 */
public final class BuyCrossFilterBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView backTextView;
    public final IceBreakingMessageBinding firstItem;
    public final IceBreakingMessageBinding fourthItem;
    public final TextView myRubyTextView;
    public final TextView nextTextView;
    public final IceBreakingMessageBinding secondItem;
    public final IceBreakingMessageBinding thirdItem;

    /**
     * The arguments run root, back, first, fourth, ruby, next, second, third. That is alphabetical
     * field order, not the order the options appear on screen.
     */
    public BuyCrossFilterBinding(FrameLayout root, TextView backTextView, IceBreakingMessageBinding firstItem,
            IceBreakingMessageBinding fourthItem, TextView myRubyTextView, TextView nextTextView,
            IceBreakingMessageBinding secondItem, IceBreakingMessageBinding thirdItem) {
        this.root = root;
        this.backTextView = backTextView;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.myRubyTextView = myRubyTextView;
        this.nextTextView = nextTextView;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
