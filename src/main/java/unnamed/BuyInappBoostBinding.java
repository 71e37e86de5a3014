/*
 * Holds the views of a three-pack purchase sheet. Each pack has a layout, a name, a price and a
 * discount rate, and the sheet also has a title, a close icon and a next button. No lookup happens
 * here: the dialog finds the views and passes them in, and its casts must line up with this
 * constructor's parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the boost purchase dialog (dialog_buy_inapp_boost); DispatchingFunction builds it for BuyInappBoostDialog.
 */
public final class BuyInappBoostBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeImageview;
    public final TextView fiveItemsDiscountRate;
    public final LinearLayout fiveItemsLayout;
    public final TextView fiveItemsName;
    public final TextView fiveItemsPrice;
    public final TextView nextTextview;
    public final LinearLayout oneItemLayout;
    public final TextView oneItemName;
    public final TextView oneItemPrice;
    public final TextView oneItemsDiscountRate;
    public final TextView tenItemsDiscountRate;
    public final LinearLayout tenItemsLayout;
    public final TextView tenItemsName;
    public final TextView tenItemsPrice;
    public final TextView titleTextview;

    /**
     * Sixteen views in one fixed order. Most are TextViews, so a swapped pair would compile and go
     * unnoticed.
     */
    public BuyInappBoostBinding(FrameLayout root, ImageView closeImageview, TextView fiveItemsDiscountRate, LinearLayout fiveItemsLayout, TextView fiveItemsName, TextView fiveItemsPrice, TextView nextTextview, LinearLayout oneItemLayout, TextView oneItemName, TextView oneItemPrice, TextView oneItemsDiscountRate, TextView tenItemsDiscountRate, LinearLayout tenItemsLayout, TextView tenItemsName, TextView tenItemsPrice, TextView titleTextview) {
        this.root = root;
        this.closeImageview = closeImageview;
        this.fiveItemsDiscountRate = fiveItemsDiscountRate;
        this.fiveItemsLayout = fiveItemsLayout;
        this.fiveItemsName = fiveItemsName;
        this.fiveItemsPrice = fiveItemsPrice;
        this.nextTextview = nextTextview;
        this.oneItemLayout = oneItemLayout;
        this.oneItemName = oneItemName;
        this.oneItemPrice = oneItemPrice;
        this.oneItemsDiscountRate = oneItemsDiscountRate;
        this.tenItemsDiscountRate = tenItemsDiscountRate;
        this.tenItemsLayout = tenItemsLayout;
        this.tenItemsName = tenItemsName;
        this.tenItemsPrice = tenItemsPrice;
        this.titleTextview = titleTextview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
