/*
 * Holds the views of one user card as final fields and builds them from an inflated card in bind.
 * bind looks up the required children by id in a fixed order and fails with a NullPointerException
 * that names the first one missing. It then casts each view to the type its field needs. getRoot
 * returns the card's FrameLayout as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * One user card of the Today tab's lower rows (item1 to item3 of item_today_second_tier_row and
 * item_today_etc_tier_row): photo, flag, name, rank, age (pair cards only), badges, like button,
 * the time the bid has left and the "new" label.
 */
public final class TodayCellBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView card;
    public final ImageView photo;
    public final ImageView flag;
    public final TextView name;
    public final TextView rank;
    public final TextView ageGender;
    public final View fvLabel;
    public final View voiceLabel;
    public final ImageView like;
    public final TextView time;
    public final View newLabel;

    public TodayCellBinding(FrameLayout root, CardView card, ImageView photo, ImageView flag, TextView name, TextView rank,
            TextView ageGender, View fvLabel, View voiceLabel, ImageView like, TextView time, View newLabel) {
        this.root = root;
        this.card = card;
        this.photo = photo;
        this.flag = flag;
        this.name = name;
        this.rank = rank;
        this.ageGender = ageGender;
        this.fvLabel = fvLabel;
        this.voiceLabel = voiceLabel;
        this.like = like;
        this.time = time;
        this.newLabel = newLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The compact cards of the third tier have no age line (ageGender null). */
    public static TodayCellBinding bind(View rootView) {
        // The order of this array is the order of views[0] to views[9] below, and each of those
        // maps by index to a constructor argument. Reordering the array means reordering the
        // constructor call as well.
        int[] ids = {R.id.cardview, R.id.photo_imageview, R.id.flag_imageview, R.id.name_textview, R.id.rank_textview,
                R.id.fv_label, R.id.voice_label, R.id.like_imageview, R.id.time_textview, R.id.new_label};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName gives the full resource name of the id for the message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root and each view are cast to their field's type, so a view of the wrong type fails
        // with ClassCastException. age_gender_textview is looked up outside the loop and is passed
        // through even when it is null.
        return new TodayCellBinding((FrameLayout) rootView, (CardView) views[0], (ImageView) views[1], (ImageView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) ViewFinder.findChildViewById(R.id.age_gender_textview, rootView),
                views[5], views[6], (ImageView) views[7], (TextView) views[8], views[9]);
    }
}
