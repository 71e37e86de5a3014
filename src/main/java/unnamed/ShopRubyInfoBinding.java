/*
 * Holds the ruby row's views. ShopRubyInfoViewHolder wires expire, history and recharge to pages,
 * and ruby shows the balance.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The shop's ruby row (item_shop_ruby_info): expiring rubies, history, recharge and the balance. */
public final class ShopRubyInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView expire;
    public final TextView history;
    public final TextView recharge;
    /**
     * Set from the current user's ruby count on each update, and left unchanged while no user is
     * loaded.
     */
    public final TextView ruby;

    public ShopRubyInfoBinding(LinearLayout root, TextView expire, TextView history, TextView recharge, TextView ruby) {
        this.root = root;
        this.expire = expire;
        this.history = history;
        this.recharge = recharge;
        this.ruby = ruby;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
