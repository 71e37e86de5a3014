package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** A like's row of the lounge edit list (item_lounge_edit_content and its VIP form): list and thumbnail views, each with a selection check. */
class LoungeItemBinding(
    @JvmField val root: LinearLayout,
    @JvmField val listAgeTextView: TextView,
    @JvmField val listBoostBadgeView: View,
    @JvmField val listCertificationBadgeView: View,
    @JvmField val listCheckbox: ImageView,
    @JvmField val listExpireTextView: TextView,
    @JvmField val listFlagImageView: ImageView,
    @JvmField val listModeLayout: FrameLayout,
    @JvmField val listNameTextView: TextView,
    @JvmField val listPhotoImageView: ImageView,
    @JvmField val listSpecialLikeBadgeView: View,
    @JvmField val listSpecialLikeMessageLayout: FrameLayout,
    @JvmField val listSpecialLikeMessageTextView: TextView,
    @JvmField val listUserGradientColor: ImageView,
    @JvmField val thumbAgeTextView: TextView,
    @JvmField val thumbBoostBadgeView: View,
    @JvmField val thumbCertificationBadgeView: View,
    @JvmField val thumbCheckbox: ImageView,
    @JvmField val thumbExpireTextView: TextView,
    @JvmField val thumbFlagImageView: ImageView,
    @JvmField val thumbModeLayout: ConstraintLayout,
    @JvmField val thumbNameTextView: TextView,
    @JvmField val thumbPhotoImageView: ImageView,
    @JvmField val thumbSpecialLikeBadgeView: View,
    @JvmField val thumbSpecialLikeMessageLayout: FrameLayout,
    @JvmField val thumbSpecialLikeMessageTextView: TextView,
    @JvmField val thumbUserColor: ImageView,
    @JvmField val thumbUserDefaultGradientColor: ImageView,
    @JvmField val thumbUserGradientColor: ImageView,
)
