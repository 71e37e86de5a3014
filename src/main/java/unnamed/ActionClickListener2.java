/*
 * Handles clicks in the custom-location sale dialog, with the type byte fixed at construction
 * choosing the action: 0 cancels, 1 buys, and 2 to 5 plus any other value each select one option
 * row. The five selection branches each activate one row and deactivate the other four, then
 * refresh the price text. The purchase branch depends on that state, because it finds the chosen
 * option by checking which row is activated. Quota options are handed straight to the listener.
 * Ruby bundles are checked against the user's ruby balance, and a shortfall opens a confirm dialog
 * for the missing amount instead of buying.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 cancel, 1 purchase, 2 one hour, 3 once, 4 three, 5 ten, and
     * every other value thirty.
     */
    public final byte type;
    public final CustomLocationSaleDialog dialog;

    public ActionClickListener2(CustomLocationSaleDialog instance, byte type) {
        this.type = type;
        this.dialog = instance;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        CustomLocationSaleDialog customLocationSaleDialog = this.dialog;
        switch (type) {
            case 0: {
                // Analytics events for cancel and purchase are logged only when the dialog shows
                // the 50% sale.
                if (customLocationSaleDialog.sale50) {
                    StringHelper.logAnalyticsEvent(customLocationSaleDialog.activity, "shop_custom_location_sale50_cancel");
                }
                // The dialog is closed through the back dispatcher rather than dismiss(), so any
                // back callbacks registered on the dialog still run.
                customLocationSaleDialog.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                if (customLocationSaleDialog.sale50) {
                    StringHelper.logAnalyticsEvent(customLocationSaleDialog.activity, "shop_custom_location_sale50_purchase");
                }
                CustomLocationListener customLocationListener = customLocationSaleDialog.listener;
                final User me = GlobalApplication.instance.dataHandler.getMe();
                final BaseActivity activity = customLocationSaleDialog.activity;
                boolean sale502 = false;
                String itemName;
                // The sale flag picks both the item name sent to the listener and the lower price
                // column below.
                if (customLocationSaleDialog.sale50) {
                    sale502 = true;
                }
                if (sale502) {
                    itemName = "item_custom_location_sale50";
                }
                else {
                    itemName = "item_custom_location";
                }
                // This text is only used in the shortfall path, where it goes to
                // RubyPurchaseCallback.
                final String string = activity.getString(R.string.ids_renewal_00481);
                // Rows are checked in the order one hour, once, three, ten. If none of these is
                // activated, the code falls through to the thirty bundle. The two quota rows skip
                // the ruby check entirely and only notify the listener and dismiss.
                if (((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).isActivated()) {
                    if (customLocationListener != null) {
                        customLocationListener.onQuotaItemSelected("custom_location_1h_quota");
                    }
                    customLocationSaleDialog.dismiss();
                    return;
                }
                if (((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).isActivated()) {
                    if (customLocationListener != null) {
                        customLocationListener.onQuotaItemSelected("custom_location_1_quota");
                    }
                    customLocationSaleDialog.dismiss();
                    return;
                }
                String s;
                int n;
                // The sale price is half the normal price: three costs 15 or 30, ten costs 30 or
                // 60, and thirty costs 60 or 120 rubies.
                if (((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).isActivated()) {
                    s = "3";
                    if (sale502) {
                        n = 15;
                    }
                    else {
                        n = 30;
                    }
                }
                else if (((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).isActivated()) {
                    s = "10";
                    if (sale502) {
                        n = 30;
                    }
                    else {
                        n = 60;
                    }
                }
                else {
                    s = "30";
                    if (sale502) {
                        n = 60;
                    }
                    else {
                        n = 120;
                    }
                }
                // On a shortfall, n becomes the missing amount. For example, a 60 price with 25
                // rubies held passes 35 to ConfirmDialog2, and the dialog stays open.
                if (n > me.getRuby()) {
                    n -= GlobalApplication.instance.dataHandler.getMe().getRuby();
                    new ConfirmDialog2(activity, n, new RubyPurchaseCallback(customLocationSaleDialog, string, n, (byte) 3)).show();
                    return;
                }
                // The dialog is dismissed before the listener is called. With a null listener it
                // closes and nothing is bought.
                customLocationSaleDialog.dismiss();
                if (customLocationListener != null) {
                    customLocationListener.onRubyPurchase(itemName, s);
                    return;
                }
                return;
            }
            // Selecting the one-hour row. Keeping exactly one row activated is what lets the
            // purchase branch find the choice.
            case 2: {
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).setActivated(true);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThirty.root).setActivated(false);
                customLocationSaleDialog.refreshPriceText();
                return;
            }
            case 3: {
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).setActivated(true);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThirty.root).setActivated(false);
                customLocationSaleDialog.refreshPriceText();
                return;
            }
            case 4: {
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).setActivated(true);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThirty.root).setActivated(false);
                customLocationSaleDialog.refreshPriceText();
                return;
            }
            case 5: {
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).setActivated(true);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThirty.root).setActivated(false);
                customLocationSaleDialog.refreshPriceText();
                return;
            }
            // Covers type 6 and any other unlisted value by selecting the thirty bundle.
            default: {
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOneHour.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionOnce.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThree.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionTen.root).setActivated(false);
                ((LinearLayout) customLocationSaleDialog.getBinding().optionThirty.root).setActivated(true);
                customLocationSaleDialog.refreshPriceText();
                return;
            }
        }
    }
}
