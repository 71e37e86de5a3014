/*
 * Forwards each RatingBar change to owner.onRatingUpdated and discards the bar, the new rating and
 * the fromUser flag, so the owner receives no values from this call.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    public final RatingPanel owner;
    
    public RatingChangeListener(final RatingPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onRatingChanged(final RatingBar ratingBar, final float n, final boolean b) {
        this.owner.onRatingUpdated();
    }
}
