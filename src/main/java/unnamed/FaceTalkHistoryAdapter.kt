/*
 * Feeds a RecyclerView with face-talk history rows, followed by an optional last row that is
 * either a banner or a load-more footer. loadHistory posts a paged request, guarded by the
 * activity's isLoading flag, with a FaceTalkHistoryCallback that holds both this adapter and the
 * activity. Binding the footer row calls loadHistory again while showFooter is set, so reaching
 * the footer requests the next page. getItemViewType picks the extra row's type from whether the
 * current user's history item is valid and whether bannerHistories has entries. History rows draw
 * a date timeline by comparing each entry's formatted date with its neighbours. onCreateViewHolder
 * builds every binding by looking up child views by id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkHistory
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ShopItem
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import okhttp3.MediaType

class FaceTalkHistoryAdapter(activity: FaceTalkHistoryActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows shown as history entries, in display order: list index i is adapter position i, and the
     * list size is the position of the optional extra row.
     */
    @JvmField
    val histories: ArrayList<FaceTalkHistory> = ArrayList()
    /**
     * Feeds only the banner row, which shows photos for at most its first three entries; later
     * entries are never displayed.
     */
    @JvmField
    val bannerHistories: ArrayList<FaceTalkHistory> = ArrayList()

    @JvmField
    val activity: FaceTalkHistoryActivity
    /**
     * When true, getItemCount adds one extra row at position histories.size, which getItemViewType
     * types as banner or load-more.
     */
    @JvmField
    var showFooter = false

    init {
        this.activity = activity
    }

    /**
     * Returns null for any out-of-range position, so onBindViewHolder can ask for position - 1 and
     * position + 1 without bounds checks; position 0, for example, yields a null previous entry.
     */
    fun getHistory(position: Int): FaceTalkHistory? {
        if (position < 0 || position >= histories.size)
            return null

        return histories[position]
    }

    fun loadHistory() {
        // A request already in flight makes this a no-op; the flag is set further down, before the
        // request is posted.
        if (activity.isLoading) return

        val me = GlobalApplication.instance.dataHandler.getMe()
        val isItemValid = me.isItemFaceTalkHistoryValidUntil()

        // Without a valid history item only the first page is loaded
        if (isItemValid == false && histories.size > 0) {
            return
        }

        // Set before posting, so a footer rebind during the request cannot start a second one.
        activity.isLoading = true

        // The first page sends a null lastCreated; later pages send the createdString of the entry
        // returned by StringHelper.getFromEnd(1, histories).
        val lastCreated: String?
        if (histories.size == 0)
            lastCreated = null
        else {
            val lastHistory = StringHelper.getFromEnd(1, histories) as FaceTalkHistory
            lastCreated = lastHistory.createdString
        }

        val callback = FaceTalkHistoryCallback(this, activity)
        val mediaType: MediaType = RestClient.jsonMediaType
        val params = JsonParams()
        params.put("lastCreated", lastCreated)
        // Page size is 20; putInt takes the value before the key.
        params.putInt(20, "limit")
        // The response is handled by the callback, which holds this adapter and the activity.
        RestClient.post("/facetalk/history/v1", params, callback, true)
    }

    /**
     * With 20 histories and showFooter true this returns 21, and position 20 becomes the extra
     * row.
     */
    override fun getItemCount(): Int {
        val itemCount: Int = histories.size
        return if (showFooter == true) {
            itemCount + 1
        }
        else
            itemCount
    }

    /**
     * Also called from onBindViewHolder with position + 1, which can be past getItemCount; any
     * position equal to histories.size gets an extra-row type, and every other position is
     * HISTORY.
     */
    override fun getItemViewType(position: Int): Int {
        val me = GlobalApplication.instance.dataHandler.getMe()
        val isItemValid = me.isItemFaceTalkHistoryValidUntil()

        // The banner takes the extra row only when the history item is not valid and at least one
        // banner history exists; in that same state loadHistory stops after the first page.
        if (isItemValid == false && position == histories.size && bannerHistories.size > 0) {
            return ViewType.BANNER.ordinal
        }

        if (position == histories.size)
            return ViewType.LOAD_MORE.ordinal

        return ViewType.HISTORY.ordinal
    }

    /**
     * The ordinals serve as view-type ints; onCreateViewHolder matches HISTORY and BANNER by
     * ordinal and sends any other value, that is LOAD_MORE, to the footer layout.
     */
    private enum class ViewType {
        HISTORY, LOAD_MORE, BANNER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // For non-history rows, the footer starts the next page load while showFooter is set, and
        // the banner is filled from bannerHistories.
        if (viewType != ViewType.HISTORY.ordinal) {
            if (viewType != ViewType.BANNER.ordinal) {
                val owner = (holder as MoreViewHolder).owner
                if (owner.showFooter) {
                    owner.loadHistory()
                }
                return
            }
            val bannerHolder = holder as FaceTalkBannerViewHolder
            val binding = bannerHolder.binding
            val photo1 = binding.photo1 as ImageView
            val nextTicketTextview: View = binding.nextTicketTextview as TextView
            val photo3 = binding.photo3 as ImageView
            val photo2 = binding.photo2 as ImageView
            val nextTextview: View = binding.nextTextview as TextView
            val owner = bannerHolder.owner
            val bannerHistories = owner.bannerHistories
            val activity = owner.activity
            // Each photo is shown only when enough banner entries exist: with 2 entries, photo1
            // and photo2 are visible and photo3 is gone.
            photo1.visibility = if (bannerHistories.size == 0) View.GONE else View.VISIBLE
            photo2.visibility = if (bannerHistories.size > 1) View.VISIBLE else View.GONE
            photo3.visibility = if (bannerHistories.size > 2) View.VISIBLE else View.GONE
            if (bannerHistories.size > 0) {
                photo1.loadUserSmallCirclePhoto(bannerHistories[0].user.firstPhotoUrl)
                if (bannerHistories.size > 1) {
                    photo2.loadUserSmallCirclePhoto(bannerHistories[1].user.firstPhotoUrl)
                    if (bannerHistories.size > 2) {
                        photo3.loadUserSmallCirclePhoto(bannerHistories[2].user.firstPhotoUrl)
                    }
                }
            }
            // The title, and which of the two next text views is visible, depend on whether the
            // current user has a face-talk history shop item.
            val faceTalkHistoryItem: ShopItem? = GlobalApplication.instance.dataHandler.getMe().faceTalkHistoryItem
            val titleTextview = binding.titleTextview as TextView
            if (faceTalkHistoryItem != null) {
                titleTextview.text = activity.getString(R.string.ids_renewal_01249)
                nextTicketTextview.visibility = View.GONE
                nextTextview.visibility = View.VISIBLE
            } else {
                titleTextview.text = activity.getString(R.string.ids_vibe_meet_00071)
                nextTicketTextview.visibility = View.VISIBLE
                nextTextview.visibility = View.GONE
            }
            (binding.rootLayout as LinearLayout).setOnClickListener(HistoryActivityClickListener(activity, 1.toByte()))
            nextTextview.setOnClickListener(HistoryActivityClickListener(activity, 1.toByte()))
            return
        }
        val historyHolder = holder as HistoryViewHolder
        val binding = historyHolder.binding
        val iconImageview: View = binding.iconImageview
        val bottomLineImageview: ImageView = binding.bottomLineImageview
        val topLineImageview: ImageView = binding.topLineImageview
        val dateTextview: TextView = binding.dateTextview
        val owner = historyHolder.owner
        val previousHistory = owner.getHistory(position - 1)
        val activity = owner.activity
        val history = owner.getHistory(position)
        val nextPosition = position + 1
        val nextHistory = owner.getHistory(nextPosition)
        // Non-null here because HISTORY rows occur only at positions below histories.size.
        val user: User = history!!.user
        val nextViewType = owner.getItemViewType(nextPosition)
        // Entries sharing the same date are joined by the timeline lines
        if (previousHistory != null &&
            historyHolder.formatCreated(history).equals(historyHolder.formatCreated(previousHistory), false)
        ) {
            dateTextview.visibility = View.GONE
            topLineImageview.visibility = View.VISIBLE
        } else {
            dateTextview.visibility = View.VISIBLE
            topLineImageview.visibility = View.INVISIBLE
        }
        // For the last entry, which has no next entry, the bottom line stays visible only when the
        // row after it is the banner, linking the timeline into it.
        if (nextHistory != null) {
            if (!historyHolder.formatCreated(history).equals(historyHolder.formatCreated(nextHistory), false)) {
                bottomLineImageview.visibility = View.INVISIBLE
            } else {
                bottomLineImageview.visibility = View.VISIBLE
            }
        } else {
            bottomLineImageview.visibility = if (nextViewType != ViewType.BANNER.ordinal) View.INVISIBLE else View.VISIBLE
        }
        // Each of three cases gets its own background resource: matched entries of type "match",
        // other matched entries, and unmatched entries.
        if (history.isMatched()) {
            if (history.type == "match") {
                iconImageview.setBackgroundResource(2131231923)
            } else {
                iconImageview.setBackgroundResource(2131231926)
            }
        } else {
            iconImageview.setBackgroundResource(2131231921)
        }
        val rootView: View = binding.rootView
        dateTextview.text = historyHolder.formatCreated(history)
        // The flag resource is resolved at run time from the user's nationality code.
        binding.flagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.nationalityCode))
        binding.nameTextview.text = user.name
        binding.infoTextview.text = user.bio
        // The row's tag is set to the user before a HistoryActivityClickListener with argument 2
        // is attached.
        rootView.tag = user
        rootView.setOnClickListener(HistoryActivityClickListener(activity, 2.toByte()))
        binding.photoImageview.loadUserSmallCirclePhoto(user.firstPhotoUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.getLayoutInflater()

        // Bindings are built by hand. Each required child is looked up in turn, and missingId
        // holds the id currently being checked, so a failure names the first child that was not
        // found.
        when (viewType) {
            ViewType.HISTORY.ordinal -> {
                val view = inflater.inflate(R.layout.item_face_talk_history, parent, false)
                var missingId = R.id.bottom_line_imageview
                val bottomLineImageview = ViewFinder.findChildViewById(R.id.bottom_line_imageview, view) as ImageView?
                if (bottomLineImageview != null) {
                    missingId = R.id.content_layout
                    if ((ViewFinder.findChildViewById(R.id.content_layout, view) as LinearLayout?) != null) {
                        missingId = R.id.date_textview
                        val dateTextview = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                        if (dateTextview != null) {
                            missingId = R.id.flag_imageview
                            val flagImageview = ViewFinder.findChildViewById(R.id.flag_imageview, view) as ImageView?
                            if (flagImageview != null) {
                                missingId = R.id.icon_imageview
                                val iconImageview = ViewFinder.findChildViewById(R.id.icon_imageview, view) as ImageView?
                                if (iconImageview != null) {
                                    missingId = R.id.info_textview
                                    val infoTextview = ViewFinder.findChildViewById(R.id.info_textview, view) as TextView?
                                    if (infoTextview != null) {
                                        missingId = R.id.name_textview
                                        val nameTextview = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                                        if (nameTextview != null) {
                                            missingId = R.id.photo_imageview
                                            val photoImageview = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                                            if (photoImageview != null) {
                                                missingId = R.id.top_line_imageview
                                                val topLineImageview = ViewFinder.findChildViewById(R.id.top_line_imageview, view) as ImageView?
                                                if (topLineImageview != null) {
                                                    val binding = HistoryBinding(
                                                        view as LinearLayout, bottomLineImageview, dateTextview,
                                                        flagImageview, iconImageview, infoTextview, nameTextview,
                                                        photoImageview, topLineImageview
                                                    )
                                                    return HistoryViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; the message uses the
                // resource name of missingId.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Same pattern as the history layout: the children are checked in order, and missingId
            // tracks the one being looked up.
            ViewType.BANNER.ordinal -> {
                val view = inflater.inflate(R.layout.item_face_talk_history_banner, parent, false)
                var missingId = R.id.next_textview
                val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                if (nextTextview != null) {
                    missingId = R.id.next_ticket_textview
                    val nextTicketTextview = ViewFinder.findChildViewById(R.id.next_ticket_textview, view) as TextView?
                    if (nextTicketTextview != null) {
                        missingId = R.id.photo1
                        val photo1 = ViewFinder.findChildViewById(R.id.photo1, view) as ImageView?
                        if (photo1 != null) {
                            missingId = R.id.photo2
                            val photo2 = ViewFinder.findChildViewById(R.id.photo2, view) as ImageView?
                            if (photo2 != null) {
                                missingId = R.id.photo3
                                val photo3 = ViewFinder.findChildViewById(R.id.photo3, view) as ImageView?
                                if (photo3 != null) {
                                    missingId = R.id.title_textview
                                    val titleTextview = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                                    if (titleTextview != null) {
                                        val binding = BannerBinding(
                                            view as LinearLayout, nextTextview, nextTicketTextview,
                                            photo1, photo2, photo3, titleTextview
                                        )
                                        return FaceTalkBannerViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = inflater.inflate(R.layout.item_face_talk_history_more, parent, false)
                if (view != null) {
                    val binding = MoreItemBinding(view as LinearLayout)
                    return MoreViewHolder(this, binding)
                }
                throw NullPointerException("rootView")
            }
        }
    }
}
