/*
 * When the promotion dialog is cancelled, shows a buy dialog in its place. The dialog is built
 * from the shop's activity, that activity's shop-visitor promotion flag, and a listener that
 * carries this listener's tag.
 */
package unnamed;

import android.content.DialogInterface;

import com.quaranex.meeff.activity.BaseActivity;

public final class ShopPromotionCancelListener implements DialogInterface.OnCancelListener {
	public final PromotionDialogHost owner;
	public final String tag;

	public ShopPromotionCancelListener(PromotionDialogHost owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		PromotionDialogHost host = this.owner;
		ShopHelper shop = host.shop;
		// The shop's context must be a BaseActivity; any other context throws ClassCastException
		// here.
		BaseActivity activity = (BaseActivity) shop.context;
		boolean shopPromotionOn = activity.getDataStore().getFlag("shop_visitor_item_promotion");
		// The flag is read fresh on each cancel, so the dialog reflects the stored value at that
		// moment.
		new BuyDialog(activity, shopPromotionOn, new ChatRestoreListener(shop, this.tag, (byte) 17)).show();
	}
}
