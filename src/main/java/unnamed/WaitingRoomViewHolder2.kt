/*
 * Binds one waiting-room entry to a list row in a thumbnail or a list layout and keeps its
 * remaining-time label current. Three variants share the class: 0 and 1 pair a LoungeAdapter with
 * a LoungeContentBinding, and 2 pairs a WaitingRoomAdapter with a ProgressBarHolder. Every method
 * switches on `variant` and casts `adapter` and `binding` to the matching types.
 * `onBindViewHolder` fills the row, stores the WaitingRoom in the root view's tag and finally
 * calls `onUpdateViewHolder`, which reads that tag back. A row therefore has to be bound before it
 * can be updated.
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
import com.quaranex.meeff.util.loadUserSquarePhoto

class WaitingRoomViewHolder2 : BaseViewHolder, SwipeableViewHolder {

    companion object {
        val VH1 = 0.toByte()
        val VH2 = 1.toByte()
    }

    @JvmField
    val variant: Byte

    /**
     * The concrete adapter type depends on `variant` and is cast in each method, so a mismatched
     * pairing throws ClassCastException at bind time.
     */
    @JvmField
    val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>

    /**
     * Holds a LoungeContentBinding for variants 0 and 1, or a ProgressBarHolder for variant 2.
     */
    @JvmField
    val binding: Any

    override fun getForegroundView(): View {
        // Variants 0 and 1 share a binding type and therefore return the same foreground layout
        // for SwipeableViewHolder.
        return when (this.variant) {
            VH1 -> (binding as LoungeContentBinding).foregroundLayout
            VH2 -> (binding as LoungeContentBinding).foregroundLayout
            else -> (binding as ProgressBarHolder).foregroundLayout
        }
    }

    /**
     * The only constructor that yields variant 2.
     */
    constructor(toAdapter: WaitingRoomAdapter, fromBinding: ProgressBarHolder) : super(fromBinding.root) {
        this.variant = 2
        this.adapter = toAdapter
        this.binding = fromBinding
    }

    override fun onBindViewHolder(position: Int) {
        when (variant) {
            VH1, VH2 -> {
                with(this.adapter as LoungeAdapter) {
                    val am2 = activity
                    val item = getRoomAt(position)
                    val user = item.user
                    // Only a `viewMode` equal to "view_mode_thumb" selects thumbnails; any other
                    // value, including null, gives the list layout.
                    val isThumbnail = "view_mode_thumb" == viewMode
                    val b = this@WaitingRoomViewHolder2.binding as LoungeContentBinding
                    // Both containers are set on every bind because a recycled row may still show
                    // the other layout from its previous item.
                    if (isThumbnail) {
                        b.listContainer.visibility = View.GONE
                        b.thumbContainer.visibility = View.VISIBLE
                        // A special like shows the special-like background and badge and hides the
                        // gradient and bottom color strip; an ordinary item gets the reverse.
                        b.thumbSpecialLikeBackground.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                        b.thumbGradientView.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                        b.thumbGradientView.setBackgroundResource(user.colorGradientRes)
                        b.thumbBottomColorView.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                        b.thumbBottomColorView.setBackgroundResource(user.getColorBottomRes(true))
                        b.thumbVerifiedBadge.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                        b.thumbBoostLabel.visibility = if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                        b.thumbSpecialLikeBadge.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                        // The message box appears only for a non-null, non-empty message; both
                        // null and "" hide it.
                        b.thumbMessageContainer.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        b.thumbMessageText.text = item.specialLikeMessage
                        b.thumbNameText.text = user.name
                        b.thumbAgeText.text = user.ageString
                        b.thumbFlagView.setBackgroundResource(DynamicResFinder.getFlagResource(am2, user.nationalityCode))
                        // The photo reloads only when the tag holds no string or a different user
                        // id, so rebinding the same user skips another image load. The tag is
                        // written before the load so the next bind sees it.
                        val taggedId = b.thumbPhotoView.tag as? String
                        if (taggedId == null || taggedId != user.id) {
                            b.thumbPhotoView.tag = user.id
                            b.thumbPhotoView.loadUserMiddlePhoto(user.firstPhotoUrl)
                        }
                    } else {
                        b.thumbContainer.visibility = View.GONE
                        b.listContainer.visibility = View.VISIBLE
                        // List mode uses the half-circle gradient and has no special-like
                        // background or bottom strip to toggle.
                        b.listGradientView.visibility = if (item.isSpecialLike) View.GONE else View.VISIBLE
                        b.listGradientView.setBackgroundResource(user.colorGradientHalfCircleRes)
                        b.listVerifiedBadge.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                        b.listBoostLabel.visibility = if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                        b.listSpecialLikeBadge.visibility = if (item.isSpecialLike) View.VISIBLE else View.GONE
                        b.listMessageContainer.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        b.listMessageText.text = item.specialLikeMessage
                        b.listNameText.text = user.name
                        b.listAgeText.text = user.ageString
                        b.listFlagView.setBackgroundResource(DynamicResFinder.getFlagResource(am2, user.nationalityCode))
                        val taggedId = b.listPhotoView.tag as? String
                        if (taggedId == null || taggedId != user.id) {
                            b.listPhotoView.tag = user.id
                            b.listPhotoView.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                        }
                    }
                    // `onUpdateViewHolder`, called at the end of this block, reads the item back
                    // from this tag, so the tag must be set first.
                    b.root.tag = item
                    // Each bind installs fresh listeners carrying the current `variant`, which
                    // replaces any listeners left from the row's previous item.
                    b.root.setOnLongClickListener(WaitingRoomLongClickListener(this@WaitingRoomViewHolder2, this, variant))
                    b.root.setOnClickListener(WaitingRoomClickListener(this, variant))
                    onUpdateViewHolder()
                }
            }
            else -> {
                // The variant 2 layout has no special-like, boost or gradient views; each mode
                // instead has a profile button.
                with(this.adapter as WaitingRoomAdapter) {
                    val am2 = activity
                    val item = getRoomAt(position)
                    val user = item.user
                    val binding3 = this@WaitingRoomViewHolder2.binding as ProgressBarHolder

                    val isThumbnail = "view_mode_thumb" == viewMode
                    if (isThumbnail) {
                        binding3.listContainer.visibility = View.GONE
                        binding3.thumbContainer.visibility = View.VISIBLE
                        binding3.thumbVerifiedBadge.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                        binding3.thumbMessageContainer.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        binding3.thumbMessageText.text = item.specialLikeMessage
                        binding3.thumbNameText.text = user.name
                        binding3.thumbAgeText.text = user.ageString
                        binding3.thumbFlagView.setBackgroundResource(DynamicResFinder.getFlagResource(am2, user.nationalityCode))

                        // The button carries the user in its tag. Its listener receives the item
                        // plus 0 for the thumbnail button or 1 for the list button.
                        binding3.thumbProfileButton.tag = user
                        binding3.thumbProfileButton.setOnClickListener(ProfileClickListener(item, this, 0.toByte()))
                        val taggedId = binding3.thumbPhotoView.tag as? String
                        if (taggedId == null || taggedId != user.id) {
                            binding3.thumbPhotoView.tag = user.id
                            // Thumbnails here use the square photo loader, whereas variants 0 and
                            // 1 use the middle-size one.
                            binding3.thumbPhotoView.loadUserSquarePhoto(user.firstPhotoUrl)
                        }
                    } else {
                        binding3.thumbContainer.visibility = View.GONE
                        binding3.listContainer.visibility = View.VISIBLE
                        binding3.listVerifiedBadge.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
                        binding3.listMessageContainer.visibility = if (item.specialLikeMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        binding3.listMessageText.text = item.specialLikeMessage
                        binding3.listNameText.text = user.name
                        binding3.listAgeText.text = user.ageString
                        binding3.listFlagView.setBackgroundResource(DynamicResFinder.getFlagResource(am2, user.nationalityCode))

                        binding3.listProfileButton.tag = user
                        binding3.listProfileButton.setOnClickListener(ProfileClickListener(item, this, 1.toByte()))
                        val taggedId = binding3.listPhotoView.tag as? String
                        if (taggedId == null || taggedId != user.id) {
                            binding3.listPhotoView.tag = user.id
                            binding3.listPhotoView.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                        }
                    }
                    binding3.root.tag = item
                    binding3.root.setOnLongClickListener(WaitingRoomLongClickListener(this@WaitingRoomViewHolder2, this, variant))
                    // Variant 2 rows use a ClickActionListener with code 20 instead of
                    // WaitingRoomClickListener.
                    binding3.root.setOnClickListener(ClickActionListener(this, 20.toByte()))

                    onUpdateViewHolder()
                }
            }
        }
    }

    // Method handles timer updates for items this ViewHolder is bound to
    override fun onUpdateViewHolder() {
        // Any exception is printed and ignored, including a root tag that does not yet hold a
        // WaitingRoom. A single refresh therefore cannot crash the list.
        try {
            when (variant) {
                VH1, VH2 -> {
                    val am2 = adapter as LoungeAdapter
                    val b = binding as LoungeContentBinding
                    val item = b.root.tag as WaitingRoom
                    val user = item.user
                    // The expiry date is converted to device time, and its milliseconds are
                    // divided by 1000 for strTsLeft. Integer division drops the remainder, so
                    // 90,500 ms becomes 90 seconds.
                    val timeLeft = DateUtil.strTsLeft(DateUtil.getDeviceDate(item.validUntilDate()).time / 1000, am2.activity)
                    // The row dims to 40% opacity when the formatted text equals the string
                    // resource ids_renewal_01005 or the user is banned. Otherwise it is reset to
                    // full opacity, because recycled rows keep their last alpha.
                    if (timeLeft == am2.activity.getString(R.string.ids_renewal_01005) || user.isBanned) {
                        b.listContainer.alpha = 0.4f
                        b.thumbContainer.alpha = 0.4f
                    } else {
                        b.listContainer.alpha = 1.0f
                        b.thumbContainer.alpha = 1.0f
                    }
                    // Both labels are written whichever mode is visible, so a later switch of
                    // modes still shows the current value.
                    b.thumbTimeLeftText.text = timeLeft
                    b.listTimeLeftText.text = timeLeft
                }
                else -> {
                    val am2 = adapter as WaitingRoomAdapter
                    val b = binding as ProgressBarHolder

                    val item = b.root.tag as WaitingRoom
                    val user = item.user
                    val timeLeft = DateUtil.strTsLeft(DateUtil.getDeviceDate(item.validUntilDate()).time / 1000, am2.activity)
                    // Same dimming rule as for variants 0 and 1, written as the negated condition
                    // with the branches swapped.
                    if (timeLeft != am2.activity.getString(R.string.ids_renewal_01005) && !user.isBanned) {
                        b.listContainer.alpha = 1.0f
                        b.thumbContainer.alpha = 1.0f
                    } else {
                        b.listContainer.alpha = 0.4f
                        b.thumbContainer.alpha = 0.4f
                    }
                    b.thumbTimeLeftText.text = timeLeft
                    b.listTimeLeftText.text = timeLeft
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Constructor for variant 0.
     */
    constructor(toAdapter: LoungeAdapter, fromBinding: LoungeContentBinding) : super(fromBinding.root) {
        this.variant = 0
        this.adapter = toAdapter
        this.binding = fromBinding
    }

    /**
     * Constructor for variant 1, taking the same adapter and binding types as variant 0.
     */
    constructor(toAdapter: LoungeAdapter, fromBinding: LoungeContentBinding, variant: Byte) : super(fromBinding.root) {
        this.variant = 1
        this.adapter = toAdapter
        this.binding = fromBinding
    }
}
