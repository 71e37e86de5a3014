/*
 * Click callbacks for a dialog's buttons; each takes a selection flag, and the two paid options
 * also take a product id.
 */
package unnamed;

public interface DialogCallback {
    void onBackClicked(boolean selected);

    void onNextClicked(boolean selected);

    void onSubscribeBasicClicked(boolean selected);

    void onSubscribeHourPassClicked(boolean selected, String productId);

    void onSubscribeLikeCoinClicked(boolean selected, String productId);
}
