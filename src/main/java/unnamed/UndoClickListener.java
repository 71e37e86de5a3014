/*
 * Click listener for the two buttons of an undo sale dialog, chosen by the kind byte. Kind 0 logs
 * a cancel event when discounted and closes through the back dispatcher. Any other kind logs a
 * purchase event when discounted and checks the user's ruby balance against the price. It then
 * either shows a shortage dialog or dismisses the dialog and passes the item id to the host's
 * listener.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

public final class UndoClickListener implements View.OnClickListener {
    public final byte kind;
    public final UndoSaleDialog host;

    public UndoClickListener(UndoSaleDialog host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                if (this.host.isDiscounted) {
                    StringHelper.logAnalyticsEvent(this.host.activity, "shop_undo_sale50_cancel");
                }

                // Closing goes through the back-press dispatcher rather than dismiss, so any
                // registered back callbacks run first.
                this.host.getOnBackPressedDispatcher().onBackPressed();

                break;
            }
            default: {
                boolean sale = host.isDiscounted;
                BaseActivity activity = host.activity;
                if (sale) {
                    StringHelper.logAnalyticsEvent(activity, "shop_undo_sale50_purchase");
                }

                User me = GlobalApplication.instance.dataHandler.getMe();
                String itemId = null;
                int price = 0;

                // The discounted item costs 2 rubies and the regular item costs 5.
                if (sale) {
                    itemId = "item_undo_x_sale50";
                    price = 2;
                } else {
                    itemId = "item_undo_x";
                    price = 5;
                }

                String dialogText = activity.getString(R.string.ids_renewal_00495);

                // Shortage is the price minus the current balance, e.g. price 5 with 3 rubies
                // gives 2. The undo dialog stays open and no purchase is made; the balance is read
                // again from dataHandler for this sum.
                if (price > me.getRuby()) {
                    int shortage = price - GlobalApplication.instance.dataHandler.getMe().getRuby();
                    new RubyShortageDialog(activity, shortage, new MessageAction(activity, dialogText, shortage, (byte) 5)).show();
                    break;
                }

                host.dismiss();
                PurchaseOption option = (PurchaseOption) host.listener;
                // With no listener set the dialog is still dismissed, but nothing is bought.
                if (option != null) {
                    option.onPurchase(itemId);
                }

                break;
            }
        }
    }
}
