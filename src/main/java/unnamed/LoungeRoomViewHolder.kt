/*
 * Fills one received-like row from LoungeContentBinding and keeps its time left current.
 * onBindViewHolder takes the room for the position and shows one of the two forms. It fills
 * badges, texts and photo, stores the room in the root's tag and calls onUpdateViewHolder. Any
 * later onUpdateViewHolder call reads the room back from that tag, so a bind must come before any
 * update. The adapter gives the room, the view mode and the activity. The two constructors differ
 * only in the variant they store.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.SwipeableViewHolder
import com.quaranex.meeff.util.loadUserMiddlePhoto
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * A received-like row of LoungeAdapter (its variants 0 and 1 of the R8-merged WaitingRoomViewHolder2,
 * whose other kind belongs to a waiting-room adapter): the room in thumbnail or list form, with the
 * time it has left.
 */
class LoungeRoomViewHolder : BaseViewHolder, SwipeableViewHolder {

    /**
     * Fixed at construction: 0 from the two-argument constructor and 1 from the three-argument
     * one. It is handed to LoungeClickListener2 on every bind.
     */
    @JvmField
    val variant: Byte

    @JvmField
    val adapter: LoungeAdapter

    /**
     * Shared by both methods: bind fills it, and onUpdateViewHolder finds the bound room through
     * binding.root's tag.
     */
    @JvmField
    val binding: LoungeContentBinding

    override fun getForegroundView(): View = binding.foregroundLayout

    constructor(toAdapter: LoungeAdapter, fromBinding: LoungeContentBinding) : super(fromBinding.root) {
        this.variant = 0
        this.adapter = toAdapter
        this.binding = fromBinding
    }

    /**
     * The variant parameter is ignored; this constructor always stores 1.
     */
    constructor(toAdapter: LoungeAdapter, fromBinding: LoungeContentBinding, variant: Byte) : super(fromBinding.root) {
        this.variant = 1
        this.adapter = toAdapter
        this.binding = fromBinding
    }

