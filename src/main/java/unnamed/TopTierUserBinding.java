/*
 * Holds the views of the top-three row as public final fields set once by the constructor; getRoot
 * returns the LinearLayout root. Each place has the same ten views: card, photo, flag, name, age
 * and gender, face-verified label, voice label, like, new label and time. The second and third
 * places also have an empty text and the layout around the card, which TodayRowViewHolder shows
 * alternately.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of the Today tab's top three (item_today_top_tier_user); ProfileListAdapter builds it. */
public final class TopTierUserBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstAgeGender;
    /**
     * After a bind its tag holds the user, for the card's click listener; firstLike's tag holds
     * the same user.
     */
    public final CardView firstCard;
    public final ImageView firstFlag;
    public final View firstFvLabel;
    public final ImageView firstLike;
    public final TextView firstName;
    /**
     * Its tag holds the TodayUser that TodayListAdapter.bindRemainingTime receives together with
     * firstTime.
     */
    public final View firstNewLabel;
    public final ImageView firstPhoto;
    /**
     * bindCard never writes it; it is handed only to TodayListAdapter.bindRemainingTime, paired
     * with firstNewLabel.
     */
    public final TextView firstTime;
    public final View firstVoiceLabel;
    public final TextView secondAgeGender;
    public final CardView secondCard;
    /**
     * Shown instead of secondLayout when fewer than two users are present.
     */
    public final TextView secondEmpty;
    public final ImageView secondFlag;
    public final View secondFvLabel;
    /**
     * Visible only when at least two users are present.
     */
    public final FrameLayout secondLayout;
    public final ImageView secondLike;
    public final TextView secondName;
    public final View secondNewLabel;
    public final ImageView secondPhoto;
    public final TextView secondTime;
    public final View secondVoiceLabel;
    public final TextView thirdAgeGender;
    public final CardView thirdCard;
    /**
     * Shown instead of thirdLayout when fewer than three users are present.
     */
    public final TextView thirdEmpty;
    public final ImageView thirdFlag;
    public final View thirdFvLabel;
    /**
     * Visible only when at least three users are present.
     */
    public final FrameLayout thirdLayout;
    public final ImageView thirdLike;
    public final TextView thirdName;
    public final View thirdNewLabel;
    public final ImageView thirdPhoto;
    public final TextView thirdTime;
    public final View thirdVoiceLabel;

    /**
     * Parameters follow the field order, grouped by place. Swapping two views of the same type
     * would still compile and put content in the wrong place.
     */
    public TopTierUserBinding(LinearLayout root, TextView firstAgeGender, CardView firstCard, ImageView firstFlag,
            View firstFvLabel, ImageView firstLike, TextView firstName, View firstNewLabel, ImageView firstPhoto,
            TextView firstTime, View firstVoiceLabel, TextView secondAgeGender, CardView secondCard, TextView secondEmpty,
            ImageView secondFlag, View secondFvLabel, FrameLayout secondLayout, ImageView secondLike, TextView secondName,
            View secondNewLabel, ImageView secondPhoto, TextView secondTime, View secondVoiceLabel, TextView thirdAgeGender,
            CardView thirdCard, TextView thirdEmpty, ImageView thirdFlag, View thirdFvLabel, FrameLayout thirdLayout,
            ImageView thirdLike, TextView thirdName, View thirdNewLabel, ImageView thirdPhoto, TextView thirdTime,
            View thirdVoiceLabel) {
        this.root = root;
        this.firstAgeGender = firstAgeGender;
        this.firstCard = firstCard;
        this.firstFlag = firstFlag;
        this.firstFvLabel = firstFvLabel;
        this.firstLike = firstLike;
        this.firstName = firstName;
        this.firstNewLabel = firstNewLabel;
        this.firstPhoto = firstPhoto;
        this.firstTime = firstTime;
        this.firstVoiceLabel = firstVoiceLabel;
        this.secondAgeGender = secondAgeGender;
        this.secondCard = secondCard;
        this.secondEmpty = secondEmpty;
        this.secondFlag = secondFlag;
        this.secondFvLabel = secondFvLabel;
        this.secondLayout = secondLayout;
        this.secondLike = secondLike;
        this.secondName = secondName;
        this.secondNewLabel = secondNewLabel;
        this.secondPhoto = secondPhoto;
        this.secondTime = secondTime;
        this.secondVoiceLabel = secondVoiceLabel;
        this.thirdAgeGender = thirdAgeGender;
        this.thirdCard = thirdCard;
        this.thirdEmpty = thirdEmpty;
        this.thirdFlag = thirdFlag;
        this.thirdFvLabel = thirdFvLabel;
        this.thirdLayout = thirdLayout;
        this.thirdLike = thirdLike;
        this.thirdName = thirdName;
        this.thirdNewLabel = thirdNewLabel;
        this.thirdPhoto = thirdPhoto;
        this.thirdTime = thirdTime;
        this.thirdVoiceLabel = thirdVoiceLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
