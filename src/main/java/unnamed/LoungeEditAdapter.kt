/*
 * Drives a RecyclerView of WaitingRoom rows for an edit screen. rooms supplies every row in
 * display order, savedRooms is a second list that containsRoom searches by id, and attachedHolders
 * tracks which holders are attached to the window. For each position, getItemViewType passes the
 * room's viewType_ to onCreateViewHolder. That method inflates one of three row layouts, resolves
 * each required child view into a binding and wraps it in a LoungeEditRoomViewHolder, or else
 * builds a progress holder. Binding is delegated to the BaseViewHolder, which receives only a
 * position and was given this adapter when it was built. Construction sets up the fields in
 * declaration order, then writes the header text and turns on stable ids, so getItemId must keep
 * giving a row the same id while it stays in the list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quaranex.meeff.activity.LoungeEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.SizeUtil

/**
 * activity and context are both typed as LoungeEditActivity. activity supplies the layoutInflater
 * for every row, while context converts dp for paddingPx and loads the header's format string.
 * headerView is written once, during construction.
 */
class LoungeEditAdapter(
    val activity: LoungeEditActivity,
    val context: LoungeEditActivity,
    val headerView: TextView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns true as soon as an entry in savedRooms has an id equal to room.id under Kotlin ==,
     * which is value equality. A separate WaitingRoom object carrying the same id still counts as
     * contained. With saved ids 7 and 9, a room with id 9 matches on the second step and the
     * method returns true. An empty list returns false without entering the loop, and duplicates
     * of the id change nothing, because the first hit ends the scan.
     */
    fun containsRoom(room: WaitingRoom): Boolean {
        // Any exception thrown during the scan is printed and becomes a false result instead of
        // reaching the caller. An example is a ConcurrentModificationException from the ArrayList
        // iterator when savedRooms changes while it is being walked.
        try {
            // The scan walks savedRooms, not rooms, so the answer depends only on the saved set
            // and not on what is currently displayed.
            val iterator = savedRooms.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == room.id) {
                    return true
                }
            }
        } catch (e: Exception) {
            // The stack trace is the only trace of a failed scan, and the caller sees the same
            // false as for a room that is simply absent.
            e.printStackTrace()
        }
        // Reached when the list is empty, when no id matched, or after an exception was caught.
        return false
    }

    /**
     * Indexes rooms directly, with no bounds check of its own, so a position outside 0 until
     * rooms.size throws IndexOutOfBoundsException. getItemId and getItemViewType both go through
     * here. Every change to rooms therefore needs the matching notify call, so that RecyclerView
     * never asks for a position that no longer exists.
     */
    fun getRoom(position: Int): WaitingRoom {
        return rooms[position]
    }

    /**
     * The row count is the size of rooms alone, and savedRooms plays no part in it. A progress row
     * must also be an entry in rooms, because every row, including one whose type falls through to
     * the progress layout, comes from this list.
     */
    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * setHasStableIds(true) is called in init, so RecyclerView uses this value to match rows
     * across data changes. A room with a user takes its id from the hashCode of user.id, so it
     * keeps the same item id wherever it moves. A room without a user gets the sum of the hash
     * codes of its viewType_ and its position as decimal strings. For viewType_ 4 at position 10,
     * "4".hashCode() is 52 and "10".hashCode() is 49 * 31 + 48 = 1567, which gives 1619. That
     * fallback changes whenever the row changes position.
     */
    override fun getItemId(position: Int): Long {
        val item = getRoom(position)
        // user is read once into a local, so the null check and the later use see the same value
        // and the compiler can smart-cast it.
        val user: BaseData? = item.user
        // The two hash codes are added in Int arithmetic and only then widened to Long, so the
        // fallback id always lies within the Int range, wrapping if the sum overflows.
        return if (user == null) {
            (item.viewType_.toString().hashCode() + position.toString().hashCode()).toLong()
        } else user.id.hashCode().toLong()
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder switches on: 1, 2 or 3 pick a
     * lounge layout, and anything else gets the plain content layout.
     */
    override fun getItemViewType(position: Int): Int {
        // The value is passed on without any mapping, so the viewType_ numbers stored in rooms
        // must match the cases that onCreateViewHolder handles. A position out of range throws in
        // getRoom before any holder is created.
        return getRoom(position).viewType_
    }

    /**
     * Only the position crosses over to the holder. The holder was constructed with this adapter,
     * which exposes rooms and getRoom publicly.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast requires every holder created by onCreateViewHolder to be a
        // BaseViewHolder, or this line throws ClassCastException. onViewAttachedToWindow and
        // onViewDetachedFromWindow make the same cast.
        val holder = viewHolder as BaseViewHolder
        holder.onBindViewHolder(position)
    }

    /**
     * Types 1, 2 and 3 inflate a layout and look up every child view in a fixed order. The first
     * missing view stops the chain, and control reaches the throw below with id set to that view's
     * id.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view is a val that each of the three lookup branches assigns exactly once. The else
        // branch returns without touching it, so view is definitely assigned whenever the final
        // throw is reached.
        val view: View
        // id always holds the id being looked up, so on a miss it names the missing view
        var id: Int
        // message is assigned only on the path where a lookup fails. Every successful path returns
        // before the throw.
        var message: String
        // Types 1 and 2 run the same 30 lookups in the same order, and they differ only in the
        // inflated layout and in which LoungeEditRoomViewHolder constructor they call. Type 3 runs
        // 22 lookups on a layout that has no boost badges, no special-like badges and no user
        // colour views.
        when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView adds the row to its parent itself.
                // viewGroup is still passed so that the root's layout params are resolved against
                // the parent.
                view = activity.layoutInflater.inflate(R.layout.item_lounge_edit_content, viewGroup, false)
                // Background and foreground come first. Only their presence is checked, and if
                // either is missing the chain stops before any list_* or thumb_* lookup.
                id = R.id.layout_background
                // The cast to LinearLayout? leaves a missing view as null, which ends the chain. A
                // view of another class under this id throws ClassCastException instead of the
                // missing-view error.
                if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                    id = R.id.layout_foreground
                    if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                        // From here on, every found view is kept in a local, because all of them
                        // are passed into the binding.
                        id = R.id.list_age_textview
                        val listAgeTextView = ViewFinder.findChildViewById(id, view) as TextView?
                        if (listAgeTextView != null) {
                            id = R.id.list_boost_badge_view
                            // Badge views are kept as plain View with no cast, so any view class
                            // is accepted under these ids.
                            val listBoostBadgeView = ViewFinder.findChildViewById(id, view)
                            if (listBoostBadgeView != null) {
                                id = R.id.list_certification_badge_view
                                val listCertificationBadgeView = ViewFinder.findChildViewById(id, view)
                                if (listCertificationBadgeView != null) {
                                    id = R.id.list_checkbox
                                    // list_checkbox must be an ImageView or a subclass of it. Any
                                    // other widget under this id fails the cast rather than ending
                                    // the chain.
                                    val listCheckbox = ViewFinder.findChildViewById(id, view) as ImageView?
                                    if (listCheckbox != null) {
                                        id = R.id.list_expire_textview
                                        val listExpireTextView = ViewFinder.findChildViewById(id, view) as TextView?
                                        if (listExpireTextView != null) {
                                            id = R.id.list_flag_imageview
                                            val listFlagImageView = ViewFinder.findChildViewById(id, view) as ImageView?
                                            if (listFlagImageView != null) {
                                                id = R.id.list_mode_layout
                                                // list_mode_layout is read as a FrameLayout, while
                                                // thumb_mode_layout further down is read as a
                                                // ConstraintLayout. Changing either container's
                                                // class in the layout file therefore needs the
                                                // matching cast changed here.
                                                val listModeLayout = ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                if (listModeLayout != null) {
                                                    id = R.id.list_name_textview
                                                    val listNameTextView = ViewFinder.findChildViewById(id, view) as TextView?
                                                    if (listNameTextView != null) {
                                                        // Every list_* view is looked up before any thumb_*
                                                        // view. When several views are missing, this order
                                                        // decides which id the error names, because the
                                                        // first miss ends the chain.
                                                        id = R.id.list_photo_imageview
                                                        val listPhotoImageView = ViewFinder.findChildViewById(id, view) as ImageView?
                                                        if (listPhotoImageView != null) {
                                                            id = R.id.list_special_like_badge_view
                                                            val listSpecialLikeBadgeView = ViewFinder.findChildViewById(id, view)
                                                            if (listSpecialLikeBadgeView != null) {
                                                                // The special-like message container and its text
                                                                // are both required, next to the badge looked up
                                                                // just before them.
                                                                id = R.id.list_special_like_message_layout
                                                                val listSpecialLikeMessageLayout =
                                                                    ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                                if (listSpecialLikeMessageLayout != null) {
                                                                    id = R.id.list_special_like_message_textview
                                                                    val listSpecialLikeMessageTextView =
                                                                        ViewFinder.findChildViewById(id, view) as TextView?
                                                                    if (listSpecialLikeMessageTextView != null) {
                                                                        // list_user_gradient_color is the only colour view
                                                                        // on the list_* side. The thumb_* side below needs
                                                                        // three.
                                                                        id = R.id.list_user_gradient_color
                                                                        val listUserGradientColor =
                                                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                                                        if (listUserGradientColor != null) {
                                                                            // The thumb_* lookups mirror the list_* ones in the
                                                                            // same sequence and add thumb_user_color and
                                                                            // thumb_user_default_gradient_color, which have no
                                                                            // list_* counterpart.
                                                                            id = R.id.thumb_age_textview
                                                                            val thumbAgeTextView =
                                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                                            if (thumbAgeTextView != null) {
                                                                                id = R.id.thumb_boost_badge_view
                                                                                val thumbBoostBadgeView =
                                                                                    ViewFinder.findChildViewById(id, view)
                                                                                if (thumbBoostBadgeView != null) {
                                                                                    id = R.id.thumb_certification_badge_view
                                                                                    val thumbCertificationBadgeView =
                                                                                        ViewFinder.findChildViewById(id, view)
                                                                                    if (thumbCertificationBadgeView != null) {
                                                                                        id = R.id.thumb_checkbox
                                                                                        val thumbCheckbox =
                                                                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                        if (thumbCheckbox != null) {
                                                                                            id = R.id.thumb_expire_textview
                                                                                            val thumbExpireTextView =
                                                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                                                            if (thumbExpireTextView != null) {
                                                                                                id = R.id.thumb_flag_imageview
                                                                                                val thumbFlagImageView =
                                                                                                    ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                if (thumbFlagImageView != null) {
                                                                                                    // This is the only lookup cast to ConstraintLayout.
                                                                                                    // A FrameLayout under this id would throw
                                                                                                    // ClassCastException.
                                                                                                    id = R.id.thumb_mode_layout
                                                                                                    val thumbModeLayout =
                                                                                                        ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                                                                                                    if (thumbModeLayout != null) {
                                                                                                        id = R.id.thumb_name_textview
                                                                                                        val thumbNameTextView =
                                                                                                            ViewFinder.findChildViewById(id, view) as TextView?
                                                                                                        if (thumbNameTextView != null) {
                                                                                                            id = R.id.thumb_photo_imageview
                                                                                                            val thumbPhotoImageView =
                                                                                                                ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                            if (thumbPhotoImageView != null) {
                                                                                                                // The thumb special-like badge is kept as a plain
                                                                                                                // View, like every other badge in the chain.
                                                                                                                id = R.id.thumb_special_like_badge_view
                                                                                                                val thumbSpecialLikeBadgeView =
                                                                                                                    ViewFinder.findChildViewById(id, view)
                                                                                                                if (thumbSpecialLikeBadgeView != null) {
                                                                                                                    id = R.id.thumb_special_like_message_layout
                                                                                                                    val thumbSpecialLikeMessageLayout =
                                                                                                                        ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                                                                                    if (thumbSpecialLikeMessageLayout != null) {
                                                                                                                        id = R.id.thumb_special_like_message_textview
                                                                                                                        val thumbSpecialLikeMessageTextView =
                                                                                                                            ViewFinder.findChildViewById(id, view) as TextView?
                                                                                                                        if (thumbSpecialLikeMessageTextView != null) {
                                                                                                                            // thumb_user_color,
                                                                                                                            // thumb_user_default_gradient_color and
                                                                                                                            // thumb_user_gradient_color are all ImageView
                                                                                                                            // lookups, and each one must be present for types 1
                                                                                                                            // and 2.
                                                                                                                            id = R.id.thumb_user_color
                                                                                                                            val thumbUserColor =
                                                                                                                                ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                            if (thumbUserColor != null) {
                                                                                                                                id = R.id.thumb_user_default_gradient_color
                                                                                                                                val thumbUserDefaultGradientColor =
                                                                                                                                    ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                                if (thumbUserDefaultGradientColor != null) {
                                                                                                                                    // This is the last of the 30 lookups. Getting past
                                                                                                                                    // it means every required view was found.
                                                                                                                                    id = R.id.thumb_user_gradient_color
                                                                                                                                    val thumbUserGradientColor =
                                                                                                                                        ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                                    if (thumbUserGradientColor != null) {
                                                                                                                                        // LoungeItemBinding takes the root plus 28 children
                                                                                                                                        // as positional arguments, list_* first and then
                                                                                                                                        // thumb_*. Reordering the lookups or these arguments
                                                                                                                                        // must keep that parameter order. view as
                                                                                                                                        // LinearLayout throws ClassCastException if the
                                                                                                                                        // layout's root is of another class.
                                                                                                                                        val loungeItemBinding =
                                                                                                                                            LoungeItemBinding(
                                                                                                                                                view as LinearLayout,
                                                                                                                                                listAgeTextView,
                                                                                                                                                listBoostBadgeView,
                                                                                                                                                listCertificationBadgeView,
                                                                                                                                                listCheckbox,
                                                                                                                                                listExpireTextView,
                                                                                                                                                listFlagImageView,
                                                                                                                                                listModeLayout,
                                                                                                                                                listNameTextView,
                                                                                                                                                listPhotoImageView,
                                                                                                                                                listSpecialLikeBadgeView,
                                                                                                                                                listSpecialLikeMessageLayout,
                                                                                                                                                listSpecialLikeMessageTextView,
                                                                                                                                                listUserGradientColor,
                                                                                                                                                thumbAgeTextView,
                                                                                                                                                thumbBoostBadgeView,
                                                                                                                                                thumbCertificationBadgeView,
                                                                                                                                                thumbCheckbox,
                                                                                                                                                thumbExpireTextView,
                                                                                                                                                thumbFlagImageView,
                                                                                                                                                thumbModeLayout,
                                                                                                                                                thumbNameTextView,
                                                                                                                                                thumbPhotoImageView,
                                                                                                                                                thumbSpecialLikeBadgeView,
                                                                                                                                                thumbSpecialLikeMessageLayout,
                                                                                                                                                thumbSpecialLikeMessageTextView,
                                                                                                                                                thumbUserColor,
                                                                                                                                                thumbUserDefaultGradientColor,
                                                                                                                                                thumbUserGradientColor
                                                                                                                                            )
                                                                                                                                        // Type 1 calls the two-argument constructor and
                                                                                                                                        // passes this adapter, so the holder has a reference
                                                                                                                                        // back to it.
                                                                                                                                        return LoungeEditRoomViewHolder(
                                                                                                                                            this,
                                                                                                                                            loungeItemBinding
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null, and id still holds that lookup's
                // id. For example, if list_flag_imageview is the first view missing from the
                // layout, id is R.id.list_flag_imageview and the error names it.
                message = "Missing required view with ID: "
            }

            2 -> {
                // The VIP layout must provide exactly the same ids and view classes as the type 1
                // layout, because the lookups below repeat those of type 1 one for one.
                view = activity.layoutInflater.inflate(R.layout.item_lounge_edit_vip_content, viewGroup, false)
                // As in type 1, background and foreground are only checked for presence before the
                // lookups that are kept.
                id = R.id.layout_background
                if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                    id = R.id.layout_foreground
                    if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                        id = R.id.list_age_textview
                        val listAgeTextView = ViewFinder.findChildViewById(id, view) as TextView?
                        if (listAgeTextView != null) {
                            id = R.id.list_boost_badge_view
                            // Badges are again accepted as any View, so the VIP layout is free to
                            // use a different badge class under the same id.
                            val listBoostBadgeView = ViewFinder.findChildViewById(id, view)
                            if (listBoostBadgeView != null) {
                                id = R.id.list_certification_badge_view
                                val listCertificationBadgeView = ViewFinder.findChildViewById(id, view)
                                if (listCertificationBadgeView != null) {
                                    id = R.id.list_checkbox
                                    val listCheckbox = ViewFinder.findChildViewById(id, view) as ImageView?
                                    if (listCheckbox != null) {
                                        id = R.id.list_expire_textview
                                        val listExpireTextView = ViewFinder.findChildViewById(id, view) as TextView?
                                        if (listExpireTextView != null) {
                                            id = R.id.list_flag_imageview
                                            val listFlagImageView = ViewFinder.findChildViewById(id, view) as ImageView?
                                            if (listFlagImageView != null) {
                                                id = R.id.list_mode_layout
                                                // The same FrameLayout rule as in type 1 applies to
                                                // list_mode_layout in the VIP layout.
                                                val listModeLayout = ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                if (listModeLayout != null) {
                                                    id = R.id.list_name_textview
                                                    val listNameTextView = ViewFinder.findChildViewById(id, view) as TextView?
                                                    if (listNameTextView != null) {
                                                        id = R.id.list_photo_imageview
                                                        val listPhotoImageView = ViewFinder.findChildViewById(id, view) as ImageView?
                                                        if (listPhotoImageView != null) {
                                                            id = R.id.list_special_like_badge_view
                                                            val listSpecialLikeBadgeView = ViewFinder.findChildViewById(id, view)
                                                            if (listSpecialLikeBadgeView != null) {
                                                                id = R.id.list_special_like_message_layout
                                                                val listSpecialLikeMessageLayout =
                                                                    ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                                if (listSpecialLikeMessageLayout != null) {
                                                                    id = R.id.list_special_like_message_textview
                                                                    val listSpecialLikeMessageTextView =
                                                                        ViewFinder.findChildViewById(id, view) as TextView?
                                                                    if (listSpecialLikeMessageTextView != null) {
                                                                        // The VIP layout needs list_user_gradient_color just
                                                                        // as type 1 does, although the special-like layout
                                                                        // of type 3 leaves it out.
                                                                        id = R.id.list_user_gradient_color
                                                                        val listUserGradientColor =
                                                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                                                        if (listUserGradientColor != null) {
                                                                            id = R.id.thumb_age_textview
                                                                            val thumbAgeTextView =
                                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                                            if (thumbAgeTextView != null) {
                                                                                id = R.id.thumb_boost_badge_view
                                                                                val thumbBoostBadgeView =
                                                                                    ViewFinder.findChildViewById(id, view)
                                                                                if (thumbBoostBadgeView != null) {
                                                                                    id = R.id.thumb_certification_badge_view
                                                                                    val thumbCertificationBadgeView =
                                                                                        ViewFinder.findChildViewById(id, view)
                                                                                    if (thumbCertificationBadgeView != null) {
                                                                                        id = R.id.thumb_checkbox
                                                                                        val thumbCheckbox =
                                                                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                        if (thumbCheckbox != null) {
                                                                                            id = R.id.thumb_expire_textview
                                                                                            val thumbExpireTextView =
                                                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                                                            if (thumbExpireTextView != null) {
                                                                                                id = R.id.thumb_flag_imageview
                                                                                                val thumbFlagImageView =
                                                                                                    ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                if (thumbFlagImageView != null) {
                                                                                                    id = R.id.thumb_mode_layout
                                                                                                    // thumb_mode_layout must also be a ConstraintLayout
                                                                                                    // in the VIP layout.
                                                                                                    val thumbModeLayout =
                                                                                                        ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                                                                                                    if (thumbModeLayout != null) {
                                                                                                        id = R.id.thumb_name_textview
                                                                                                        val thumbNameTextView =
                                                                                                            ViewFinder.findChildViewById(id, view) as TextView?
                                                                                                        if (thumbNameTextView != null) {
                                                                                                            id = R.id.thumb_photo_imageview
                                                                                                            val thumbPhotoImageView =
                                                                                                                ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                            if (thumbPhotoImageView != null) {
                                                                                                                id = R.id.thumb_special_like_badge_view
                                                                                                                val thumbSpecialLikeBadgeView =
                                                                                                                    ViewFinder.findChildViewById(id, view)
                                                                                                                if (thumbSpecialLikeBadgeView != null) {
                                                                                                                    id = R.id.thumb_special_like_message_layout
                                                                                                                    val thumbSpecialLikeMessageLayout =
                                                                                                                        ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                                                                                    if (thumbSpecialLikeMessageLayout != null) {
                                                                                                                        id = R.id.thumb_special_like_message_textview
                                                                                                                        val thumbSpecialLikeMessageTextView =
                                                                                                                            ViewFinder.findChildViewById(id, view) as TextView?
                                                                                                                        if (thumbSpecialLikeMessageTextView != null) {
                                                                                                                            id = R.id.thumb_user_color
                                                                                                                            val thumbUserColor =
                                                                                                                                ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                            if (thumbUserColor != null) {
                                                                                                                                id = R.id.thumb_user_default_gradient_color
                                                                                                                                val thumbUserDefaultGradientColor =
                                                                                                                                    ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                                if (thumbUserDefaultGradientColor != null) {
                                                                                                                                    // This is the last of the 30 lookups for type 2.
                                                                                                                                    id = R.id.thumb_user_gradient_color
                                                                                                                                    val thumbUserGradientColor =
                                                                                                                                        ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                                                                    if (thumbUserGradientColor != null) {
                                                                                                                                        // The binding class and argument order are the same
                                                                                                                                        // as for type 1, so rows from either layout are
                                                                                                                                        // wrapped in the same LoungeItemBinding shape.
                                                                                                                                        val loungeItemBinding =
                                                                                                                                            LoungeItemBinding(
                                                                                                                                                view as LinearLayout,
                                                                                                                                                listAgeTextView,
                                                                                                                                                listBoostBadgeView,
                                                                                                                                                listCertificationBadgeView,
                                                                                                                                                listCheckbox,
                                                                                                                                                listExpireTextView,
                                                                                                                                                listFlagImageView,
                                                                                                                                                listModeLayout,
                                                                                                                                                listNameTextView,
                                                                                                                                                listPhotoImageView,
                                                                                                                                                listSpecialLikeBadgeView,
                                                                                                                                                listSpecialLikeMessageLayout,
                                                                                                                                                listSpecialLikeMessageTextView,
                                                                                                                                                listUserGradientColor,
                                                                                                                                                thumbAgeTextView,
                                                                                                                                                thumbBoostBadgeView,
                                                                                                                                                thumbCertificationBadgeView,
                                                                                                                                                thumbCheckbox,
                                                                                                                                                thumbExpireTextView,
                                                                                                                                                thumbFlagImageView,
                                                                                                                                                thumbModeLayout,
                                                                                                                                                thumbNameTextView,
                                                                                                                                                thumbPhotoImageView,
                                                                                                                                                thumbSpecialLikeBadgeView,
                                                                                                                                                thumbSpecialLikeMessageLayout,
                                                                                                                                                thumbSpecialLikeMessageTextView,
                                                                                                                                                thumbUserColor,
                                                                                                                                                thumbUserDefaultGradientColor,
                                                                                                                                                thumbUserGradientColor
                                                                                                                                            )
                                                                                                                                        // The extra byte argument selects a different
                                                                                                                                        // LoungeEditRoomViewHolder constructor from the one
                                                                                                                                        // used for type 1. Its value 0 only serves to choose
                                                                                                                                        // that overload.
                                                                                                                                        return LoungeEditRoomViewHolder(
                                                                                                                                            this,
                                                                                                                                            loungeItemBinding,
                                                                                                                                            0.toByte()
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in type 1, control arrives here only after the first null lookup, with id
                // naming that view.
                message = "Missing required view with ID: "
            }

            3 -> {
                // Since the special-like layout is never asked for boost badges, special-like
                // badges or any user colour view, it passes whether or not it contains those ids.
                view = activity.layoutInflater.inflate(R.layout.item_lounge_edit_special_like_content, viewGroup, false)
                id = R.id.layout_background
                if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                    id = R.id.layout_foreground
                    // The same two presence checks as in types 1 and 2 come first here.
                    if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) != null) {
                        id = R.id.list_age_textview
                        val listAgeTextView = ViewFinder.findChildViewById(id, view) as TextView?
                        if (listAgeTextView != null) {
                            // The certification badge comes straight after age because
                            // list_boost_badge_view is not looked up for this type.
                            id = R.id.list_certification_badge_view
                            val listCertificationBadgeView = ViewFinder.findChildViewById(id, view)
                            if (listCertificationBadgeView != null) {
                                id = R.id.list_checkbox
                                val listCheckbox = ViewFinder.findChildViewById(id, view) as ImageView?
                                if (listCheckbox != null) {
                                    id = R.id.list_expire_textview
                                    val listExpireTextView =
                                        ViewFinder.findChildViewById(id, view) as TextView?
                                    if (listExpireTextView != null) {
                                        id = R.id.list_flag_imageview
                                        val listFlagImageView =
                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                        if (listFlagImageView != null) {
                                            // list_mode_layout is still a FrameLayout in this
                                            // layout.
                                            id = R.id.list_mode_layout
                                            val listModeLayout =
                                                ViewFinder.findChildViewById(id, view) as FrameLayout?
                                            if (listModeLayout != null) {
                                                id = R.id.list_name_textview
                                                val listNameTextView =
                                                    ViewFinder.findChildViewById(id, view) as TextView?
                                                if (listNameTextView != null) {
                                                    id = R.id.list_photo_imageview
                                                    val listPhotoImageView =
                                                        ViewFinder.findChildViewById(id, view) as ImageView?
                                                    if (listPhotoImageView != null) {
                                                        // The special-like message layout and text are
                                                        // required even though list_special_like_badge_view
                                                        // is not looked up.
                                                        id = R.id.list_special_like_message_layout
                                                        val listSpecialLikeMessageLayout =
                                                            ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                        if (listSpecialLikeMessageLayout != null) {
                                                            id = R.id.list_special_like_message_textview
                                                            val listSpecialLikeMessageTextView =
                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                            if (listSpecialLikeMessageTextView != null) {
                                                                id = R.id.thumb_age_textview
                                                                val thumbAgeTextView =
                                                                    ViewFinder.findChildViewById(id, view) as TextView?
                                                                if (thumbAgeTextView != null) {
                                                                    // The thumb side skips thumb_boost_badge_view in the
                                                                    // same way as the list side.
                                                                    id = R.id.thumb_certification_badge_view
                                                                    val thumbCertificationBadgeView =
                                                                        ViewFinder.findChildViewById(id, view)
                                                                    if (thumbCertificationBadgeView != null) {
                                                                        id = R.id.thumb_checkbox
                                                                        val thumbCheckbox =
                                                                            ViewFinder.findChildViewById(id, view) as ImageView?
                                                                        if (thumbCheckbox != null) {
                                                                            id = R.id.thumb_expire_textview
                                                                            val thumbExpireTextView =
                                                                                ViewFinder.findChildViewById(id, view) as TextView?
                                                                            if (thumbExpireTextView != null) {
                                                                                id = R.id.thumb_flag_imageview
                                                                                val thumbFlagImageView =
                                                                                    ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                if (thumbFlagImageView != null) {
                                                                                    id = R.id.thumb_mode_layout
                                                                                    // thumb_mode_layout keeps the ConstraintLayout cast
                                                                                    // here as well.
                                                                                    val thumbModeLayout =
                                                                                        ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                                                                                    if (thumbModeLayout != null) {
                                                                                        id = R.id.thumb_name_textview
                                                                                        val thumbNameTextView =
                                                                                            ViewFinder.findChildViewById(id, view) as TextView?
                                                                                        if (thumbNameTextView != null) {
                                                                                            id = R.id.thumb_photo_imageview
                                                                                            val thumbPhotoImageView =
                                                                                                ViewFinder.findChildViewById(id, view) as ImageView?
                                                                                            if (thumbPhotoImageView != null) {
                                                                                                id = R.id.thumb_special_like_message_layout
                                                                                                val thumbSpecialLikeMessageLayout =
                                                                                                    ViewFinder.findChildViewById(id, view) as FrameLayout?
                                                                                                if (thumbSpecialLikeMessageLayout != null) {
                                                                                                    // This is the last of the 22 lookups for type 3. The
                                                                                                    // three thumb colour views that types 1 and 2
                                                                                                    // require are never looked up here.
                                                                                                    id = R.id.thumb_special_like_message_textview
                                                                                                    val thumbSpecialLikeMessageTextView =
                                                                                                        ViewFinder.findChildViewById(id, view) as TextView?
                                                                                                    if (thumbSpecialLikeMessageTextView != null) {
                                                                                                        // SpecialLikeContentBinding takes the root plus 20
                                                                                                        // children, list_* first and then thumb_*, and the
                                                                                                        // root again has to be a LinearLayout.
                                                                                                        val specialLikeContentBinding =
                                                                                                            SpecialLikeContentBinding(
                                                                                                                view as LinearLayout,
                                                                                                                listAgeTextView,
                                                                                                                listCertificationBadgeView,
                                                                                                                listCheckbox,
                                                                                                                listExpireTextView,
                                                                                                                listFlagImageView,
                                                                                                                listModeLayout,
                                                                                                                listNameTextView,
                                                                                                                listPhotoImageView,
                                                                                                                listSpecialLikeMessageLayout,
                                                                                                                listSpecialLikeMessageTextView,
                                                                                                                thumbAgeTextView,
                                                                                                                thumbCertificationBadgeView,
                                                                                                                thumbCheckbox,
                                                                                                                thumbExpireTextView,
                                                                                                                thumbFlagImageView,
                                                                                                                thumbModeLayout,
                                                                                                                thumbNameTextView,
                                                                                                                thumbPhotoImageView,
                                                                                                                thumbSpecialLikeMessageLayout,
                                                                                                                thumbSpecialLikeMessageTextView
                                                                                                            )
                                                                                                        // The constructor shape matches type 1, but it
                                                                                                        // receives a SpecialLikeContentBinding, so overload
                                                                                                        // resolution picks the constructor by the binding's
                                                                                                        // type.
                                                                                                        return LoungeEditRoomViewHolder(
                                                                                                            this,
                                                                                                            specialLikeContentBinding
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup in the type 3 chain.
                message = "Missing required view with ID: "
            }

            else -> {
                // Every view type other than 1, 2 or 3, including 0 and negative values, inflates
                // the progress row without any child lookups. This branch can never reach the
                // throw.
                val contentView = activity.layoutInflater.inflate(R.layout.item_lounge_progress, viewGroup, false)
                // The progress holder receives the raw inflated view rather than a binding.
                return LoungeEditProgressViewHolder(this, contentView)
            }
        }
        // The message appends the resource name of id, which is the view that was
        // missing. getResourceName throws if that id is unknown to the resources.
        throw NullPointerException(message + view.resources.getResourceName(id))
    }

    /**
     * A holder is added when RecyclerView attaches its view, so attachedHolders lists the rows
     * that are on the window right now, in attach order.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        // ArrayList.add does not check for duplicates, so the list stays accurate only while every
        // attach is followed by a matching detach.
        attachedHolders.add(viewHolder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        // remove compares by equals and drops only the first match. A holder that is not in the
        // list is ignored without an exception.
        attachedHolders.remove(viewHolder as BaseViewHolder)
    }

    /**
     * Holders whose views are currently attached. Within this class, only the two window callbacks
     * above add to it or remove from it.
     */
    val attachedHolders: ArrayList<BaseViewHolder>
    /**
     * The backing list for every row, read through getRoom by getItemCount, getItemId and
     * getItemViewType. The reference is fixed, and only its contents change.
     */
    val rooms: ArrayList<WaitingRoom>
    /**
     * The saved set that containsRoom searches by id and whose size goes into the header. It does
     * not decide which rows are shown.
     */
    val savedRooms: ArrayList<WaitingRoom>
    /**
     * Converted from 16 dp through context once, at construction, and held in a val. Kotlin runs
     * this initializer before the init block below.
     */
    val paddingPx = SizeUtil.getPxFromDp(16, context)
    /**
     * Pair is immutable, so tabModes changes only by assigning a whole new pair. It starts with
     * "view_mode_thumb" first and "tab_mode_like" second.
     */
    var tabModes = Pair("view_mode_thumb", "tab_mode_like")

    /**
     * Runs after paddingPx and tabModes are initialized, because Kotlin runs property initializers
     * and init blocks in the order they appear in the class body.
     */
    init {
        // The three lists are assigned here rather than at their declarations. savedRooms must
        // exist before its size is read a few lines below.
        rooms = ArrayList()
        savedRooms = ArrayList()
        attachedHolders = ArrayList()
        // header text is formatted with the saved room count
        val stringBuilder = arrayOfNulls<Any>(1)
        // savedRooms was created just above and is still empty, so the value formatted at
        // construction is always 0. Nothing in this adapter refreshes the header when savedRooms
        // later changes.
        stringBuilder[0] = savedRooms.size
        // The format string is loaded through context, so the header's text follows that context's
        // resources. The argument array and its length 1 are passed with it, and headerView is the
        // target.
        ReportHelper.setFormattedText(
            stringBuilder,
            1,
            context.getString(R.string.ids_renewal_00634),
            headerView
        )
        // setHasStableIds must be called before the adapter is registered with a RecyclerView,
        // which otherwise throws IllegalStateException, and calling it in init satisfies that.
        // From here on, RecyclerView ties holders and change animations to the values from
        // getItemId.
        setHasStableIds(true)
    }
}
