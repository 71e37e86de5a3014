/*
 * Holds the four views of one boost offer card so callers reach them by field instead of repeated
 * lookups. The constructor only stores the references it is given and checks none of them for
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** The boost card of the shop's special offer row (boost_layout of item_shop_special_offer): "best" label, validity, price and the card. */
public final class BoostOfferBinding {
    public final View bestLabel;
    public final TextView expired;
    public final TextView price;
    public final CardView card;

    public BoostOfferBinding(View bestLabel, TextView expired, TextView price, CardView card) {
        this.bestLabel = bestLabel;
        this.expired = expired;
        this.price = price;
        this.card = card;
    }
}
