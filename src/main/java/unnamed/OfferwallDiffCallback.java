/*
 * Tells RecyclerView's DiffUtil whether two list entries are the same item and whether their shown
 * contents match, for four kinds of offerwall data. The type byte picks the kind, and the shared
 * SORT_TYPE, TAG, POPUP and ADS instances are the ready-made callbacks for those kinds. Both
 * methods cast their arguments to the chosen kind, so a callback must only receive entries of that
 * kind or a ClassCastException follows.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import co.vellezo.offerwall.model.entity.AOAd;
import co.vellezo.offerwall.model.entity.AOAds;
import co.vellezo.offerwall.model.entity.AOFooter;
import co.vellezo.offerwall.model.entity.AOPopup;
import co.vellezo.offerwall.model.entity.AOSortType;
import co.vellezo.offerwall.model.entity.AOTag;

public final class OfferwallDiffCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Selects the branch in both methods: 0 for sort types, 1 for tags, 2 for popups, and any
     * other value for ads and footers.
     */
    public final byte type;

    public static final OfferwallDiffCallback SORT_TYPE = new OfferwallDiffCallback((byte) 0);

    public static final OfferwallDiffCallback TAG = new OfferwallDiffCallback((byte) 1);

    public static final OfferwallDiffCallback POPUP = new OfferwallDiffCallback((byte) 2);

    public static final OfferwallDiffCallback ADS = new OfferwallDiffCallback((byte) 3);

    public OfferwallDiffCallback(byte type) {
        super();

        this.type = type;
    }

    @Override
    public final boolean areItemsTheSame(Object old, Object arg) {
        boolean same = false;

        switch (type) {
            // Sort types, and tags in the next case, count as one item when their ids match; full
            // equality is left to areContentsTheSame.
            case 0: {
                AOSortType oldSortType = (AOSortType) old;
                AOSortType argSortType = (AOSortType) arg;

                same = oldSortType.getId() == argSortType.getId();

                return same;
            }

            case 1: {
                AOTag oldTag = (AOTag) old;
                AOTag argTag = (AOTag) arg;

                same = oldTag.getId() == argTag.getId();

                return same;
            }

            case 2: {
                AOPopup oldPopup = (AOPopup) old;
                AOPopup argPopup = (AOPopup) arg;

                // Two images, or two ads, are matched by id. Any other pairing, including an image
                // against an ad, falls back to full equals.
                if (oldPopup instanceof AOPopup.Image && argPopup instanceof AOPopup.Image) {
                    same = oldPopup.getId() == argPopup.getId();

                    return same;
                } else if (oldPopup instanceof AOPopup.Ad && argPopup instanceof AOPopup.Ad) {
                    same = oldPopup.getId() == argPopup.getId();

                    return same;
                } else {
                    same = oldPopup.equals(argPopup);

                    return same;
                }
            }

            default: {
                AOAds oldAds = (AOAds) old;
                AOAds argAds = (AOAds) arg;

                // An ad is the same item only as another ad with the same id. Any two footers
                // count as one item, and an ad paired with a footer, or any other mix, gives
                // false.
                if (oldAds instanceof AOAd && argAds instanceof AOAd) {
                    same = ((AOAd) oldAds).getId() == ((AOAd) argAds).getId();

                    return same;
                } else if (oldAds instanceof AOFooter && argAds instanceof AOFooter) {
                    same = true;
                }

                return same;
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(Object old, Object arg) {
        boolean same = false;

        switch (type) {
            case 0: {
                AOSortType oldSortType = (AOSortType) old;
                AOSortType argSortType = (AOSortType) arg;

                same = oldSortType.equals(argSortType);

                return same;
            }

            case 1: {
                AOTag oldTag = (AOTag) old;
                AOTag argTag = (AOTag) arg;

                same = oldTag.equals(argTag);

                return same;
            }

            // Popups compare by equals whatever their subtype.
            case 2: {
                AOPopup oldPopup = (AOPopup) old;
                AOPopup argPopup = (AOPopup) arg;

                same = oldPopup.equals(argPopup);

                return same;
            }

            default: {
                AOAds oldAds = (AOAds) old;
                AOAds argAds = (AOAds) arg;

                // Ads compare by equals, two footers always match, and every other pairing yields
                // false. For example, an AOFooter against an AOAd returns false here, just as it
                // does in areItemsTheSame.
                if (oldAds instanceof AOAd && argAds instanceof AOAd) {
                    same = oldAds.equals(argAds);

                    return same;
                } else if (oldAds instanceof AOFooter && argAds instanceof AOFooter) {
                    same = true;
                }

                return same;
            }
        }
    }
}
