/*
 * Keeps a direct reference to every view of one received-like row, so a holder can fill the row
 * without looking views up on each bind. The row carries two full sets of views, one prefixed list
 * and one prefixed thumb. A holder shows one set and hides the other through listModeLayout and
 * thumbModeLayout. The constructor only stores what it is given, and nothing is checked here.
 * getRoot returns the outer LinearLayout, which is the view LoungeRoomViewHolder passes to its
 * base class.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one received-like row (item_lounge_like_content, and the VIP row of the same shape) in both its list and thumbnail forms, which LoungeAdapter looks up and builds this from.
 */
public final class LoungeContentBinding implements ViewBinding {
    /**
     * LoungeRoomViewHolder stores the bound room in this view's tag and hangs the click and
     * long-click listeners on it, so updates and listeners can find the room without a position.
     */
    public final LinearLayout root;
    /**
     * LoungeRoomViewHolder returns this view as its foreground view for SwipeableViewHolder,
     * rather than the root.
     */
    public final LinearLayout foregroundLayout;
    public final TextView listAgeTextview;
    public final View listBoostBadgeView;
    public final View listCertificationBadgeView;
    public final TextView listExpireTextview;
    public final ImageView listFlagImageview;
    /**
     * Container of the list form; its visibility is always set opposite to thumbModeLayout, and
     * its alpha drops to 0.4 for expired or banned rooms.
     */
    public final FrameLayout listModeLayout;
    public final TextView listNameTextview;
    public final ImageView listPhotoImageview;
    public final View listSpecialLikeBadgeView;
    /**
     * Visible only when the room's special-like message is non-null and non-empty.
     */
    public final FrameLayout listSpecialLikeMessageLayout;
    public final TextView listSpecialLikeMessageTextview;
    /**
     * Hidden for special-like rooms; otherwise its background is the user's half-circle gradient.
     */
    public final ImageView listUserGradientColor;
    public final TextView thumbAgeTextview;
    public final View thumbBoostBadgeView;
    public final View thumbCertificationBadgeView;
    public final TextView thumbExpireTextview;
    public final ImageView thumbFlagImageview;
    /**
     * Container of the thumbnail form, a ConstraintLayout unlike the list form's FrameLayout; it
     * is toggled and dimmed together with listModeLayout.
     */
    public final ConstraintLayout thumbModeLayout;
    public final TextView thumbNameTextview;
    public final ImageView thumbPhotoImageview;
    public final View thumbSpecialLikeBadgeView;
    public final FrameLayout thumbSpecialLikeMessageLayout;
    public final TextView thumbSpecialLikeMessageTextview;
    /**
     * Bottom colour view of the thumbnail, hidden for special-like rooms.
     */
    public final ImageView thumbUserColor;
    /**
     * The only thumbnail colour view that is shown for special-like rooms; for all other rooms it
     * is hidden.
     */
    public final ImageView thumbUserDefaultGradientColor;
    public final ImageView thumbUserGradientColor;

    /**
     * Arguments must come in exactly the field order. Several neighbouring parameters share a
     * type, such as the TextViews and the badge Views, so a swapped pair still compiles but fills
     * the wrong view.
     */
    public LoungeContentBinding(LinearLayout root, LinearLayout foregroundLayout, TextView listAgeTextview, View listBoostBadgeView, View listCertificationBadgeView, TextView listExpireTextview, ImageView listFlagImageview, FrameLayout listModeLayout, TextView listNameTextview, ImageView listPhotoImageview, View listSpecialLikeBadgeView, FrameLayout listSpecialLikeMessageLayout, TextView listSpecialLikeMessageTextview, ImageView listUserGradientColor, TextView thumbAgeTextview, View thumbBoostBadgeView, View thumbCertificationBadgeView, TextView thumbExpireTextview, ImageView thumbFlagImageview, ConstraintLayout thumbModeLayout, TextView thumbNameTextview, ImageView thumbPhotoImageview, View thumbSpecialLikeBadgeView, FrameLayout thumbSpecialLikeMessageLayout, TextView thumbSpecialLikeMessageTextview, ImageView thumbUserColor, ImageView thumbUserDefaultGradientColor, ImageView thumbUserGradientColor) {
        this.root = root;
        this.foregroundLayout = foregroundLayout;
        this.listAgeTextview = listAgeTextview;
        this.listBoostBadgeView = listBoostBadgeView;
        this.listCertificationBadgeView = listCertificationBadgeView;
        this.listExpireTextview = listExpireTextview;
        this.listFlagImageview = listFlagImageview;
        this.listModeLayout = listModeLayout;
        this.listNameTextview = listNameTextview;
        this.listPhotoImageview = listPhotoImageview;
        this.listSpecialLikeBadgeView = listSpecialLikeBadgeView;
        this.listSpecialLikeMessageLayout = listSpecialLikeMessageLayout;
        this.listSpecialLikeMessageTextview = listSpecialLikeMessageTextview;
        this.listUserGradientColor = listUserGradientColor;
        this.thumbAgeTextview = thumbAgeTextview;
        this.thumbBoostBadgeView = thumbBoostBadgeView;
        this.thumbCertificationBadgeView = thumbCertificationBadgeView;
        this.thumbExpireTextview = thumbExpireTextview;
        this.thumbFlagImageview = thumbFlagImageview;
        this.thumbModeLayout = thumbModeLayout;
        this.thumbNameTextview = thumbNameTextview;
        this.thumbPhotoImageview = thumbPhotoImageview;
        this.thumbSpecialLikeBadgeView = thumbSpecialLikeBadgeView;
        this.thumbSpecialLikeMessageLayout = thumbSpecialLikeMessageLayout;
        this.thumbSpecialLikeMessageTextview = thumbSpecialLikeMessageTextview;
        this.thumbUserColor = thumbUserColor;
        this.thumbUserDefaultGradientColor = thumbUserDefaultGradientColor;
        this.thumbUserGradientColor = thumbUserGradientColor;
    }

    /**
     * A covariant return: callers get the LinearLayout type instead of plain View.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
