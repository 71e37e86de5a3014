/*
 * Handles the clicks in the explore-block purchase dialog; the mode byte names the button the
 * listener belongs to. Mode 0 cancels, mode 1 buys, and modes 2 to 4 plus any other value each
 * select one of four quantity rows. Selecting only toggles the activated state of those rows, and
 * the buy branch later reads those states to pick the quantity and the ruby price. When the
 * dialog's sale flag is set, both cancel and buy log an analytics event first.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

public final class ExplorePlanClickListener implements View.OnClickListener {
    public final byte mode;
    public final RenewalDialog2 dialog;

    public ExplorePlanClickListener(final RenewalDialog2 dialog, final byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final byte mode = this.mode;
        final RenewalDialog2 dialog = this.dialog;
        switch (mode) {
            case 0: {
                if (dialog.isSale) {
                    StringHelper.logAnalyticsEvent(dialog.activity, "shop_explore_block_sale50_cancel");
                }
                // Cancel closes the dialog through its back-press path rather than by dismissing
                // it directly.
                dialog.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                final boolean isSale = dialog.isSale;
                final BaseActivity activity = dialog.activity;
                if (isSale) {
                    StringHelper.logAnalyticsEvent(activity, "shop_explore_block_sale50_purchase");
                }
                final User me = GlobalApplication.instance.dataHandler.getMe();
                String s;
                int n;
                // These are the ninety-row values: the item ID plus a price of 60 rubies, or 30 on
                // sale. The branches below overwrite the price for the other rows.
                if (isSale) {
                    s = "item_explore_block_sale50";
                    n = 30;
                }
                else {
                    s = "item_explore_block";
                    n = 60;
                }
                String s2 = activity.getString(R.string.ids_renewal_00487);
                s2.getClass();
                // Ruby price depends on the selected option and on whether the sale is active
                int n2 = 2;
                // Rows are checked in the order single, ten, thirty, and if none is activated the
                // ninety pricing applies. Prices are 2 for one (1 on sale), 15 for ten (7), 30 for
                // thirty (15) and 60 for ninety (30).
                String s3;
                if (((LinearLayout)dialog.getBinding().singleOption.root).isActivated()) {
                    s3 = "1";
                    if (isSale) {
                        n2 = 1;
                    }
                    n = n2;
                }
                else if (((LinearLayout)dialog.getBinding().tenOption.root).isActivated()) {
                    s3 = "10";
                    n = ((!isSale) ? 15 : 7);
                }
                else if (((LinearLayout)dialog.getBinding().thirtyOption.root).isActivated()) {
                    s3 = "30";
                    n = (isSale ? 15 : 30);
                }
                else {
                    s3 = "90";
                }
                // Example: the ten row on sale costs 7, so with 5 rubies the shortfall is 2 and
                // the shortage dialog opens for 2. The balance is read again from the data handler
                // to compute that difference.
                if (n > me.getRuby()) {
                    // Not enough rubies: offer to buy the missing amount
                    final int n3 = n - GlobalApplication.instance.dataHandler.getMe().getRuby();
                    new RubyShortageDialog(activity, n3, new MessageAction(activity, s2, n3, (byte)4)).show();
                    break;
                }
                // The dialog is dismissed before the purchase is posted. With no purchase callback
                // set, the click only closes the dialog.
                dialog.dismiss();
                final ExploreBlockPurchase purchaseCallback = dialog.purchaseCallback;
                if (purchaseCallback != null) {
                    final ShopAdapter multiTypeListAdapter = purchaseCallback.value;
                    final ShopActivity shopActivity = (ShopActivity)multiTypeListAdapter.activity;
                    final ShopPurchaseCallback purchaseListener = new ShopPurchaseCallback(multiTypeListAdapter);
                    // Posts the item ID with the quantity as a string, e.g. "10".
                    // ShopPurchaseCallback, built around the shop adapter, receives the result.
                    shopActivity.postAnswer(s, s3, null, purchaseListener);
                    break;
                }
                break;
            }
            // Each selection branch activates its own row and clears the other three, so exactly
            // one row is active after any selection click.
            case 2: {
                ((LinearLayout)dialog.getBinding().singleOption.root).setActivated(true);
                ((LinearLayout)dialog.getBinding().tenOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().thirtyOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().ninetyOption.root).setActivated(false);
                break;
            }
            case 3: {
                ((LinearLayout)dialog.getBinding().singleOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().tenOption.root).setActivated(true);
                ((LinearLayout)dialog.getBinding().thirtyOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().ninetyOption.root).setActivated(false);
                break;
            }
            case 4: {
                ((LinearLayout)dialog.getBinding().singleOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().tenOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().thirtyOption.root).setActivated(true);
                ((LinearLayout)dialog.getBinding().ninetyOption.root).setActivated(false);
                break;
            }
            // Any other mode value, including negative bytes, selects the ninety row.
            default: {
                ((LinearLayout)dialog.getBinding().singleOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().tenOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().thirtyOption.root).setActivated(false);
                ((LinearLayout)dialog.getBinding().ninetyOption.root).setActivated(true);
                break;
            }
        }
    }
}
