/*
 * Handles success for the shop's ruby purchases and quota uses. It installs the returned user and
 * then redraws the rows.
 */
package unnamed;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * The shop's answer to an item bought or used with rubies (the shop kinds of the purchase callbacks
 * its dialogs pass to BaseActivity.postAnswer/postRequest): the user the server returns replaces
 * the current one and the shop's rows are redrawn with the new items and balance.
 */
public final class ShopPurchaseCallback extends OptionalResponseListener {
    public final ShopAdapter adapter;

    public ShopPurchaseCallback(ShopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        // A null result, or one without a user object, skips the replacement, and the adapter
        // still redraws.
        JSONObject user = result != null ? result.optJSONObject("user") : null;
        if (user != null) {
            GlobalApplication.instance.dataHandler.setMe(new User(user));
        }
        // The rows rebind from dataHandler.me, so redrawing after setMe shows the new items and
        // balance.
        adapter.notifyDataSetChanged();
    }
}