    /**
     * The argument is the adapter position; both branches fill either the thumbnail or the list
     * layout and hide the other, so a recycled holder never shows both.
     */
    override fun onBindViewHolder(position: Int) {
        // Inside with, bare names such as viewMode, activity and getRoomAt resolve on the adapter,
        // and this means the adapter. That is why both listeners below receive the adapter, not
        // the holder.
        with(this.adapter) {
            val item = getRoomAt(position)
            val user = item.user
            // Any view mode other than the exact string "view_mode_thumb" gets the list
            // layout.
            val isThumbnail = "view_mode_thumb" == viewMode
            val b = this@LoungeRoomViewHolder.binding
            if (isThumbnail) {
                b.listModeLayout.visibility = View.GONE
                b.thumbModeLayout.visibility = View.VISIBLE
                // Special-like rooms swap the gradient and bottom colour views for the
                // special-like background, so these three visibilities must stay in step.
                b.thumbUserDefaultGradientColor.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                b.thumbUserGradientColor.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                // The background is set even while the view is hidden, so it is already correct
                // when a later bind shows it.
                b.thumbUserGradientColor.setBackgroundResource(user.colorGradientRes)
                b.thumbUserColor.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                // Only the thumbnail form has a bottom colour view; the list form has nothing
                // matching it.
                b.thumbUserColor.setBackgroundResource(user.getColorBottomRes(true))
                b.thumbCertificationBadgeView.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                b.thumbBoostBadgeView.visibility = if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                b.thumbSpecialLikeBadgeView.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                // Null and empty messages both hide the container; the text is still set,
                // so an older message is replaced.
                b.thumbSpecialLikeMessageLayout.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                b.thumbSpecialLikeMessageTextview.text = item.specialLikeMessage
                b.thumbNameTextview.text = user.name
                b.thumbAgeTextview.text = user.ageString
                // The flag resource is looked up from the nationality code on every bind.
                b.thumbFlagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.nationalityCode))
                // The photo view's tag holds the id of the user last loaded into it, so
                // the image is fetched again only when the recycled view held someone
                // else.
                val taggedId = b.thumbPhotoImageview.tag as? String
                // A null tag, as on a newly inflated view, always loads. The tag is set before the
                // load, so a rebind for the same user while the image is still arriving does not
                // start a second load.
                if (taggedId == null || taggedId != user.id) {
                    b.thumbPhotoImageview.tag = user.id
                    b.thumbPhotoImageview.loadUserMiddlePhoto(user.firstPhotoUrl)
                }
            } else {
                // The list branch sets the same fields but has no default-gradient or bottom
                // colour view, so only listUserGradientColor changes for special likes.
                b.thumbModeLayout.visibility = View.GONE
                b.listModeLayout.visibility = View.VISIBLE
                b.listUserGradientColor.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                // The list form takes the half-circle gradient resource, not colorGradientRes.
                b.listUserGradientColor.setBackgroundResource(user.colorGradientHalfCircleRes)
                b.listCertificationBadgeView.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                b.listBoostBadgeView.visibility = if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                b.listSpecialLikeBadgeView.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                b.listSpecialLikeMessageLayout.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                b.listSpecialLikeMessageTextview.text = item.specialLikeMessage
                b.listNameTextview.text = user.name
                b.listAgeTextview.text = user.ageString
                b.listFlagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.nationalityCode))
                // This view keeps its own tag, separate from the thumbnail photo's. After a mode
                // switch, each form loads a given user's photo once.
                val taggedId = b.listPhotoImageview.tag as? String
                if (taggedId == null || taggedId != user.id) {
                    b.listPhotoImageview.tag = user.id
                    b.listPhotoImageview.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                }
            }
            // Storing the room on the root lets onUpdateViewHolder find it later without a
            // position; it must be set before the call below.
            b.root.tag = item
            // LoungeRoomLongClickListener later reads the room from this same root tag.
            b.root.setOnLongClickListener(LoungeRoomLongClickListener(this))
            // The holder variant picks the listener's kind: both open the user's profile.
            b.root.setOnClickListener(LoungeClickListener2(this, variant))
            // Runs once at bind time so the time left and dimming are shown before the
            // first timer tick.
            onUpdateViewHolder()
        }
    }

    // Keeps the time left and the dimming of the bound room current.
    override fun onUpdateViewHolder() {
        // Any exception is printed and swallowed, and the row keeps its previous text and alpha.
        // Examples are an expiry that cannot be converted or an update before any bind.
        try {
            val am2 = adapter
            val b = binding
            // Before the first bind the tag is null, and this cast throws into the catch below.
            val item = b.root.tag as WaitingRoom
            val user = item.user
            // The expiry date is turned into epoch seconds (milliseconds divided by 1000)
            // before being formatted as time left.
            val timeLeft = DateUtil.strTsLeft(DateUtil.getDeviceDate(item.validUntilDate()).time / 1000, am2.activity)
            // Expiry is detected by comparing the formatted text with the
            // ids_renewal_01005 string, so the two must keep producing the same text;
            // expired or banned rooms are dimmed to 40 percent.
            if (timeLeft == am2.activity.getString(R.string.ids_renewal_01005) || user.isBanned) {
                // Both forms are dimmed together so a view-mode switch keeps the state.
                b.listModeLayout.alpha = 0.4f
                b.thumbModeLayout.alpha = 0.4f
            } else {
                // Resetting to full opacity matters for recycled rows, which may still carry the
                // 0.4 of a previous room.
                b.listModeLayout.alpha = 1.0f
                b.thumbModeLayout.alpha = 1.0f
            }
            // Both layouts get the text, since either may be visible after a view-mode
            // switch.
            b.thumbExpireTextview.text = timeLeft
            b.listExpireTextview.text = timeLeft
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
