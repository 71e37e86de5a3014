/*
 * Handles clicks inside a purchase dialog; action decides which behaviour applies to the button
 * this listener is attached to. Action 0 closes the dialog through a back press, and action 1 runs
 * the purchase. Actions 2, 3 and 4 select the 1-, 10- and 30-count options, and any other value
 * selects the 90-count option. Each selection activates exactly one of the four option rows, and
 * the purchase step reads that state to choose count and price. A discounted dialog also logs an
 * analytics event on cancel and on purchase.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

public final class ShopClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects one branch of the switch for every click.
     */
    public final byte action;
    public final BuyDialog shopDialog;

    public ShopClickListener(BuyDialog buyDialog, byte b) {
        this.action = b;
        this.shopDialog = buyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int ruby;
        BuyDialog buyDialog = this.shopDialog;
        switch (this.action) {
            case 0:
                if (buyDialog.discounted) {
                    StringHelper.logAnalyticsEvent(buyDialog.activity, "shop_cross_filter_sale50_cancel");
                }
                buyDialog.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                boolean z = buyDialog.discounted;
                BaseActivity baseActivity = buyDialog.activity;
                if (z) {
                    StringHelper.logAnalyticsEvent(baseActivity, "shop_cross_filter_sale50_purchase");
                }
                AdItemBinding adItemBinding = (AdItemBinding) buyDialog.binding;
                User me = GlobalApplication.instance.dataHandler.getMe();
                // These defaults are the item id and the 90-count price: 30 when discounted, 60
                // otherwise. The option checks below override the price for smaller counts but
                // keep the same item id.
                if (z) {
                    str = "item_cross_filter_sale50";
                    ruby = 30;
                } else {
                    str = "item_cross_filter";
                    ruby = 60;
                }
                String message = baseActivity.getString(R.string.ids_renewal_00485);
                message.getClass();
                String count;
                // Options are checked in the order 1, 10, 30, and the first activated row wins. If
                // none of them is activated, the 90-count default applies without looking at
                // option90.
                if (((LinearLayout) ((IceBreakingMessageBinding) adItemBinding.option1).root).isActivated()) {
                    // Option 1 costs 1 when discounted and 2 otherwise.
                    ruby = !z ? 2 : 1;
                    count = "1";
                } else if (((LinearLayout) ((IceBreakingMessageBinding) adItemBinding.option10).root).isActivated()) {
                    ruby = z ? 7 : 15;
                    count = "10";
                } else if (((LinearLayout) ((IceBreakingMessageBinding) adItemBinding.option30).root).isActivated()) {
                    ruby = z ? 15 : 30;
                    count = "30";
                } else {
                    count = "90";
                }
                // Example: not discounted, option 10 active, price 15, balance 10. The shortfall
                // of 5 goes to a confirm dialog whose callback carries the message string, and no
                // purchase is made.
                if (ruby > me.getRuby()) {
                    int ruby2 = ruby - GlobalApplication.instance.dataHandler.getMe().getRuby();
                    new ConfirmDialog2(baseActivity, ruby2, new RubyPurchaseCallback(buyDialog, message, ruby2, (byte) 2)).show();
                } else {
                    // With enough balance, the dialog is dismissed before buying. The purchase
                    // happens only when source holds a TaggedHolder; the activity of its target
                    // adapter performs it, passing the item id and the count string.
                    buyDialog.dismiss();
                    TaggedHolder taggedHolder = (TaggedHolder) buyDialog.source;
                    if (taggedHolder != null) {
                        ShopAdapter multiTypeListAdapter = (ShopAdapter) taggedHolder.target;
                        ShopActivity shopActivity = (ShopActivity) multiTypeListAdapter.activity;
                        shopActivity.purchaseItem(str, count, null, new PurchaseResultCallback(multiTypeListAdapter, (byte) 0));
                    }
                }
                return;
            case 2:
                // Activates option1 and clears the other three rows, so the purchase branch finds
                // exactly one selection.
                AdItemBinding adItemBinding2 = (AdItemBinding) buyDialog.binding;
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding2.option1).root).setActivated(true);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding2.option10).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding2.option30).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding2.option90).root).setActivated(false);
                return;
            case 3:
                AdItemBinding adItemBinding3 = (AdItemBinding) buyDialog.binding;
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding3.option1).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding3.option10).root).setActivated(true);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding3.option30).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding3.option90).root).setActivated(false);
                return;
            case 4:
                AdItemBinding adItemBinding4 = (AdItemBinding) buyDialog.binding;
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding4.option1).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding4.option10).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding4.option30).root).setActivated(true);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding4.option90).root).setActivated(false);
                return;
            // Any action value outside 0 through 4 lands here and selects the 90-count option.
            default:
                AdItemBinding adItemBinding5 = (AdItemBinding) buyDialog.binding;
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding5.option1).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding5.option10).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding5.option30).root).setActivated(false);
                ((LinearLayout) ((IceBreakingMessageBinding) adItemBinding5.option90).root).setActivated(true);
                return;
        }
    }
}
