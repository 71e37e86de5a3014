/*
 * Binds list rows for many RecyclerView adapters through one holder class: chat messages and
 * headers, chat room and matched-room counts, waiting-room lists and headers, discovery cards,
 * face-verification terms, FAQ web pages, a history preview and a special-like title. Each
 * secondary constructor fixes a numeric viewType for one adapter and binding pair.
 * onBindViewHolder switches on that number to cast both back and fill the views from adapter
 * items, the host activity and the global application handlers. Chat branches read the host
 * ChatActivity's chatRoom and the current user from the data handler, and hide the partner's
 * avatar when the item above has certain viewType_ values. onUpdateViewHolder refreshes
 * time-dependent state from the room that binding stored in the root view's tag, so it must run
 * after a bind; for the first discovery card it starts a flip animation instead.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.FaqActivity
import com.quaranex.meeff.activity.MyHistoryPreviewAdapter
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.Answer
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.FaqItem
import com.quaranex.meeff.model.ProfileInterestData
import com.quaranex.meeff.model.ShopItem
import com.quaranex.meeff.model.User
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserMiddlePhoto
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import com.quaranex.meeff.util.loadUserSmallSquarePhoto
import com.quaranex.meeff.util.loadUserSquarePhoto

import java.util.Date

// View holder shared by several adapters; viewType tells which adapter and binding it holds.
class MultiTypeViewHolder private constructor(
    @JvmField val viewType: Byte,
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val binding: Any,
    itemRoot: View
) : BaseViewHolder(itemRoot) {

    /**
     * Type 1, the common-interest row. Besides recording the type, this constructor makes sure the
     * host ChatActivity has a ProfileInterestData built from its profileUser, because binding type
     * 1 reads key titles from it. An existing instance is kept, so creating more holders does not
     * rebuild it.
     */
    constructor(adapter: ChatAdapter, binding: CommonInterestItemBinding) :
        this(1, adapter, binding, binding.root as LinearLayout) {
        val chatHub = adapter.host as ChatActivity
        if (chatHub.chatProfileInterestData == null) {
            chatHub.chatProfileInterestData = ProfileInterestData(chatHub.profileUser)
        }
    }

    /**
     * Types 19 and 18 both come from FaceVerificationTermsAdapter; only the binding class picks
     * the type, and with it the branch of onBindViewHolder that runs.
     */
    constructor(adapter: FaceVerificationTermsAdapter, binding: FaceVerificationTermsItemBinding) :
        this(19, adapter, binding, binding.root as LinearLayout)

    /**
     * Type 16, one matched room. Its GenericItemBinding root must be a LinearLayout; the same
     * binding class paired with a ChatAdapter maps to types 0, 7, 8, 10 and 12 instead.
     */
    constructor(adapter: MatchedRoomAdapter, binding: GenericItemBinding) :
        this(16, adapter, binding, binding.root as LinearLayout)

    /**
     * Type 20, a FAQ entry rendered in a WebView.
     */
    constructor(adapter: FAQPreviewAdapter, binding: ViewFaqWebcontentBinding) :
        this(20, adapter, binding, binding.root as ConstraintLayout)

    constructor(adapter: FaceVerificationTermsAdapter, binding: FeatureItemBinding) :
        this(18, adapter, binding, binding.root as LinearLayout)

    /**
     * Type 29 has no branch of its own in onBindViewHolder and is bound by the else branch there.
     */
    constructor(adapter: SpecialLikeAdapter, binding: SpecialLikeTitleBinding) :
        this(29, adapter, binding, binding.root)

    /**
     * Type 15, the header above the matched-room list; its onUpdateViewHolder branch does nothing.
     */
    constructor(adapter: MatchedRoomAdapter, binding: BothRoomsHeaderBinding) :
        this(15, adapter, binding, binding.root)

    /**
     * Type 22, a discovery card; the card at adapter position 0 is also animated by
     * onUpdateViewHolder.
     */
    constructor(adapter: DiscoveryAdapter, binding: DiscoveryUserCardItemBinding) :
        this(22, adapter, binding, binding.root as FrameLayout)

    /**
     * Type 14, the row that shows how many chat rooms exist.
     */
    constructor(adapter: ChatRoomListAdapter, binding: ChatRoomCountItemBinding) :
        this(14, adapter, binding, binding.root)

    /**
     * Types 28, 27 and 26 all come from WaitingRoomHeaderAdapter and are told apart only by their
     * binding class.
     */
    constructor(adapter: WaitingRoomHeaderAdapter, binding: VerticalButtonItemBinding) :
        this(28, adapter, binding, binding.root as LinearLayout)

    constructor(adapter: WaitingRoomHeaderAdapter, binding: ButtonItemBinding) :
        this(27, adapter, binding, binding.root as LinearLayout)

    constructor(adapter: WaitingRoomHeaderAdapter, binding: CountHintItemBinding) :
        this(26, adapter, binding, binding.root as LinearLayout)

    /**
     * Type 21, the preview of up to three history answers.
     */
    constructor(adapter: MyHistoryPreviewAdapter, binding: ItemMyhistoryThumbnailBinding) :
        this(21, adapter, binding, binding.root as LinearLayout)

    /**
     * Type 24. The overload below with an extra Byte gives type 25 for the same binding; that type
     * differs only in loading the thumb-mode photo with center crop and rounded corners and in the
     * code passed to RoomSelectClickListener.
     */
    constructor(adapter: WaitingRoomEditAdapter, binding: WaitingRoomListItemBinding) :
        this(24, adapter, binding, binding.root)

    // The extra parameter only selects this overload.
    constructor(adapter: WaitingRoomEditAdapter, binding: WaitingRoomListItemBinding, variant: Byte) :
        this(25, adapter, binding, binding.root)

    /**
     * Type 23 binds the thumb item layout; its branch sets fewer views than types 24 and 25, with
     * no special-like edges or boost and superlike badges.
     */
    constructor(adapter: WaitingRoomEditAdapter, binding: WaitingRoomThumbItemBinding) :
        this(23, adapter, binding, binding.root)

    /**
     * Types 3 and 4 are vibe-meet status messages: type 3 tracks the unread mark and sending
     * progress, type 4 shows the room user's avatar and name.
     */
    constructor(adapter: ChatAdapter, binding: ChatVibeMeetMineBinding) :
        this(3, adapter, binding, binding.root as LinearLayout)

    constructor(adapter: ChatAdapter, binding: ChatVibeMeetOtherBinding) :
        this(4, adapter, binding, binding.root as LinearLayout)

    /**
     * Types 6 and 5 bind the same way apart from the binding class: message text built by
     * getMessage and a localized date.
     */
    constructor(adapter: ChatAdapter, binding: ChatSystemAltItemBinding) :
        this(6, adapter, binding, binding.root)

    constructor(adapter: ChatAdapter, binding: ChatSystemItemBinding) :
        this(5, adapter, binding, binding.root)

    /**
     * Type 17, a content-type chip with a remove button.
     */
    constructor(adapter: TypeIconAdapter, binding: ContentTypeItemBinding) :
        this(17, adapter, binding, binding.root)

    /**
     * Type 2 shows a notice's raw message, while type 13 below passes the message through
     * getMessage.
     */
    constructor(adapter: ChatAdapter, binding: ChatNoticeItemBinding) :
        this(2, adapter, binding, binding.root)

    constructor(adapter: ChatAdapter, binding: ChatInfoItemBinding) :
        this(13, adapter, binding, binding.root)

    // The extra parameter only selects this overload.
    constructor(adapter: ChatAdapter, binding: GenericItemBinding, variant: Int) :
        this(10, adapter, binding, binding.root as LinearLayout)

    // The extra parameter only selects this overload.
    constructor(adapter: ChatAdapter, binding: GenericItemBinding, variant: Short) :
        this(12, adapter, binding, binding.root as LinearLayout)

    // The extra parameter only selects this overload.
    constructor(adapter: ChatAdapter, binding: GenericItemBinding, variant: Byte) :
        this(7, adapter, binding, binding.root as LinearLayout)

    // The extra parameter only selects this overload.
    constructor(adapter: ChatAdapter, binding: GenericItemBinding, variant: Char) :
        this(8, adapter, binding, binding.root as LinearLayout)

    /**
     * Types 9 and 11 show an original and a translated bubble; type 9 tracks unread state and
     * sending progress, type 11 shows the other user's avatar.
     */
    constructor(adapter: ChatAdapter, binding: ChatTranslatedMineBinding) :
        this(9, adapter, binding, binding.root as LinearLayout)

    constructor(adapter: ChatAdapter, binding: ChatTranslatedOtherBinding) :
        this(11, adapter, binding, binding.root)

    /**
     * Type 0 comes from the plain two-argument overload and casts its root to ConstraintLayout,
     * while the other GenericItemBinding overloads cast to LinearLayout, so each overload works
     * only with the layout it is paired with.
     */
    constructor(adapter: ChatAdapter, binding: GenericItemBinding) :
        this(0, adapter, binding, binding.root as ConstraintLayout)

    /**
     * Each branch first casts adapter and binding to the classes its constructor stored, so a
     * holder binds with the same pair it was created with. Views are recycled, so most visibility
     * and alpha changes are written as if/else pairs and a reused row does not keep the previous
     * item's state.
     */
    override fun onBindViewHolder(position: Int) {
        when (viewType.toInt()) {
            // Type 0: the room header with the current user's photo and name and the partner's
            // name. firstChild turns 0 degrees for a male current user and 180 otherwise. If
            // chatRoom or its user is null, user!! throws after the photo has loaded; the catch
            // prints the trace, and both names and the rotation keep what this view showed before.
            0 -> {
                adapter as ChatAdapter
                binding as GenericItemBinding
                try {
                    val me = GlobalApplication.instance.dataHandler.me
                    val community = (adapter.host as ChatActivity).chatRoom
                    val user: User? = community?.user
                    (binding.fourthChild as ImageView).loadUserSmallSquarePhoto(me.firstPhotoUrl)
                    (binding.thirdChild as TextView).text = user!!.name
                    (binding.secondChild as TextView).text = me.name
                    (binding.firstChild as ImageView).rotation = if (me.isMale) 0f else 180f
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Type 1 rebuilds the interest chips on every bind. removeAllViews must come first,
            // because otherwise a recycled holder would append new chips after the old ones; with
            // keys [a, b, c] the flexbox ends with exactly three children.
            1 -> {
                binding as CommonInterestItemBinding
                val container = binding.flexBox as FlexboxLayout
                container.removeAllViews()
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                val keys = adapter.interestKeys

                for (key in keys as List<String>) {
                    // Inflated with attachToRoot false so the layout params come from the
                    // FlexboxLayout, while the view itself is added only at the end of the
                    // iteration, after its text is set.
                    val keyView = chatHub.layoutInflater.inflate(
                        R.layout.item_chat_interest_key_view,
                        container,
                        false
                    )
                    // If the inflated layout has no key text view, the error helper is called with
                    // the resource name and the method returns, so chips added for earlier keys
                    // stay and later keys are not processed.
                    val tvKey = ViewFinder.findChildViewById(R.id.key_textview, keyView) as TextView?
                    if (tvKey == null) {
                        ErrorHelper.throwNullPointer(
                            "Missing required view with ID: " + keyView.resources.getResourceName(
                                R.id.key_textview
                            )
                        )
                        return
                    }
                    val layout = keyView as FrameLayout
                    val profileInterestData = chatHub.chatProfileInterestData
                    // getKeyTitle maps each key to its display title; if the activity's
                    // ProfileInterestData has been cleared since construction, the chip text is
                    // null and shows empty.
                    tvKey.text = profileInterestData?.getKeyTitle(key)

                    container.addView(layout)
                }

                // The analytics event is logged once per bind whenever the key list is non-empty,
                // so rebinding the same row logs it again.
                if (keys.isNotEmpty()) {
                    (adapter.host as ChatActivity).logAnalyticsEvent(Bundle(), "chatroom_interest")
                }
            }

            // Type 2: a missing item gives null text, which the TextView shows as empty.
            2 -> {
                val tvMessage = (binding as ChatNoticeItemBinding).tvMessage
                val chat = (adapter as ChatAdapter).getItem(position)
                tvMessage.text = chat?.message
            }

            // Type 3: the unread mark is first forced visible and then hidden if the message
            // counts as read. If chatRoom is null, !! throws, the exception is recorded and the
            // mark stays visible.
            3 -> {
                binding as ChatVibeMeetMineBinding
                adapter as ChatAdapter
                val chat = adapter.getItem(position)
                if (chat != null) {
                    try {
                        (binding.tvUnread as TextView).visibility = View.VISIBLE
                        val community = (adapter.host as ChatActivity).chatRoom!!
                        if (community.user != null) {
                            val temporary = chat.isTemporary
                            // A temporary message counts as read, so its mark is hidden. Any other
                            // message is read when the partner's last-read time is not before
                            // writtenDate: last read 10:05 and written 10:03 gives read and GONE,
                            // while written 10:07 gives unread and VISIBLE.
                            val isRead = if (!temporary)
                                !community.getLastRead(community.user).before(chat.writtenDate)
                            else temporary
                            (binding.tvUnread as TextView).visibility = if (isRead) View.GONE else View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        ErrorReporter5.getInstance().recordException(e)
                    }
                    // Temporary messages get no time text and show the progress bar; sent ones
                    // show the formatted time and hide it.
                    try {
                        (binding.tvTime as TextView).text =
                            if (!chat.isTemporary) DateUtil.getTimeString(chat.written) else ""
                        (binding.progress as ProgressBar).visibility =
                            if (chat.isTemporary) View.VISIBLE else View.GONE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // Only the three status strings change the icon and label; any other
                        // message leaves what the recycled view last displayed.
                        when (chat.message) {
                            "noresponse" -> {
                                (binding.ivStatusIcon as ImageView).setBackgroundResource(2131231898)
                                (binding.tvStatus as TextView).setText(R.string.ids_vibe_meet_00069)
                            }

                            "close" -> {
                                (binding.ivStatusIcon as ImageView).setBackgroundResource(2131231893)
                                (binding.tvStatus as TextView).setText(R.string.ids_vibe_meet_00070)
                            }

                            "open" -> {
                                (binding.ivStatusIcon as ImageView).setBackgroundResource(2131231900)
                                (binding.tvStatus as TextView).setText(R.string.ids_vibe_meet_00087)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Type 4: the partner's vibe-meet status with avatar and name. Avatar and name are
            // made visible on each bind and hidden again below, depending on the item above.
            4 -> {
                binding as ChatVibeMeetOtherBinding
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                val chat = adapter.getItem(position)
                if (chat != null) {
                    // This is the item above the current one; a null result keeps the avatar and
                    // name visible.
                    val previous: BaseData? = adapter.getItem(position - 1)
                    val community = chatHub.chatRoom!!
                    val user = community.user
                    val profileImage = binding.ivProfile as ImageView
                    val statusText = binding.tvStatus as TextView
                    val statusIcon = binding.ivStatusIcon as ImageView
                    val nameText = binding.tvName as TextView
                    profileImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                    nameText.visibility = View.VISIBLE
                    profileImage.visibility = View.VISIBLE
                    profileImage.setOnClickListener(ChatClickListener(chatHub, 17))
                    // When the previous item's viewType_ is 5, 8, 10 or 13, the avatar becomes
                    // INVISIBLE, which keeps its width so the bubble stays aligned, and the name
                    // becomes GONE. Types 8 and 12 apply the same rule without 13.
                    if (previous != null && listOf(5, 8, 10, 13).contains(previous.viewType_)) {
                        profileImage.visibility = View.INVISIBLE
                        nameText.visibility = View.GONE
                    }
                    nameText.text = user.name
                    (binding.tvTime as TextView).text = DateUtil.getTimeString(chat.written)
                    // The status mapping is the same as in type 3, and other message values also
                    // leave the previous icon and text.
                    when (chat.message) {
                        "noresponse" -> {
                            statusIcon.setBackgroundResource(2131231898)
                            statusText.setText(R.string.ids_vibe_meet_00069)
                        }

                        "close" -> {
                            statusIcon.setBackgroundResource(2131231893)
                            statusText.setText(R.string.ids_vibe_meet_00070)
                        }

                        "open" -> {
                            statusIcon.setBackgroundResource(2131231900)
                            statusText.setText(R.string.ids_vibe_meet_00087)
                        }
                    }
                }
            }

            // Type 5: getMessage needs both the current user and the room to build the text;
            // without a room the text is empty but the date is still set.
            5 -> {
                binding as ChatSystemItemBinding
                adapter as ChatAdapter
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val me = GlobalApplication.instance.dataHandler.me
                    val community = (adapter.host as ChatActivity).chatRoom
                    binding.tvMessage.text = if (community != null) chat.getMessage(me, community) else ""
                    binding.tvDate.text = DateUtil.getLocalizedDateString(chat.written)
                }
            }

            // Type 6 repeats type 5's binding on its own layout.
            6 -> {
                binding as ChatSystemAltItemBinding
                adapter as ChatAdapter
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val me = GlobalApplication.instance.dataHandler.me
                    val community = (adapter.host as ChatActivity).chatRoom
                    binding.tvMessage.text = if (community != null) chat.getMessage(me, community) else ""
                    binding.tvDate.text = DateUtil.getLocalizedDateString(chat.written)
                }
            }

            // Type 7: a photo message from the current user. The unread rule is the same as in
            // type 3, except that a missing room or partner shows the mark instead of throwing.
            7 -> {
                binding as GenericItemBinding
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                val chat = adapter.getItem(position)
                if (chat != null) {
                    try {
                        val community = chatHub.chatRoom
                        if (community == null || community.user == null) {
                            (binding.thirdChild as TextView).visibility = View.VISIBLE
                        } else {
                            val temporary = chat.isTemporary
                            val isRead = if (!temporary)
                                !community.getLastRead(community.user).before(chat.writtenDate)
                            else temporary
                            (binding.thirdChild as TextView).visibility = if (isRead) View.GONE else View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        ErrorReporter5.getInstance().recordException(e)
                    }
                    (binding.firstChild as ImageView).loadUserSquarePhoto(chat.smallPhotoUrl)
                    (binding.fourthChild as TextView).text =
                        if (!chat.isTemporary) DateUtil.getTimeString(chat.written) else ""
                    (binding.secondChild as ProgressBar).visibility =
                        if (chat.isTemporary) View.VISIBLE else View.GONE
                    // The third listener argument differs per branch: 0 here, 1 in type 8, 2 and 3
                    // in type 9, and 4 and 5 in type 11.
                    itemView.setOnClickListener(ChatItemClickListener(chatHub, chat, 0))
                }
            }

            // Type 8: a partner photo message. The whole branch sits inside a try, so a null
            // chatRoom is recorded and the row keeps its earlier content.
            8 -> {
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                binding as GenericItemBinding
                try {
                    val chat = adapter.getItem(position)
                    if (chat != null) {
                        val previous: BaseData? = adapter.getItem(position - 1)
                        val community = chatHub.chatRoom!!
                        val user = community.user
                        val profileImage = binding.thirdChild as ImageView
                        val nameText = binding.firstChild as TextView
                        profileImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                        nameText.visibility = View.VISIBLE
                        profileImage.visibility = View.VISIBLE
                        profileImage.setOnClickListener(ChatClickListener(chatHub, 18))
                        // Unlike type 4, a previous viewType_ of 13 does not hide the avatar here.
                        if (previous != null) {
                            val previousType = previous.viewType_
                            if (previousType == 5 || previousType == 8 || previousType == 10) {
                                profileImage.visibility = View.INVISIBLE
                                nameText.visibility = View.GONE
                            }
                        }
                        (binding.secondChild as ImageView).loadUserSquarePhoto(chat.smallPhotoUrl)
                        nameText.text = user.name
                        (binding.fourthChild as TextView).text = DateUtil.getTimeString(chat.written)
                        // The room is stored on the row's tag next to the click listener, and the
                        // listener itself receives the chat.
                        itemView.tag = chatHub.chatRoom
                        itemView.setOnClickListener(ChatItemClickListener(chatHub, chat, 1))
                    }
                } catch (e: java.lang.Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }

            // Type 9: the current user's translated message. The unread mark hides only when the
            // room, its user and a last-read time not before writtenDate are all present; unlike
            // types 3, 7 and 10, temporary messages get no special case.
            9 -> {
                binding as ChatTranslatedMineBinding
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val me = GlobalApplication.instance.dataHandler.me
                    try {
                        val community = chatHub.chatRoom
                        (binding.tvUnread as TextView).visibility =
                            if (community != null && community.user != null
                                && !community.getLastRead(community.user).before(chat.writtenDate)
                            ) View.GONE else View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        ErrorReporter5.getInstance().recordException(e)
                    }
                    val originalText = binding.tvOriginal as TextView
                    val translatedBubble = binding.translatedBubble as TextView
                    val originalBubble = binding.originalBubble as TextView
                    originalText.text = chat.originalMessage
                    (binding.tvTime as TextView).text = DateUtil.getTimeString(chat.written)
                    (binding.tvTranslated as TextView).text = chat.translatedMessage
                    // Each bubble gets its own tap and long-press handlers, with different codes
                    // for the original and translated bubble, and the whole row gets a long-press
                    // handler that receives the chat and the current user.
                    originalBubble.setOnClickListener(ChatItemClickListener(chatHub, chat, 2))
                    originalBubble.isLongClickable = true
                    originalBubble.setOnLongClickListener(ChatLongClickListener(chatHub, 0))
                    translatedBubble.setOnClickListener(ChatItemClickListener(chatHub, chat, 3))
                    translatedBubble.isLongClickable = true
                    translatedBubble.setOnLongClickListener(ChatLongClickListener(chatHub, 1))
                    itemView.isLongClickable = true
                    itemView.setOnLongClickListener(ChatMessageLongClickListener(chatHub, chat, me, 0))
                    (binding.progress as ProgressBar).visibility =
                        if (chat.isTemporary) View.VISIBLE else View.GONE
                }
            }

            // Type 10: the current user's text message. Unlike type 3, a null room or partner
            // shows the unread mark instead of throwing, and failures are printed rather than
            // recorded.
            10 -> {
                binding as GenericItemBinding
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val me = GlobalApplication.instance.dataHandler.me
                    try {
                        val community = chatHub.chatRoom
                        if (community != null && community.user != null) {
                            val temporary = chat.isTemporary
                            val isRead = if (!temporary)
                                !community.getLastRead(community.user).before(chat.writtenDate)
                            else temporary
                            (binding.thirdChild as TextView).visibility = if (isRead) View.GONE else View.VISIBLE
                        } else {
                            (binding.thirdChild as TextView).visibility = View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The text comes from getMessage when a room exists and falls back to the raw
                    // message otherwise, so the row still shows the stored text when chatRoom is
                    // null.
                    val messageText = binding.firstChild as TextView
                    val currentRoom = chatHub.chatRoom
                    messageText.text =
                        if (currentRoom != null) chat.getMessage(me, currentRoom) else chat.message
                    (binding.fourthChild as TextView).text =
                        if (!chat.isTemporary) DateUtil.getTimeString(chat.written) else ""
                    itemView.isLongClickable = true
                    itemView.setOnLongClickListener(ChatMessageLongClickListener(chatHub, chat, me, 1))
                    (binding.secondChild as ProgressBar).visibility =
                        if (chat.isTemporary) View.VISIBLE else View.GONE
                }
            }

            // Type 11: the partner's translated message. The user is read null-safely, so a
            // missing room passes a null URL to the photo loader instead of throwing.
            11 -> {
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                binding as ChatTranslatedOtherBinding
                try {
                    val chat = adapter.getItem(position)
                    if (chat != null) {
                        val me = GlobalApplication.instance.dataHandler.me
                        val community = chatHub.chatRoom
                        val user: User? = community?.user
                        val profileImage = binding.ivProfile
                        val translatedBubble = binding.translatedBubble
                        val originalBubble = binding.originalBubble
                        profileImage.loadUserSmallCirclePhoto(user?.firstPhotoUrl)
                        // The profile click codes are 17, 18, 19 and 20 for types 4, 8, 11 and 12.
                        profileImage.setOnClickListener(ChatClickListener(chatHub, 19))
                        binding.tvOriginal.text = chat.originalMessage
                        binding.tvTime.text = DateUtil.getTimeString(chat.written)
                        binding.tvTranslated.text = chat.translatedMessage
                        originalBubble.setOnClickListener(ChatItemClickListener(chatHub, chat, 4))
                        originalBubble.isLongClickable = true
                        originalBubble.setOnLongClickListener(ChatLongClickListener(chatHub, 2))
                        translatedBubble.setOnClickListener(ChatItemClickListener(chatHub, chat, 5))
                        translatedBubble.isLongClickable = true
                        translatedBubble.setOnLongClickListener(ChatLongClickListener(chatHub, 3))
                        itemView.isLongClickable = true
                        itemView.setOnLongClickListener(ChatMessageLongClickListener(chatHub, chat, me, 2))
                    }
                } catch (e: java.lang.Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }

            // Type 12: the partner's text message. It combines type 8's avatar grouping rule with
            // type 10's getMessage fallback, and any failure is recorded.
            12 -> {
                adapter as ChatAdapter
                val chatHub = adapter.host as ChatActivity
                binding as GenericItemBinding
                try {
                    val chat = adapter.getItem(position)
                    if (chat != null) {
                        val previous: BaseData? = adapter.getItem(position - 1)
                        val me = GlobalApplication.instance.dataHandler.me
                        val community = chatHub.chatRoom!!
                        val user = community.user
                        val profileImage = binding.thirdChild as ImageView
                        val nameText = binding.secondChild as TextView
                        profileImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                        nameText.visibility = View.VISIBLE
                        profileImage.visibility = View.VISIBLE
                        profileImage.setOnClickListener(ChatClickListener(chatHub, 20))
                        if (previous != null) {
                            val previousType = previous.viewType_
                            if (previousType == 5 || previousType == 8 || previousType == 10) {
                                profileImage.visibility = View.INVISIBLE
                                nameText.visibility = View.GONE
                            }
                        }
                        nameText.text = user.name
                        val messageText = binding.firstChild as TextView
                        val currentRoom = chatHub.chatRoom
                        messageText.text =
                            if (currentRoom != null) chat.getMessage(me, currentRoom) else chat.message
                        (binding.fourthChild as TextView).text = DateUtil.getTimeString(chat.written)
                        itemView.isLongClickable = true
                        itemView.setOnLongClickListener(ChatMessageLongClickListener(chatHub, chat, me, 3))
                    }
                } catch (e: java.lang.Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }

            // Type 13: without a room the text is empty.
            13 -> {
                adapter as ChatAdapter
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val me = GlobalApplication.instance.dataHandler.me
                    val tvMessage = (binding as ChatInfoItemBinding).tvMessage
                    val community = (adapter.host as ChatActivity).chatRoom
                    tvMessage.text = if (community != null) chat.getMessage(me, community) else ""
                }
            }

            // Type 14 builds a one-element argument array that holds the number of chat rooms, and
            // passes it to ReportHelper.setFormattedText with its length 1, the format string and
            // the target view.
            14 -> {
                val args = arrayOfNulls<Any>(1)
                val chatHandler = GlobalApplication.instance.chatHandler
                val countText = (binding as ChatRoomCountItemBinding).tvCount
                val format = ((adapter as ChatRoomListAdapter).activity as BaseActivity)
                    .getString(R.string.ids_renewal_00249)
                args[0] = chatHandler.chatRooms.count
                ReportHelper.setFormattedText(args, 1, format, countText)
            }

            15 -> {
                // Type 15: the header shows the size of the lounge handler's bothRooms list, read
                // again on each bind; for example, 4 rooms gives the text 4.
                val bothRooms: ArrayList<WaitingRoom> = GlobalApplication.instance.loungeHandler.bothRooms
                binding as BothRoomsHeaderBinding
                binding.tvCount.text = bothRooms.size.toString()
                binding.root.setOnClickListener(MatchedRoomClickListener(adapter as MatchedRoomAdapter, 0))
            }

            // Type 16: the room is taken straight from adapter.rooms by position, so the position
            // must be inside that list. The room goes onto the root's tag before
            // onUpdateViewHolder is called, because that method reads the room back from the tag.
            16 -> {
                binding as GenericItemBinding
                adapter as MatchedRoomAdapter
                val room = (adapter.rooms as ArrayList<*>)[position] as WaitingRoom
                (binding.thirdChild as ImageView).loadUserSmallCirclePhoto(room.user.firstPhotoUrl)
                (binding.fourthChild as View).visibility = if (room.isSpecialLike) View.VISIBLE else View.GONE
                (binding.root as LinearLayout).tag = room
                (binding.root as LinearLayout).setOnClickListener(MatchedRoomClickListener(adapter, 1))
                // The time-left refresh runs right away, so a freshly bound row does not show a
                // recycled item's countdown.
                onUpdateViewHolder()
            }

            // Type 17: the icon and label come from the adapter's own getItemViewType for this
            // position, values 0 to 6; any other value leaves the previous icon and text.
            17 -> {
                binding as ContentTypeItemBinding
                adapter as TypeIconAdapter
                val itemType = adapter.getItemViewType(position)
                when (itemType) {
                    0 -> {
                        binding.typeIcon.setBackgroundResource(2131232067)
                        binding.typeText.setText(R.string.ids_renewal_01578)
                    }

                    1 -> {
                        binding.typeIcon.setBackgroundResource(2131232069)
                        binding.typeText.setText(R.string.ids_renewal_01579)
                    }

                    2 -> {
                        binding.typeIcon.setBackgroundResource(2131232068)
                        binding.typeText.setText(R.string.ids_renewal_01580)
                    }

                    3 -> {
                        binding.typeIcon.setBackgroundResource(2131232070)
                        binding.typeText.setText(R.string.ids_renewal_01581)
                    }

                    4 -> {
                        binding.typeIcon.setBackgroundResource(2131232066)
                        binding.typeText.setText(R.string.ids_renewal_01582)
                    }

                    5 -> {
                        binding.typeIcon.setBackgroundResource(2131232071)
                        binding.typeText.setText(R.string.ids_renewal_01584)
                    }

                    6 -> {
                        binding.typeIcon.setBackgroundResource(2131232072)
                        binding.typeText.setText(R.string.ids_renewal_01583)
                    }
                }
                // The content type goes into the remove button's tag, so it travels with the
                // clicked view to the dispatcher built with code 4.
                binding.btnRemove.tag = itemType
                binding.btnRemove.setOnClickListener(ClickActionDispatcher(adapter, 4))
            }

            // Type 18: the icon, title and content come from the FeatureItem at this position of
            // the adapter's content list.
            18 -> {
                binding as FeatureItemBinding
                val items = (adapter as FaceVerificationTermsAdapter).content as List<*>

                (binding.ivFeature as ImageView).setImageResource((items[position] as FeatureItem).iconRes)

                (binding.tvTitle as TextView).setText((items[position] as FeatureItem).title)
                (binding.tvContent as TextView).setText((items[position] as FeatureItem).content)
            }

            // Type 19: the underline flag is OR-ed into the existing paint flags, so other flags
            // are kept and binding again changes nothing.
            19 -> {
                val termsText = (binding as FaceVerificationTermsItemBinding).tvTermsOfService as TextView
                val fragment = (adapter as FaceVerificationTermsAdapter).content as FaceVerificationTermsFragment

                // 언더라인 적용
                termsText.paintFlags = termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Click code 2 sends taps on the underlined terms text to the fragment held in the
                // adapter's content.
                termsText.setOnClickListener(TermsClickListener(fragment, 2))
            }

            // Type 20: JavaScript is switched on and the client is installed before loadUrl, so
            // the first page load already uses them. The URL is loaded again on every bind,
            // including rebinds of the same item.
            20 -> {
                adapter as FAQPreviewAdapter
                val item = adapter.mList[position] as FaqItem
                binding as ViewFaqWebcontentBinding

                (binding.webview as WebView).settings.javaScriptEnabled = true
                val webView = binding.webview as WebView
                webView.webViewClient = MyWebViewClient(adapter.activity as FaqActivity, 1)

                // 데이터 바인딩
                webView.loadUrl(item.url)
            }

            // Type 21 shows up to three answer avatars: thumbnail3 shows answers[0], thumbnail2
            // answers[1] and thumbnail1 answers[2]. With two answers, thumbnail3 and thumbnail2
            // are visible and thumbnail1 is gone; more than three answers still show three.
            21 -> {
                binding as ItemMyhistoryThumbnailBinding
                val thumbnail3 = binding.ivHistoryListThumbnail3 as ImageView
                val thumbnail1 = binding.ivHistoryListThumbnail1 as ImageView
                val thumbnail2 = binding.ivHistoryListThumbnail2 as ImageView
                val btnHistoryListView = binding.btnHistoryListView as TextView
                val referralPromotionText = binding.referralPromotionText as TextView
                adapter as MyHistoryPreviewAdapter
                val activity = adapter.activity

                val answers = adapter.mList
                thumbnail3.visibility =
                    if (answers.isEmpty()) View.GONE else View.VISIBLE
                thumbnail2.visibility = if (answers.size > 1)
                    View.VISIBLE else View.GONE
                thumbnail1.visibility = if (answers.size > 2)
                    View.VISIBLE else View.GONE
                if (!answers.isEmpty()) {
                    (binding.ivHistoryListThumbnail3 as ImageView).loadUserSmallCirclePhoto((answers[0] as Answer).user.firstPhotoUrl)
                    if (answers.size > 1) {
                        thumbnail2.loadUserSmallCirclePhoto((answers[1] as Answer).user.firstPhotoUrl)
                        if (answers.size > 2) thumbnail1.loadUserSmallCirclePhoto((answers[2] as Answer).user.firstPhotoUrl)
                    }
                }

                // When the current user has a history item, the list title and view button show
                // and the referral promotion hides; without one, the promotion text shows in place
                // of the button.
                val authorizedReceiveLikeItem: ShopItem? =
                    GlobalApplication.instance.dataHandler.me.historyItem
                val titleText = binding.tvHistoryListTitle as TextView
                if (authorizedReceiveLikeItem != null) {
                    titleText.text = activity.getString(R.string.ids_renewal_01246)
                    referralPromotionText.visibility = View.GONE
                    btnHistoryListView.visibility = View.VISIBLE
                } else {
                    titleText.text = activity.getString(R.string.ids_renewal_00144)
                    referralPromotionText.visibility = View.VISIBLE
                    btnHistoryListView.visibility = View.GONE
                }

                referralPromotionText.setOnClickListener(HistoryClickListener(activity, 1))
                // This dispatcher receives the holder itself rather than the adapter, unlike the
                // one in type 17.
                btnHistoryListView.setOnClickListener(ClickActionDispatcher(this, 17))
            }

            // Type 22: the user comes from adapter.userList by position.
            22 -> {
                binding as DiscoveryUserCardItemBinding
                adapter as DiscoveryAdapter
                val user = adapter.userList[position] as User
                // Cards after the first start with the next-profile image fully transparent, and
                // show the card only when the adapter reports the next card as visible. Position 0
                // is left alone here; it is the card that onUpdateViewHolder animates.
                if (position != 0) {
                    (binding.profileImageNext as ImageView).alpha = 0f
                    ((binding.cardviewDicoveryUser2 as DiscoveryUserCardBinding).root as ConstraintLayout).alpha =
                        if (adapter.isNextCardVisible) 1f else 0f
                }
                val card = binding.cardviewDicoveryUser2 as DiscoveryUserCardBinding
                val fragment = adapter.fragment
                (card.profileImage as ImageView).loadUserMiddlePhoto(user.firstPhotoUrl)
                (card.discoverUserInfo as TextView).text = user.ageString + ", " + user.genderString
                (card.discoverUserName as TextView).text = user.name
                (card.officialUserBadge as ImageView).visibility =
                    if (user.faceVerified()) View.VISIBLE else View.GONE
                val voiceIcon = card.discoverUserVoiceIcon as ImageView
                // The voice icon shows only when the voice list has exactly two entries; null, one
                // or three entries hide it.
                val voice: ArrayList<String>? = user.voice
                voiceIcon.visibility =
                    if (voice != null && voice.size == 2) View.VISIBLE else View.GONE
                val countryFlag = card.userCountryFlag as ImageView
                val activity: FragmentActivity = fragment.requireActivity()
                countryFlag.setBackgroundResource(
                    DynamicResFinder.getFlagResource(
                        activity,
                        user.nationalityCode
                    )
                )

                // userLabelStyles maps a label to a triple of resource ids (start drawable, text
                // and background), which are applied below in that order. A label with no entry
                // hides the view.
                val userLabelViewData = fragment.userLabelStyles[user.userLabel] as Triple<*, *, *>?
                val userLabel = card.userLabel as TextView
                userLabel.visibility = if (userLabelViewData != null) View.VISIBLE else View.GONE
                if (userLabelViewData != null) {
                    userLabel.setCompoundDrawablesWithIntrinsicBounds(
                        (userLabelViewData.first as Number).toInt(),
                        0,
                        0,
                        0
                    )
                    userLabel.setText((userLabelViewData.second as Number).toInt())
                    userLabel.setBackgroundResource((userLabelViewData.third as Number).toInt())
                }

                (card.btnLike as ImageButton).setOnClickListener(DiscoveryCardClickListener(fragment, user, 0))
                (card.root as ConstraintLayout).setOnClickListener(DiscoveryCardClickListener(fragment, user, 1))
            }

            // Type 23: in view_mode_thumb the listItem group shows with a square photo; in any
            // other mode the officialUserListItem group shows with a small circle photo. Only the
            // shown group is filled, so the hidden group may still hold another room's data.
            23 -> {
                adapter as WaitingRoomEditAdapter
                val activity = adapter.activity
                val room = adapter.getRoom(position)
                val user = room.user
                val isThumbViewMode = "view_mode_thumb" == adapter.viewModeSetting.mode
                binding as WaitingRoomThumbItemBinding
                if (isThumbViewMode) {
                    binding.officialUserListItem.visibility = View.GONE
                    binding.listItem.visibility = View.VISIBLE
                    binding.officialUserBadge.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE
                    // The action message container shows only for a non-empty specialLikeMessage;
                    // null or empty hides it, and the text is assigned either way.
                    binding.actionMessageContainer.visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.actionMessageText.text = room.specialLikeMessage
                    binding.myUserName.text = user.name
                    binding.myUserAge.text = user.ageString
                    binding.countryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )
                    binding.officialUserProfileImage.loadUserSquarePhoto(user.firstPhotoUrl)
                } else {
                    binding.listItem.visibility = View.GONE
                    binding.officialUserListItem.visibility = View.VISIBLE
                    binding.officialUserFaceVerification.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE

                    binding.officialUserActionMessageContainer.visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.officialUserActionMessageText.text = room.specialLikeMessage
                    binding.officialUserName.text = user.name
                    binding.officialUserAge.text = user.ageString
                    binding.officialUserCountryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )
                    binding.officialUserImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                }
                // Both special-like buttons reflect whether getRoomContains returns true for this
                // room, whichever group is visible.
                binding.btnSpecialLike.isActivated = adapter.getRoomContains(room)
                binding.btnListSpecialLike.isActivated = adapter.getRoomContains(room)
                // The tag is set before onUpdateViewHolder, which reads the room back from it.
                binding.root.tag = room
                binding.root.setOnClickListener(RoomSelectClickListener(adapter, 0))
                onUpdateViewHolder()
            }

            // Type 24 uses the same mode split as type 23, plus special-like edges and boost and
            // superlike badges. In thumb mode a special-like room shows edge 1 and hides edges 2
            // and 3; any other room shows edges 2 and 3, colored from the user's gradient and
            // bottom resources.
            24 -> {
                adapter as WaitingRoomEditAdapter
                val activity = adapter.activity
                val room = adapter.getRoom(position)
                val user = room.user
                val isThumbViewMode = "view_mode_thumb" == adapter.viewModeSetting.mode
                binding as WaitingRoomListItemBinding
                if (isThumbViewMode) {
                    (binding.officialUserListItem as FrameLayout).visibility = View.GONE
                    (binding.listItem as ConstraintLayout).visibility = View.VISIBLE
                    (binding.specialLikeEdge1 as ImageView).visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE
                    val specialLikeEdge2 = binding.specialLikeEdge2 as ImageView
                    specialLikeEdge2.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE
                    specialLikeEdge2.setBackgroundResource(user.colorGradientRes)
                    binding.specialLikeEdge3.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE

                    binding.specialLikeEdge3.setBackgroundResource(user.getColorBottomRes(true))
                    binding.officialUserBadge.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE
                    binding.myUserBadge.visibility =
                        if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE

                    binding.imageSuperlikeBadge.visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE

                    (binding.actionMessageContainer as FrameLayout).visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.actionMessageText.text = room.specialLikeMessage
                    binding.myUserName.text = user.name
                    binding.myUserAge.text = user.ageString
                    binding.countryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )
                    binding.officialUserProfileImage.loadUserMiddlePhoto(user.firstPhotoUrl)
                } else {
                    (binding.listItem as ConstraintLayout).visibility = View.GONE
                    (binding.officialUserListItem as FrameLayout).visibility = View.VISIBLE
                    // In list mode the half-circle edge works the other way: it is hidden for a
                    // special-like room and shown with the user's half-circle gradient otherwise.
                    binding.specialLikeEdge.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE
                    binding.specialLikeEdge.setBackgroundResource(user.colorGradientHalfCircleRes)

                    binding.officialUserFaceVerification.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE
                    binding.officialUserBoostBadge.visibility =
                        if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                    binding.officialUserSuperlikeBadge.visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE

                    (binding.officialUserActionMessageContainer as FrameLayout).visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.officialUserActionMessageText.text = room.specialLikeMessage
                    binding.officialUserName.text = user.name
                    binding.officialUserAge.text = user.ageString
                    binding.officialUserCountryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )
                    binding.officialUserImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                }
                binding.btnSpecialLike.isActivated = adapter.getRoomContains(room)
                binding.btnListSpecialLike.isActivated = adapter.getRoomContains(room)
                binding.root.tag = room
                // Listener codes 0, 1 and 2 tell types 23, 24 and 25 apart inside
                // RoomSelectClickListener.
                binding.root.setOnClickListener(RoomSelectClickListener(adapter, 1))
                onUpdateViewHolder()
            }

            // Type 25 is the same as type 24 except for the thumb-mode photo request and listener
            // code 2.
            25 -> {
                adapter as WaitingRoomEditAdapter
                val activity = adapter.activity
                val room = adapter.getRoom(position)
                val user = room.user
                val isThumbViewMode = "view_mode_thumb" == adapter.viewModeSetting.mode
                binding as WaitingRoomListItemBinding
                if (isThumbViewMode) {
                    (binding.officialUserListItem as FrameLayout).visibility = View.GONE
                    (binding.listItem as ConstraintLayout).visibility = View.VISIBLE

                    (binding.specialLikeEdge1 as ImageView).visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE
                    val specialLikeEdge2 = binding.specialLikeEdge2 as ImageView
                    specialLikeEdge2.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE
                    specialLikeEdge2.setBackgroundResource(user.colorGradientRes)
                    binding.specialLikeEdge3.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE

                    binding.specialLikeEdge3.setBackgroundResource(user.getColorBottomRes(true))
                    binding.officialUserBadge.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE
                    binding.myUserBadge.visibility =
                        if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE

                    binding.imageSuperlikeBadge.visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE

                    (binding.actionMessageContainer as FrameLayout).visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.actionMessageText.text = room.specialLikeMessage
                    binding.myUserName.text = user.name
                    binding.myUserAge.text = user.ageString
                    binding.countryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )

                    // Center crop with the adapter's corner radius on every corner
                    val fixedRadius = adapter.fixedRadius
                    // Glide applies the transformations in order: the image is center-cropped
                    // first, and then all four corners are rounded by the adapter's fixedRadius.
                    val options = GlideRequestOptions()
                        .transform(
                            CenterCropTransformation(),
                            GranularRoundedCorners(fixedRadius, fixedRadius, fixedRadius, fixedRadius)
                        ) as GlideRequestOptions

                    binding.officialUserProfileImage.loadUserMiddlePhoto(
                        user.firstPhotoUrl,
                        options
                    )

                } else {
                    (binding.listItem as ConstraintLayout).visibility = View.GONE
                    (binding.officialUserListItem as FrameLayout).visibility = View.VISIBLE
                    binding.specialLikeEdge.visibility =
                        if (room.isSpecialLike) View.GONE else View.VISIBLE
                    binding.specialLikeEdge.setBackgroundResource(user.colorGradientHalfCircleRes)

                    binding.officialUserFaceVerification.visibility =
                        if (user.faceVerified()) View.VISIBLE else View.GONE
                    binding.officialUserBoostBadge.visibility =
                        if (user.hasActiveBoostLabel()) View.VISIBLE else View.GONE
                    binding.officialUserSuperlikeBadge.visibility =
                        if (room.isSpecialLike) View.VISIBLE else View.GONE

                    (binding.officialUserActionMessageContainer as FrameLayout).visibility =
                        if (room.specialLikeMessage?.isNotEmpty() == true)
                            View.VISIBLE else View.GONE
                    binding.officialUserActionMessageText.text = room.specialLikeMessage
                    binding.officialUserName.text = user.name
                    binding.officialUserAge.text = user.ageString
                    binding.officialUserCountryFlag.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            activity,
                            user.nationalityCode
                        )
                    )
                    binding.officialUserImage.loadUserSmallCirclePhoto(user.firstPhotoUrl)
                }
                binding.btnSpecialLike.isActivated = adapter.getRoomContains(room)
                binding.btnListSpecialLike.isActivated = adapter.getRoomContains(room)
                binding.root.tag = room
                binding.root.setOnClickListener(RoomSelectClickListener(adapter, 2))
                onUpdateViewHolder()
            }

            // Type 26: the count hint and match info rows are both hidden in thumb view mode.
            26 -> {
                val waitingRoomHelper = GlobalApplication.instance.loungeHandler
                binding as CountHintItemBinding
                adapter as WaitingRoomHeaderAdapter
                (binding.rlCountHint as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE
                (binding.llMatchInfo as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE

                val matchInfoText = binding.tvMatchInfo as TextView
                // The lounge handler's oneCount fills the single format argument.
                val format = adapter.activity.getString(R.string.ids_renewal_00850)
                ReportHelper.setFormattedText(
                    arrayOf<Any?>(waitingRoomHelper.oneCount),
                    1,
                    format,
                    matchInfoText
                )
            }

            // Types 27 and 28 bind the same view-mode and match-more buttons on a horizontal and a
            // vertical layout, hiding them in thumb mode; a row click goes to HeaderClickListener
            // with code 2 or 3.
            27 -> {
                binding as ButtonItemBinding
                adapter as WaitingRoomHeaderAdapter
                (binding.rlViewModeBtnParent as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE
                (binding.btnMatchMore as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE

                itemView.setOnClickListener(HeaderClickListener(adapter, 2))
            }

            28 -> {
                binding as VerticalButtonItemBinding
                adapter as WaitingRoomHeaderAdapter
                (binding.rlViewModeBtnParent as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE
                (binding.btnMatchMore as View).visibility =
                    if (adapter.viewMode == "view_mode_thumb")
                        View.GONE else View.VISIBLE

                itemView.setOnClickListener(HeaderClickListener(adapter, 3))
            }

            else -> {
                // Type 29, and any viewType not handled above, ends up here and casts the adapter
                // to SpecialLikeAdapter.
                val context: Context = (adapter as SpecialLikeAdapter).context
                val waitingRoomHelper = GlobalApplication.instance.loungeHandler
                val specialLikeCount = waitingRoomHelper.specialLikeCount
                binding as SpecialLikeTitleBinding

                //특별좋아요 횟수 문구
                if (specialLikeCount > 1) {
                    // A count above 1 uses the format string with the count, so 3 puts 3 into the
                    // text; a count of 0 or 1 uses the fixed text.
                    binding.tvTitle.text = context.getString(
                        R.string.ids_renewal_01919,
                        waitingRoomHelper.specialLikeCount
                    )
                } else {
                    binding.tvTitle.text = context.getString(R.string.ids_renewal_01918)
                }
            }
        }
    }

    /**
     * Refreshes time-based state for matched-room and waiting-room rows and starts the flip of the
     * first discovery card; types without a branch fall through to the base implementation. Types
     * 16, 23, 24 and 25 read the room from the root view's tag, so onBindViewHolder must have run
     * first.
     */
    override fun onUpdateViewHolder() {
        when (viewType.toInt()) {
            // Type 15 has an explicit empty branch so that header rows do not reach
            // super.onUpdateViewHolder.
            15 -> {

            }

            // Type 16: the seconds left are the device-adjusted expiry in seconds minus the
            // current time in seconds. Example: an expiry of 10,000 s and a current time of 9,400
            // s gives 600, so the progress indicator is set to 600.
            16 -> {
                val activity: Context = (adapter as MatchedRoomAdapter).activity as BaseActivity
                binding as GenericItemBinding
                try {
                    val itemLayout = binding.root as LinearLayout
                    val progress = binding.firstChild as CircularProgressIndicator
                    val profileImage = binding.thirdChild as ImageView
                    val room = itemLayout.tag as WaitingRoom
                    // getDeviceDate turns the room's validUntilDate into a Date; dividing its
                    // millis by 1000 puts it in the same seconds unit as nowTs.
                    val deviceDate: Date = DateUtil.getDeviceDate(room.validUntilDate())
                    val expiredTs = deviceDate.time / 1000
                    val nowTs = System.currentTimeMillis() / 1000
                    val leftTs = expiredTs - nowTs
                    val leftTime = DateUtil.strMatchedTsLeft(expiredTs, activity)
                    // A row counts as active when the left-time text differs from
                    // ids_renewal_01005 and the partner is not banned; otherwise the photo is
                    // dimmed to 0.4 and the progress is cleared to 0. The left-time text is shown
                    // in both cases.
                    if (leftTime != activity.getString(R.string.ids_renewal_01005) && !room.user.isBanned) {
                        profileImage.alpha = 1f
                        progress.progress = leftTs.toInt()
                    } else {
                        profileImage.alpha = 0.4f
                        progress.progress = 0
                    }
                    (binding.secondChild as TextView).text = leftTime
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            22 -> {
                if (bindingAdapterPosition == 0) {
                    // A camera distance of 8000 times density (24000 on a screen with density 3)
                    // keeps the Y rotation from looking stretched, because a short distance
                    // exaggerates perspective. The next-profile image then turns to -90 degrees
                    // over 300 ms, after which DeferredAction with code 24 runs with this holder
                    // and the adapter.
                    adapter as DiscoveryAdapter
                    // 카메라 거리 설정
                    val scale = 8000f * adapter.fragment.resources.displayMetrics.density
                    binding as DiscoveryUserCardItemBinding
                    (binding.profileImageNext as ImageView).cameraDistance = scale
                    ((binding.cardviewDicoveryUser2 as DiscoveryUserCardBinding).root as ConstraintLayout).cameraDistance = scale

                    (binding.profileImageNext as ImageView).animate()
                        .rotationY(-90f)
                        .setDuration(300)
                        .withEndAction(DeferredAction(this, adapter, 24))
                        .start()
                }
            }

            // Type 23: the left-time text for the tagged room decides the dimming. When it equals
            // ids_renewal_01005, both layout groups drop to 0.4 alpha; otherwise both go back to
            // 1, so a recycled row does not stay dim.
            23 -> {
                val activity: Context = (adapter as WaitingRoomEditAdapter).activity
                binding as WaitingRoomThumbItemBinding
                try {
                    val itemRoot = binding.root
                    val listItem = binding.listItem
                    val room = itemRoot.tag as WaitingRoom
                    val leftTime = DateUtil.strTsLeft(
                        DateUtil.getDeviceDate(room.validUntilDate()).time / 1000, activity
                    )
                    val isExpired = leftTime == activity.getString(R.string.ids_renewal_01005)
                    val officialUserListItem = binding.officialUserListItem
                    if (isExpired) {
                        officialUserListItem.alpha = 0.4f
                        listItem.alpha = 0.4f
                    } else {
                        officialUserListItem.alpha = 1f
                        listItem.alpha = 1f
                    }
                    // Both time labels get the same text, because the view mode decides which of
                    // the two groups is visible.
                    binding.tvTimeLeft.text = leftTime
                    binding.tvListTimeLeft.text = leftTime
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Types 24 and 25 share one refresh because they use the same binding class; they use
            // strTsLeft, whereas type 16 uses strMatchedTsLeft.
            24, 25 -> {
                val activity: Context = (adapter as WaitingRoomEditAdapter).activity
                binding as WaitingRoomListItemBinding
                try {
                    val itemRoot = binding.root
                    val listItem = binding.listItem as ConstraintLayout
                    val room = itemRoot.tag as WaitingRoom
                    val leftTime = DateUtil.strTsLeft(
                        DateUtil.getDeviceDate(room.validUntilDate()).time / 1000, activity
                    )
                    val isExpired = leftTime == activity.getString(R.string.ids_renewal_01005)
                    val officialUserListItem = binding.officialUserListItem as FrameLayout
                    if (isExpired) {
                        officialUserListItem.alpha = 0.4f
                        listItem.alpha = 0.4f
                    } else {
                        officialUserListItem.alpha = 1f
                        listItem.alpha = 1f
                    }
                    binding.tvTimeLeft.text = leftTime
                    binding.tvListTimeLeft.text = leftTime
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            else -> super.onUpdateViewHolder()
        }
    }
}
