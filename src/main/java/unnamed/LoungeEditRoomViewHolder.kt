/*
 * Fills one room of the lounge edit list from either of two binding shapes by reducing both to the
 * same slots. The secondary constructors put each list view and its thumbnail twin into
 * two-element lists. onBindViewHolder can then write the name, age, flag, time left and check
 * state to both forms in one loop each, and only toggles which container is visible. The adapter
 * is the shared state: it gives the room for a position, the view mode in tabModes.first and the
 * selection that containsRoom tests.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserMiddlePhoto
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * A like's row of the lounge edit list (LoungeEditAdapter's view types 1-3): the room's user in
 * the list or thumbnail form that the adapter's view mode picks, its check on while the room is
 * selected; a tap selects or unselects it (WaitingRoomClickListener).
 */
class LoungeEditRoomViewHolder private constructor(
    @JvmField val adapter: LoungeEditAdapter,
    root: View,
    private val listMode: View,
    private val thumbMode: View,
    private val names: List<TextView>,
    private val ages: List<TextView>,
    private val flags: List<ImageView>,
    private val expires: List<TextView>,
    private val checks: List<ImageView>,
    private val listPhoto: ImageView,
    private val thumbPhoto: ImageView,
) : BaseViewHolder(root) {

    /**
     * Each list holds the list-form view first and the thumbnail view second, so the loops in
     * onBindViewHolder fill both forms alike.
     */
    constructor(adapter: LoungeEditAdapter, b: LoungeItemBinding) : this(
        adapter, b.root, b.listModeLayout, b.thumbModeLayout,
        listOf(b.listNameTextView, b.thumbNameTextView), listOf(b.listAgeTextView, b.thumbAgeTextView),
        listOf(b.listFlagImageView, b.thumbFlagImageView), listOf(b.listExpireTextView, b.thumbExpireTextView),
        listOf(b.listCheckbox, b.thumbCheckbox), b.listPhotoImageView, b.thumbPhotoImageView,
    )

    /** A VIP's like (view type 2): the same row; the byte only picks this overload. */
    constructor(adapter: LoungeEditAdapter, b: LoungeItemBinding, vip: Byte) : this(adapter, b)

    /**
     * Special-like rows use the same slots, because their binding offers the same property names.
     */
    constructor(adapter: LoungeEditAdapter, b: SpecialLikeContentBinding) : this(
        adapter, b.root, b.listModeLayout, b.thumbModeLayout,
        listOf(b.listNameTextView, b.thumbNameTextView), listOf(b.listAgeTextView, b.thumbAgeTextView),
        listOf(b.listFlagImageView, b.thumbFlagImageView), listOf(b.listExpireTextView, b.thumbExpireTextView),
        listOf(b.listCheckbox, b.thumbCheckbox), b.listPhotoImageView, b.thumbPhotoImageView,
    )

    override fun onBindViewHolder(position: Int) {
        val room = adapter.getRoom(position)
        val user = room.user
        // Only the exact string view_mode_thumb selects thumbnails; any other value, including
        // null, shows the list form.
        val thumb = adapter.tabModes.first == "view_mode_thumb"
        thumbMode.visibility = if (thumb) View.VISIBLE else View.GONE
        listMode.visibility = if (thumb) View.GONE else View.VISIBLE
        val flag = DynamicResFinder.getFlagResource(adapter.context, user.nationalityCode)
        // Any failure while converting or formatting the expiry leaves timeLeft null. The expire
        // texts are then cleared instead of the bind failing.
        val timeLeft = try {
            // The device date's milliseconds are divided by 1000 to give epoch seconds, for
            // example 1700000000000 ms becomes 1700000000.
            DateUtil.strTsLeft(DateUtil.getDeviceDate(room.validUntilDate()).time / 1000, adapter.context)
        } catch (e: Exception) {
            null
        }
        names.forEach { it.text = user.name }
        ages.forEach { it.text = user.ageString }
        flags.forEach { it.setBackgroundResource(flag) }
        expires.forEach { it.text = timeLeft }
        // Selection is read from the adapter on every bind, so a recycled row never keeps the
        // check of the room it showed before.
        val selected = adapter.containsRoom(room)
        checks.forEach { it.isActivated = selected }
        // Only the visible form's photo is loaded; the hidden view keeps whatever image it last
        // had.
        if (thumb) thumbPhoto.loadUserMiddlePhoto(user.firstPhotoUrl) else listPhoto.loadUserSmallCirclePhoto(user.firstPhotoUrl)
        // Replaces any room a recycled row carried before.
        itemView.tag = room
        // A new listener is created on every bind and holds only the adapter and 0, not the room.
        itemView.setOnClickListener(WaitingRoomClickListener(adapter, 0))
    }
}
