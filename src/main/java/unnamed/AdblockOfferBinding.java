/*
 * Holds four views of one offer card as final fields set once in the constructor. It has no root,
 * performs no lookup and does not implement ViewBinding, so its builder must pass the views
 * already found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** The ad-free card of the shop's special offer row (adblock_layout of item_shop_special_offer): validity, "hit" label, price and the card. */
public final class AdblockOfferBinding {
    public final TextView expired;
    public final View hitLabel;
    public final TextView price;
    public final CardView card;

    public AdblockOfferBinding(TextView expired, View hitLabel, TextView price, CardView card) {
        this.expired = expired;
        this.hitLabel = hitLabel;
        this.price = price;
        this.card = card;
    }
}
