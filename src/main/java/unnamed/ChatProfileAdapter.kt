/*
 * Drives one RecyclerView list in one of two modes fixed by the constructor: mode 0 shows a blind
 * match chat transcript made of ChatMessage2 items, and mode 1 shows a face talk user page made of
 * string markers and photo URLs. getItemViewType sorts each item into a row type.
 * onCreateViewHolder inflates that type's layout and builds a binding only once every required
 * child view is found. onBindViewHolder fills the rows, and in mode 0 it also reads the view types
 * of the rows on either side to group runs of messages. The shared state is the items list, the
 * Glide base request that is cloned for every load, and three loosely typed fields
 * (requestOptions, auxData, channelData) whose meaning depends on the mode.
 */
package unnamed

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkRatingKeywordInfo
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.ADxUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.GlideTransforms
import com.quaranex.meeff.util.Logg

import java.util.ArrayList
import java.util.HashMap

class ChatProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 = blind match chat, 1 = face talk user profile
    @JvmField
    val mode: Byte
    /**
     * Its meaning depends on the mode. In mode 0 the chat binders cast it to BlindMatchChannelData
     * to look up channel members by user id. The mode 0 constructor starts it as null, and it is a
     * var so it can be assigned after construction. In mode 1 it holds the FaceTalkUserActivity
     * passed as the handler.
     */
    @JvmField
    var channelData: Any?
    @JvmField
    val activity: BaseActivity
    /**
     * Declared with a star projection, so every read is cast at the point of use: to ChatMessage2
     * in mode 0, and to String? in mode 1. In mode 1 an entry is either a row marker or a photo
     * URL.
     */
    @JvmField
    val items: ArrayList<*>
    /**
     * Every onCreateViewHolder branch uses this inflater, always with attachToRoot false, so
     * RecyclerView stays in charge of adding each row view to its parent.
     */
    @JvmField
    val inflater: LayoutInflater
    /**
     * A base Glide drawable request tied to the activity. Each binder calls clone() before load(),
     * so one row's URL and options never change the shared base request or another row's request.
     */
    @JvmField
    val glideRequests: GlideRequestBuilder
    /**
     * In mode 0 this holds the GlideRequestOptions applied to every sender photo. In mode 1 the
     * constructor puts the source string here instead, and the profile binder compares it with
     * "history", "vibeMeet" and "vibeMeetMissedCall".
     */
    @JvmField
    val requestOptions: Any?
    @JvmField
    val attachedHolders: ArrayList<RecyclerView.ViewHolder>
    /**
     * In mode 0 this is the signed-in user, whose id decides whether a chat message is a "me" row
     * or a "you" row. In mode 1 it is the user whose profile is shown, and the profile binder
     * finishes the activity if it is null.
     */
    @JvmField
    val me: User?
    @JvmField
    val auxData: Any?

    // Blind match chat constructor (0):
    constructor(
        activity: BlindMatchActivity,
        items: ArrayList<*>
    ) : super() {
        // Mode 0 must be set before anything else reads it, because every override branches on
        // this byte.
        this.mode = 0x0.toByte()
        // This starts as null. The mention highlighting then throws on its non-null assertion and
        // falls back to plain text, and the sender name and photo blocks are skipped, until a
        // channel object is assigned.
        this.channelData = null
        this.activity = activity
        this.items = items
        this.inflater = activity.layoutInflater

        // The RequestManager comes from Glide.with(activity), so the photo loads follow this
        // activity's lifecycle.
        this.glideRequests = (com.bumptech.glide.Glide.with(activity) as GlideRequestManager).asDrawable()

        // Chains the blur transform with argument 20 and then the circle crop. All mode 0 sender
        // avatars (me, me voice, you, you voice) go through these options.
        val glideOptions = GlideRequestOptions().transform(GlideTransforms.blur(20), GlideTransforms.circleCrop())
        this.requestOptions = glideOptions as GlideRequestOptions

        // The holders are added and removed only in onViewAttachedToWindow and
        // onViewDetachedFromWindow at the end of this class.
        this.attachedHolders = ArrayList<RecyclerView.ViewHolder>()
        // In mode 0 this is a map from a message's original text to its translated text. The "you"
        // text binder reads it, and a missing key means the message has no translation yet.
        // Because the map is keyed by text, two messages with the same text share one translation.
        this.auxData = HashMap<String, String>()
        // Read once at construction. If the global user changes later, this adapter keeps the old
        // reference.
        val currentUser: User = GlobalApplication.instance.dataHandler.me
        this.me = currentUser
        // Stable ids come from getItemId, which returns each message's createdAt value.
        // RecyclerView needs these ids to be unique per item so it can match rows across data
        // changes.
        setHasStableIds(true)
    }

    // Face talk user profile constructor (1):
    constructor(
        activity: FaceTalkUserActivity,
        items: ArrayList<*>,
        me: User?,
        channelData: String?,
        profileData: FaceTalkRatingKeywordInfo?,
        handler: FaceTalkUserActivity?
    ) : super() {
        // Mode 1 makes every override take its face talk branch.
        this.mode = 0x1.toByte()
        this.attachedHolders = ArrayList<RecyclerView.ViewHolder>()

        this.activity = activity
        // Inflates with the activity's context, just as the mode 0 constructor does through
        // activity.layoutInflater.
        this.inflater = LayoutInflater.from(activity)

        this.glideRequests = (com.bumptech.glide.Glide.with(activity) as GlideRequestManager).asDrawable()

        this.items = items
        // In this mode `me` is the profile subject, not necessarily the signed-in user. The binder
        // tells the two apart by comparing its id with the global user's id.
        this.me = me
        // The source string is kept in requestOptions, and requestOptions is never used as Glide
        // options in mode 1. The profile binder's Glide load builds its own centerInside options
        // instead.
        this.requestOptions = channelData
        // The rating keyword catalog. The profile binder casts it back to
        // FaceTalkRatingKeywordInfo to turn the user's keyword keys into display titles.
        this.auxData = profileData
        // The activity handler is kept in channelData. No mode 1 binder reads channelData; they
        // reach the activity through the `activity` field instead.
        this.channelData = handler
    }

    /**
     * Both modes return the plain list size, one row per entry. No header or footer is added, so
     * adapter positions equal list indices.
     */
    override fun getItemCount(): Int {
        return if (mode.toInt() != 0) {
            this.items.size
        } else {
            this.items.size
        }
    }

    /**
     * In mode 0 the id is the message's createdAt timestamp, as required by setHasStableIds(true)
     * in that constructor. Mode 1 never turns stable ids on and falls back to RecyclerView's
     * default.
     */
    override fun getItemId(position: Int): Long {
        return when (mode.toInt()) {
            0x0 -> {
                val item = this.items[position] as ChatMessage2
                item.getLong("createdAt")
            }
            else -> super.getItemId(position)
        }
    }

    /**
     * In mode 0 the checks run in order: not a text message becomes hidden; "(enter)" and "(end)"
     * become system rows; the fixed MC user id becomes an MC row; otherwise the sender is compared
     * with `me`. A "(voice)" text with an empty fileUrl becomes hidden. For example, a text
     * "(voice)" with fileUrl "" from another user returns VIEW_TYPE_CHAT_HIDDEN, while the same
     * message with a URL returns VIEW_TYPE_CHAT_YOU_VOICE.
     */
    override fun getItemViewType(position: Int): Int {
        when (mode.toInt()) {
            0 -> {
                try {
                    // Positions at or beyond the end fall through to the hidden type instead of
                    // throwing. The binders depend on this when they call getItemViewType(position
                    // + 1) for the last row.
                    if (position < this.items.size) {
                        val chatItem = this.items[position] as ChatMessage2
                        val typeVal = chatItem.getProperty("type")
                        if ("text" == typeVal) {
                            val textVal = chatItem.getProperty("text")
                            if ("(enter)" == textVal) {
                                return ChatViewType.VIEW_TYPE_CHAT_ENTER.value
                            }
                            val textVal2 = chatItem.getProperty("text")
                            if ("(end)" == textVal2) {
                                return ChatViewType.VIEW_TYPE_CHAT_END.value
                            }
                            val userId = chatItem.getProperty("userId")
                            // The MC check runs before the self check, so a message with this
                            // fixed userId is always an MC row, even if it would also match `me`.
                            if ("BORA001" == userId) {
                                return ChatViewType.VIEW_TYPE_CHAT_MC.value
                            }

                            val userId2 = chatItem.getProperty("userId")
                            // If `me` is null this assertion throws. The catch below then makes
                            // the row hidden rather than crashing.
                            val meId = this.me!!.id
                            if (meId == userId2) {
                                // Me [self]
                                val textVal3 = chatItem.getProperty("text")
                                if ("(voice)" == textVal3 as String?) {
                                    val fileUrl = chatItem.getProperty("fileUrl")
                                    // TextUtils.isEmpty returns true for both null and "", so a
                                    // voice message whose fileUrl is missing is treated the same
                                    // as one whose fileUrl is blank.
                                    val isBlank = TextUtils.isEmpty(fileUrl)
                                    if (!isBlank) {
                                        return ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value
                                    }
                                    return ChatViewType.VIEW_TYPE_CHAT_HIDDEN.value
                                }
                                return ChatViewType.VIEW_TYPE_CHAT_ME.value
                            }
                            // You [other user]
                            val textVal4 = chatItem.getProperty("text")
                            if ("(voice)" == textVal4 as String?) {
                                val fileUrl = chatItem.getProperty("fileUrl")
                                val isBlank = TextUtils.isEmpty(fileUrl)
                                if (!isBlank) {
                                    return ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value
                                }
                                return ChatViewType.VIEW_TYPE_CHAT_HIDDEN.value
                            }
                            return ChatViewType.VIEW_TYPE_CHAT_YOU.value
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading properties or casting the item is only printed.
                    // The row still gets the hidden type on the next line.
                    e.printStackTrace()
                }
                // Reached for non-text messages, out-of-range positions and exceptions alike. The
                // hidden layout is inflated for all of them.
                return ChatViewType.VIEW_TYPE_CHAT_HIDDEN.value
            }
            else -> {
                // In mode 1 each entry is a string. "VIEW_TYPE_PROFILE" maps to 0 (profile
                // header), "VIEW_TYPE_NATIVE_AD" maps to 2 (ad), and any other string, such as a
                // photo URL, maps to 1 (large photo). These numbers must match the viewType
                // branches in onCreateViewHolder.
                val item = items[position] as String?
                var default = 1
                if ("VIEW_TYPE_PROFILE" == item) {
                    default = 0
                } else if ("VIEW_TYPE_NATIVE_AD" == item) {
                    default = 2
                }
                return default
            }
        }
    }

    /**
     * Dispatches on the holder's concrete class rather than on the view type again. Each chat
     * binder fills its content first and then applies the grouping rules based on its neighbours.
     * Each face talk binder fills one kind of page row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode.toInt()) {
            0x0 -> {
                // An MC row takes its message text from the item's "text" property. That text is
                // treated as HTML.
                if (holder is ChatMcViewHolder) {
                    val binding = holder.binding
                    val bottomView: View = binding.bottomPaddingView
                    val photoIv: ImageView = binding.photoImageView
                    val nameTv: TextView = binding.nameTextView
                    val messageTv: TextView = binding.messageTextView
                    val adapter = holder.adapter
                    val items = adapter.items
                    val item = items[position] as ChatMessage2
                    val textVal = item.getProperty("text")
                    try {
                        // Legacy HTML mode parses the markup into styled spans. If parsing throws,
                        // the raw text is shown instead, as the catch below does.
                        val spanned = Html.fromHtml(textVal, Html.FROM_HTML_MODE_LEGACY)
                        messageTv.setText(spanned)
                    } catch (e: Exception) {
                        messageTv.setText(textVal)
                    }
                    // All three views are reset to visible before the checks, because holders are
                    // recycled. Without this reset, a row that was once the second in a group
                    // would keep its hidden name and photo when reused for the first message of a
                    // new group.
                    try {
                        nameTv.setVisibility(View.VISIBLE)
                        photoIv.setVisibility(View.VISIBLE)
                        bottomView.setVisibility(View.VISIBLE)
                        // The first row has no previous row, so it always keeps its name, photo
                        // and bottom padding.
                        if (position > 0) {
                            val prevPosition = position - 1
                            val prevType = adapter.getItemViewType(prevPosition)
                            val curType = adapter.getItemViewType(position)
                            // For the last row, position + 1 is past the end, and getItemViewType
                            // returns the hidden type there. The current row's type is then
                            // different from it, so its bottom padding stays visible.
                            val nextType = adapter.getItemViewType(position + 1)
                            // Hide name and photo when the previous message is from the same sender
                            if (curType == prevType) {
                                val prevItem = items[prevPosition] as ChatMessage2
                                // The view types match, but the sender ids must also be equal
                                // before the header is collapsed.
                                if (item.getProperty("userId") == prevItem.getProperty("userId")) {
                                    nameTv.setVisibility(View.GONE)
                                    photoIv.setVisibility(View.INVISIBLE)
                                }
                            }
                            // The bottom padding is removed only when the next row has the same
                            // view type. For example, with MC, MC, ME the first MC row loses its
                            // padding and the second keeps it, which separates the run from the ME
                            // row.
                            bottomView.setVisibility(if (curType == nextType) View.GONE else View.VISIBLE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (holder is ChatMeViewHolder) {
                    val binding = holder.binding
                    val textIv: TextView = binding.messageTextView
                    val adapter = holder.adapter

                    val item = adapter.items.get(position) as ChatMessage2
                    val textVal = item.getProperty("text")
                    // mentionedUsers holds user ids. Each id is turned into a display name through
                    // the channel's member lookup before the text is searched.
                    val mentionedUsers = item.mentionedUsers

                    try {
                        // With no mentions the text is set as it is and no span object is built.
                        if (mentionedUsers.isEmpty()) {
                            textIv.setText(textVal)
                        } else {
                            // Every occurrence of "@" plus each mentioned member's display name is
                            // made bold, scanning from left to right. For example, in "hi @Ann and
                            // @Ann" the mention "@Ann" has length 4. The first match at 3 gets a
                            // span over 3..7 and the scan resumes at 7. The second match at 12
                            // gets a span over 12..16. Then indexOf returns -1 and the loop ends.
                            val spannable = SpannableString(textVal)
                            for (mentionedUser in mentionedUsers) {
                                // This is a non-null assertion. If channelData is still null it
                                // throws, and the catch below shows the plain text without bold
                                // spans.
                                val channelDataObj = adapter.channelData as BlindMatchChannelData?
                                val userData = channelDataObj!!.getMember(mentionedUser as String?)
                                // When getMember returns null, the safe call turns the name into
                                // the string "null". The loop then searches for "@null" literally.
                                val mention = "@" + userData?.getDisplayName()
                                var startIdx = 0
                                while (true) {
                                    // The search is case-sensitive because ignoreCase is false. A
                                    // mention typed with different capitalisation stays unbolded.
                                    val matchIdx = textVal.indexOf(mention, startIdx, false)
                                    if (matchIdx == -1) break
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spannable.setSpan(
                                        boldSpan,
                                        matchIdx,
                                        matchIdx + mention.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // The scan resumes after the end of the match, so matches
                                    // never overlap. It also always advances, because a mention is
                                    // at least the one "@" character long.
                                    startIdx = matchIdx + mention.length
                                }
                            }
                            textIv.setText(spannable)
                        }
                    } catch (e: Exception) {
                        textIv.setText(textVal)
                    }
                    // The reply preview is filled only when the message has a parent id. The
                    // username and text shown come from the item's parentMessage object.
                    val parentMsgId = item.getProperty("parentMessageId")
                    val isEmpty = TextUtils.isEmpty(parentMsgId)
                    if (!isEmpty) {
                        val parentObj = item.parentMessage
                        val username = parentObj.getProperty("username")
                        binding.replyNameTextView.setText(username)
                        val text = parentObj.getProperty("text")
                        binding.replyMessageTextView.setText(text)
                    }
                    val replyLayout: View = binding.replyModeLayout
                    val bottomView: View = binding.bottomPaddingView
                    val photoIv: ImageView = binding.photoImageView
                    val nameTv: TextView = binding.nameTextView
                    // The visibility is set again on every bind. Recycled rows that once showed a
                    // reply therefore collapse the reply layout when the new message has no parent
                    // id.
                    val isEmptyReply = TextUtils.isEmpty(item.getProperty("parentMessageId"))
                    replyLayout.setVisibility(if (isEmptyReply) View.GONE else View.VISIBLE)
                    // The sender name and avatar are set only when the channel object exists and
                    // it knows this userId.
                    val channelDataObj = adapter.channelData as BlindMatchChannelData?
                    if (channelDataObj != null) {
                        val sender = channelDataObj.getMember(item.getProperty("userId"))
                        if (sender != null) {
                            nameTv.setText(sender.getDisplayName())
                            (adapter.glideRequests.clone().load(sender.getProfileImageUrl()) as GlideRequestBuilder)
                                .apply(adapter.requestOptions as GlideRequestOptions).into(photoIv)
                        }
                    }
                    try {
                        nameTv.setVisibility(View.VISIBLE)
                        photoIv.setVisibility(View.VISIBLE)
                        bottomView.setVisibility(View.VISIBLE)
                        // For "me" rows the sender never changes, so only the view types are
                        // compared and no userId check is made. Voice rows from me are treated as
                        // the same group as text rows from me.
                        if (position > 0) {
                            val prevType = adapter.getItemViewType(position - 1)
                            val curType = adapter.getItemViewType(position)
                            val nextType = adapter.getItemViewType(position + 1)
                            var prevTypeAdjusted = prevType
                            var nextTypeAdjusted = nextType
                            if (prevType == ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value) {
                                // Mapping ME_VOICE to ME means a text sent right after one's own
                                // voice message continues the same group. For example, with prev
                                // ME_VOICE and cur ME, the name is hidden and the photo becomes
                                // invisible.
                                prevTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_ME.value
                            }
                            if (nextType == ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value) {
                                nextTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_ME.value
                            }
                            if (prevTypeAdjusted == curType) {
                                nameTv.setVisibility(View.GONE)
                                // INVISIBLE keeps the photo's layout space, so grouped bubbles
                                // stay aligned with the first bubble. GONE on the name removes its
                                // height.
                                photoIv.setVisibility(View.INVISIBLE)
                            }
                            // The same folding is applied to the next row. A ME row followed by ME
                            // or ME_VOICE drops its bottom padding, and any other row type
                            // restores it.
                            bottomView.setVisibility(
                                if (curType == nextTypeAdjusted) View.GONE else View.VISIBLE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (holder is ChatMeVoiceViewHolder) {
                    val binding = holder.binding
                    val playPauseView: View = binding.playPauseView
                    val photoIv: ImageView = binding.photoImageView
                    val nameTv: TextView = binding.nameTextView
                    val adapter = holder.adapter
                    val item = adapter.items[position] as ChatMessage2
                    val channelDataObj = adapter.channelData as BlindMatchChannelData?
                    if (channelDataObj != null) {
                        val sender = channelDataObj.getMember(item.getProperty("userId"))
                        if (sender != null) {
                            nameTv.setText(sender.getDisplayName())
                            (adapter.glideRequests.clone().load(sender.getProfileImageUrl()) as GlideRequestBuilder)
                                .apply(adapter.requestOptions as GlideRequestOptions).into(photoIv)
                        }
                    }
                    val bottomView: View = binding.bottomPaddingView
                    // The message is stored on the play view's tag. The click listener is created
                    // from the holder and adapter and can read the tag when tapped.
                    playPauseView.tag = item
                    // A new listener is created on every bind and replaces the previous one, so a
                    // recycled view never plays an earlier message.
                    playPauseView.setOnClickListener(BlindMatchVoiceClickListener(holder, adapter))
                    // Called after the tag and listener are set, so the refresh sees this row's
                    // message and not the one the holder showed before.
                    holder.updatePlayState()
                    try {
                        nameTv.setVisibility(View.VISIBLE)
                        photoIv.setVisibility(View.VISIBLE)
                        bottomView.setVisibility(View.VISIBLE)
                        if (position > 0) {
                            val prevType = adapter.getItemViewType(position - 1)
                            val curType = adapter.getItemViewType(position)
                            val nextType = adapter.getItemViewType(position + 1)
                            var prevTypeAdjusted = prevType
                            var nextTypeAdjusted = nextType
                            // This is the mirror of the text binder. Neighbouring ME text rows are
                            // treated as ME_VOICE, so any mix of text and voice from me forms one
                            // group.
                            if (prevType == ChatViewType.VIEW_TYPE_CHAT_ME.value) {
                                prevTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value
                            }
                            if (nextType == ChatViewType.VIEW_TYPE_CHAT_ME.value) {
                                nextTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value
                            }
                            if (prevTypeAdjusted == curType) {
                                nameTv.setVisibility(View.GONE)
                                photoIv.setVisibility(View.INVISIBLE)
                            }
                            bottomView.setVisibility(
                                if (curType == nextTypeAdjusted) View.GONE else View.VISIBLE)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (holder is ChatYouViewHolder) {
                    val binding = holder.binding
                    val bottomView: View = binding.bottomPaddingView
                    val profileLayout: View = binding.profileLayout
                    val replyView: View = binding.replyView
                    val translateTextIv: TextView = binding.transTextView
                    val messageIv: TextView = binding.messageTextView
                    val adapter = holder.adapter

                    val items = adapter.items
                    val item = items[position] as ChatMessage2
                    val textVal = item.getProperty("text")
                    val mentionedUsers = item.mentionedUsers
                    // The translation map from auxData is keyed by the original text. transText is
                    // null when there is no translation.
                    val transMap = adapter.auxData as HashMap<*, *>
                    val transText = transMap[textVal] as String?
                    var messageSet = false
                    // Mentions are bolded the same way as in the "me" text binder. messageSet
                    // records whether the styled or plain text was applied before any exception.
                    try {
                        if (mentionedUsers.isEmpty()) {
                            messageIv.setText(textVal)
                            messageSet = true
                        } else {
                            val spannable = SpannableString(textVal)
                            for (mentionedUser in mentionedUsers) {
                                val channelDataObj = adapter.channelData as BlindMatchChannelData?
                                val userData = channelDataObj!!.getMember(mentionedUser as String?)
                                val mention = "@" + userData?.getDisplayName()
                                var startIdx = 0
                                while (true) {
                                    val matchIdx = textVal.indexOf(mention, startIdx, false)
                                    if (matchIdx == -1) break
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spannable.setSpan(
                                        boldSpan,
                                        matchIdx,
                                        matchIdx + mention.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    startIdx = matchIdx + mention.length
                                }
                            }
                            messageIv.setText(spannable)
                            messageSet = true
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception from the member lookup or from span building clears the
                        // flag. The plain text is then set just below.
                        messageSet = false
                    }
                    if (!messageSet) {
                        messageIv.setText(textVal)
                    }
                    val profilePhotoIv: ImageView = binding.photoImageView
                    val genderIconIv: ImageView = binding.genderImageView
                    val profileNameTv: TextView = binding.nameTextView
                    val clickableArea: View = binding.translateView
                    // Setting null text is allowed and clears the view. Whether the view is shown
                    // is decided separately below.
                    translateTextIv.setText(transText)
                    val parentMsgId = item.getProperty("parentMessageId")
                    val isEmpty = TextUtils.isEmpty(parentMsgId)
                    if (!isEmpty) {
                        val parentObj = item.parentMessage
                        val username = parentObj.getProperty("username")
                        binding.replyNameTextView.setText(username)
                        val parentText = parentObj.getProperty("text")
                        binding.replyMessageTextView.setText(parentText)
                    }
                    val replyLayout2 = binding.replyModeLayout
                    val isEmptyReply = TextUtils.isEmpty(item.getProperty("parentMessageId"))
                    replyLayout2.setVisibility(if (isEmptyReply) View.GONE else View.VISIBLE)
                    // The translate button shows only while no translation exists. The divider
                    // line and the translated text show only once one exists. For example, with
                    // transText "" or null the button is visible and the line and text are gone.
                    // With "hello" it is the other way round.
                    clickableArea.setVisibility(if (TextUtils.isEmpty(transText)) View.VISIBLE else View.GONE)
                    binding.lineView.setVisibility(if (TextUtils.isEmpty(transText)) View.GONE else View.VISIBLE)
                    translateTextIv.setVisibility(if (TextUtils.isEmpty(transText)) View.GONE else View.VISIBLE)
                    // The original text is stored on the translate tap area, so the listener knows
                    // which text to translate and can store the result in the map under that same
                    // key.
                    clickableArea.tag = textVal
                    clickableArea.setOnClickListener(BlindMatchTranslateClickListener(holder))
                    replyView.setTag(item)
                    // The reply area carries the whole message as its tag. The byte passed to
                    // ProfileClickListener2 (0 here, 1 for the profile area, 2 in the voice
                    // binder) is how that listener tells these three sources apart.
                    replyView.setOnClickListener(ProfileClickListener2(adapter, 0x0.toByte()))
                    val channelDataObj = adapter.channelData as BlindMatchChannelData?
                    if (channelDataObj != null) {
                        val sender = channelDataObj.getMember(item.getProperty("userId"))
                        if (sender != null) {
                            profileNameTv.setText(sender.getDisplayName())
                            // One of two drawable resource ids is chosen from the sender's isMale
                            // flag. The same choice is repeated in the "you" voice binder.
                            val genderRes = if (sender.isMale) 2131231624 else 2131231622
                            genderIconIv.setBackgroundResource(genderRes)
                            (adapter.glideRequests.clone().load(sender.getProfileImageUrl()) as GlideRequestBuilder)
                                .apply(adapter.requestOptions as GlideRequestOptions).into(profilePhotoIv)
                            // The member object is stored as the profile area's tag so the profile
                            // listener can read it when tapped. This happens only when the member
                            // was found.
                            profileLayout.tag = sender
                            profileLayout.setOnClickListener(ProfileClickListener2(adapter, 0x1.toByte()))
                        }
                    }
                    // Name, photo, gender icon and padding are reset to visible, because a
                    // recycled holder may still carry the collapsed state of a grouped row.
                    try {
                        profileNameTv.setVisibility(View.VISIBLE)
                        profilePhotoIv.setVisibility(View.VISIBLE)
                        genderIconIv.setVisibility(View.VISIBLE)
                        bottomView.setVisibility(View.VISIBLE)
                        if (position > 0) {
                            val prevType = adapter.getItemViewType(position - 1)
                            val curType = adapter.getItemViewType(position)
                            val nextType = adapter.getItemViewType(position + 1)
                            var prevTypeAdjusted = prevType
                            var nextTypeAdjusted = nextType
                            // YOU_VOICE neighbours are treated as YOU, so text and voice from
                            // other users can group together, but only after the userId check
                            // below.
                            if (prevType == ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value) {
                                prevTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_YOU.value
                            }
                            if (nextType == ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value) {
                                nextTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_YOU.value
                            }
                            if (curType == prevTypeAdjusted) {
                                val prevItem = items[position - 1] as ChatMessage2
                                // Every other user shares the YOU type, so the sender ids are also
                                // compared. For example, YOU from A followed by YOU from B has
                                // matching types, but B's row keeps its name, photo and gender
                                // icon because the ids differ.
                                if (item.getProperty("userId") == prevItem.getProperty("userId")) {
                                    profileNameTv.setVisibility(View.GONE)
                                    profilePhotoIv.setVisibility(View.INVISIBLE)
                                    genderIconIv.setVisibility(View.INVISIBLE)
                                }
                            }
                            bottomView.setVisibility(
                                if (curType == nextTypeAdjusted) View.GONE else View.VISIBLE)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (holder is ChatYouVoiceViewHolder) {
                    val binding = holder.binding
                    val photoIv: ImageView = binding.photoImageView
                    val genderIconIv: ImageView = binding.genderImageView
                    val nameTv: TextView = binding.nameTextView
                    val adapter = holder.adapter
                    val item = adapter.items[position] as ChatMessage2
                    val channelDataObj = adapter.channelData as BlindMatchChannelData?
                    if (channelDataObj != null) {
                        val sender = channelDataObj.getMember(item.getProperty("userId"))
                        if (sender != null) {
                            nameTv.setText(sender.getDisplayName())
                            val genderRes = if (sender.isMale) 2131231624 else 2131231622
                            genderIconIv.setBackgroundResource(genderRes)
                            (adapter.glideRequests.clone().load(sender.getProfileImageUrl()) as GlideRequestBuilder)
                                .apply(adapter.requestOptions as GlideRequestOptions).into(photoIv)
                            val layoutView = binding.profileLayout
                            layoutView.tag = sender
                            // This tap area passes byte 2, so the listener can tell a tap on a
                            // voice row's profile apart from one on a text row's profile, which
                            // passes 1.
                            layoutView.setOnClickListener(ProfileClickListener2(adapter, 0x2.toByte()))
                        }
                    }
                    val voiceLayout = binding.playPauseView
                    voiceLayout.tag = item
                    // As with the "me" voice rows, the message is on the tag and a new listener is
                    // attached on every bind before the play state is refreshed.
                    voiceLayout.setOnClickListener(BlindMatchVoiceClickListener(holder, adapter))
                    holder.updatePlayState()
                    try {
                        nameTv.setVisibility(View.VISIBLE)
                        photoIv.setVisibility(View.VISIBLE)
                        genderIconIv.setVisibility(View.VISIBLE)
                        val bottomView = binding.bottomPaddingView
                        bottomView.setVisibility(View.VISIBLE)
                        if (position > 0) {
                            val prevType = adapter.getItemViewType(position - 1)
                            val curType = adapter.getItemViewType(position)
                            val nextType = adapter.getItemViewType(position + 1)
                            var prevTypeAdjusted = prevType
                            var nextTypeAdjusted = nextType
                            // This is the mirror of the "you" text rule. Neighbouring YOU text
                            // rows are treated as YOU_VOICE, and the sender ids must still match
                            // before the header collapses.
                            if (prevType == ChatViewType.VIEW_TYPE_CHAT_YOU.value) {
                                prevTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value
                            }
                            if (nextType == ChatViewType.VIEW_TYPE_CHAT_YOU.value) {
                                nextTypeAdjusted = ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value
                            }
                            if (curType == prevTypeAdjusted) {
                                val prevItem = adapter.items[position - 1] as ChatMessage2
                                if (item.getProperty("userId") == prevItem.getProperty("userId")) {
                                    nameTv.setVisibility(View.GONE)
                                    photoIv.setVisibility(View.INVISIBLE)
                                    genderIconIv.setVisibility(View.INVISIBLE)
                                }
                            }
                            bottomView.setVisibility(
                                if (curType == nextTypeAdjusted) View.GONE else View.VISIBLE)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Fills the profile header from `me`, the source string kept in requestOptions,
                // and the keyword catalog kept in auxData.
                if (holder is FaceTalkModule) {
                    val binding = holder.binding
                    val adapter = holder.adapter
                    val faceTalkUser = adapter.me
                    val source = adapter.requestOptions as String?
                    val activity = adapter.activity as FaceTalkUserActivity
                    // With no user to show, the page cannot be built, so the activity is closed
                    // after logging.
                    if (faceTalkUser == null) {
                        Logg.e(activity.javaClass.simpleName, "user = null")
                        activity.finish()
                    } else {
                        try {
                            // The global signed-in user, used only to check whether the profile
                            // shown is one's own.
                            val me: BaseData = GlobalApplication.instance.dataHandler.me
                            val photoCountTv = binding.photoCountTextView
                            val chatNowLayout: View = binding.chatNowLayout
                            val keyword2Tv = binding.keyword2TextView
                            val keyword1Tv = binding.keyword1TextView
                            val rightTopIv = binding.rightTopImageView
                            // The string resource is a format template, and its argument is the
                            // number of photo URLs the user has.
                            photoCountTv.text = String.format(
                                activity.getString(R.string.ids_renewal_00540),
                                Integer.valueOf(faceTalkUser.photoUrls.size)
                            )
                            // The top-right button shows only for another user's profile that is
                            // neither banned nor deleted. Every other case hides it.
                            rightTopIv.visibility = if (!faceTalkUser.id.equals(me.id) && !faceTalkUser.isBanned && !faceTalkUser.isDeleted) View.VISIBLE else View.GONE
                            rightTopIv.setOnClickListener(FaceTalkClickListener(holder, 0x0.toByte()))

                            // centerInside options built just for this load. The placeholder,
                            // error and fallback drawables are resource ids, and the same one is
                            // used for both error and fallback.
                            val profileOptions = GlideRequestOptions().centerInside() as GlideRequestOptions
                            (adapter.glideRequests.clone().load(faceTalkUser.firstPhotoUrl) as GlideRequestBuilder)
                                .apply(profileOptions).placeholder(2131231748).error(2131231754)
                                .fallback(2131231754).into(binding.photoImageView)

                            binding.nationalityTextView.text = faceTalkUser.nationalityString
                            binding.nameTextView.text = faceTalkUser.name
                            binding.ageGenderTextView.text = String.format(
                                activity.getString(R.string.ids_renewal_00141),
                                Integer.valueOf(faceTalkUser.age)
                            ) + ", " + faceTalkUser.genderString
                            val languageViews = ArrayList<TextView>()
                            languageViews.add(binding.language0TextView)
                            languageViews.add(binding.language1TextView)
                            // There are exactly two language slots. The first shows only the
                            // language name, and the second adds " Lv." and the level, for example
                            // "A" and "B Lv.2". A user with one language hides the second slot,
                            // and languages beyond two are not shown.
                            for (i in languageViews.indices) {
                                val tv = languageViews[i]
                                if (i < faceTalkUser.languageDatas.size) {
                                    val lang = faceTalkUser.languageDatas[i] as LanguageData
                                    val text: String = if (i == 0) {
                                        lang.name
                                    } else {
                                        lang.name + " Lv." + lang.level
                                    }
                                    tv.text = text
                                    tv.visibility = View.VISIBLE
                                } else {
                                    tv.visibility = View.GONE
                                }
                            }
                            // A rating score above zero shows the score layout with the number. A
                            // score of zero or below shows the "new" layout instead.
                            binding.keywordNewLayout.visibility = if (faceTalkUser.ratingScore > 0) View.GONE else View.VISIBLE
                            binding.keywordBpmLayout.visibility = if (faceTalkUser.ratingScore > 0) View.VISIBLE else View.GONE
                            binding.keywordBpmScoreTextView.setText(faceTalkUser.ratingScore.toString())

                            val rating = adapter.auxData as FaceTalkRatingKeywordInfo
                            val keywords = rating.keyword
                            // Each catalog keyword is matched by serverKey against the user's
                            // first and second rating keys, and its title fills the matching slot.
                            // The checks on isEmpty and size > 1 keep get(0) and get(1) from going
                            // out of bounds.
                            for (keywordData in keywords) {
                                if (!faceTalkUser.getRatingKeyword().isEmpty() && keywordData.serverKey.equals(faceTalkUser.getRatingKeyword().get(0))) {
                                    keyword1Tv.text = keywordData.getTitle()
                                    keyword1Tv.visibility = View.VISIBLE
                                } else if (faceTalkUser.getRatingKeyword().size > 1 && keywordData.serverKey.equals(faceTalkUser.getRatingKeyword().get(1))) {
                                    keyword2Tv.text = keywordData.getTitle()
                                    keyword2Tv.visibility = View.VISIBLE
                                }
                            }
                            // The flag drawable is looked up by the user's nationality code and
                            // set as the flag view's background.
                            val flagRes = DynamicResFinder.getFlagResource(activity, faceTalkUser.nationalityCode)
                            binding.flagImageView.setBackgroundResource(flagRes)

                            // The chat-now button is visible only when the page was opened with
                            // source "history". Its listener is attached in every case.
                            val showChat = "history" == source
                            chatNowLayout.visibility = if (showChat) View.VISIBLE else View.GONE
                            chatNowLayout.setOnClickListener(FaceTalkClickListener(holder, 0x1.toByte()))
                            binding.vibeMeetLayout.visibility = View.GONE
                            // The vibe meet layout is hidden first. Only the two vibe meet sources
                            // then make an asynchronous settings request, whose callback holds
                            // this holder.
                            if ("vibeMeet" == source || "vibeMeetMissedCall" == source) {
                                RestClient.getVibeMeetSetting(FaceTalkProfileVibeMeetCallback(holder))
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            activity.finish()
                        }
                    }
                } else if (holder is FrameViewHolder) {
                    val adapter = holder.adapter
                    val photoId = adapter.items[position] as String?
                    try {
                        val request = adapter.glideRequests.clone().load(photoId)
                        ((request as GlideRequestBuilder).centerInside() as GlideRequestBuilder).into(holder.binding.photoImageView)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (holder is FaceTalkNativeAdViewHolder) {
                    // The null check means a holder registers only one listener with the ad
                    // factory, even though binds repeat. The lifecycle observer removes that
                    // listener when the activity is destroyed.
                    if (holder.listener == null) {
                        val listener = AdxNativeAdListener(holder)
                        holder.listener = listener
                        AdxNativeAdFactory.addListener(listener)
                        holder.activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) = AdxNativeAdFactory.removeListener(listener)
                        })
                    }
                    // The ad SDK init request runs on every bind of an ad row and takes a callback
                    // constructed with byte 0.
                    ADxUtil.requestADxInit(
                        holder.adapter.activity as FaceTalkUserActivity,
                        AdxInitCallback(0x0.toByte()))
                }
            }
        }
    }

    /**
     * Each view type inflates its layout and then looks up its required children by id, one after
     * another. The first child that is missing is reported by resource name, no holder is built,
     * and the holder!! at the end then throws. The view types here must match what getItemViewType
     * returns for the current mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (mode.toInt()) {
            0x0 -> {
                // The enter, end and hidden types use placeholder holders. These rows have no
                // binding, and onBindViewHolder sets nothing on them.
                if (viewType == ChatViewType.VIEW_TYPE_CHAT_ENTER.value) {
                    val view = inflater.inflate(R.layout.item_blind_match_chat_enter, parent, false)
                    if (view != null) {
                        val rootView = view as LinearLayout
                        holder = PlaceholderViewHolder(rootView)
                    } else {
                        ErrorReporter3.report("rootView")
                    }
                } else {
                    if (viewType == ChatViewType.VIEW_TYPE_CHAT_END.value) {
                        val view = inflater.inflate(R.layout.item_blind_match_chat_end, parent, false)
                        if (view != null) {
                            val rootView = view as LinearLayout
                            holder = PlaceholderViewHolder(rootView)
                        } else {
                            ErrorReporter3.report("rootView")
                        }
                    } else {
                        // An MC row needs four children before ChatMcViewHolder is built. The root
                        // is cast to LinearLayout, so the layout's root must be one.
                        if (viewType == ChatViewType.VIEW_TYPE_CHAT_MC.value) {
                            val view = inflater.inflate(R.layout.item_blind_match_chat_mc, parent, false)
                            val bottomPaddingView: View? = ViewFinder.findView(R.id.bottom_padding_view, view)
                            if (bottomPaddingView != null) {
                                val messageTextView = ViewFinder.findView(R.id.message_textview, view) as TextView?
                                if (messageTextView != null) {
                                    val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                    if (nameTextView != null) {
                                        val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                        if (photoImageView != null) {
                                            val rootView = view as LinearLayout
                                            val binding = BlindMatchMcBinding(rootView, bottomPaddingView, messageTextView, nameTextView, photoImageView)
                                            holder = ChatMcViewHolder(this, binding)
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(R.id.photo_imageview))
                                        }
                                    } else {
                                        ErrorReporter3.report(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(R.id.name_textview))
                                    }
                                } else {
                                    ErrorReporter3.report(
                                        "Missing required view with ID: " +
                                            view.resources.getResourceName(R.id.message_textview))
                                }
                            } else {
                                ErrorReporter3.report(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.bottom_padding_view))
                            }
                        } else {
                            // A "me" text row needs the reply views as well as the message, name,
                            // photo and padding views.
                            if (viewType == ChatViewType.VIEW_TYPE_CHAT_ME.value) {
                                val view = inflater.inflate(R.layout.item_blind_match_chat_me, parent, false)
                                val bottomPaddingView: View? = ViewFinder.findView(R.id.bottom_padding_view, view)
                                if (bottomPaddingView != null) {
                                    val messageTextView = ViewFinder.findView(R.id.message_textview, view) as TextView?
                                    if (messageTextView != null) {
                                        val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                        if (nameTextView != null) {
                                            val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                            if (photoImageView != null) {
                                                val replyMessageTextView = ViewFinder.findView(R.id.reply_message_textview, view) as TextView?
                                                if (replyMessageTextView != null) {
                                                    val replyModeLayout = ViewFinder.findView(R.id.reply_mode_layout, view) as LinearLayout?
                                                    if (replyModeLayout != null) {
                                                        val replyNameTextView = ViewFinder.findView(R.id.reply_name_textview, view) as TextView?
                                                        if (replyNameTextView != null) {
                                                            val rootView = view as LinearLayout
                                                            val binding = BlindMatchMeBinding(rootView, bottomPaddingView, messageTextView, nameTextView, photoImageView, replyMessageTextView, replyModeLayout, replyNameTextView)
                                                            holder = ChatMeViewHolder(this, binding)
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                    R.id.reply_name_textview))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.reply_mode_layout))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.reply_message_textview))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.photo_imageview))
                                            }
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(R.id.name_textview))
                                        }
                                    } else {
                                        ErrorReporter3.report(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(R.id.message_textview))
                                    }
                                } else {
                                    ErrorReporter3.report(
                                        "Missing required view with ID: " +
                                            view.resources.getResourceName(R.id.bottom_padding_view))
                                }
                            } else {
                                // A "me" voice row needs the play control, progress bar and time
                                // label in place of the message and reply views.
                                if (viewType == ChatViewType.VIEW_TYPE_CHAT_ME_VOICE.value) {
                                    val view = inflater.inflate(R.layout.item_blind_match_chat_me_voice, parent, false)
                                    val bottomPaddingView: View? = ViewFinder.findView(R.id.bottom_padding_view, view)
                                    if (bottomPaddingView != null) {
                                        val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                        if (nameTextView != null) {
                                            val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                            if (photoImageView != null) {
                                                val playPauseView: View? = ViewFinder.findView(R.id.play_pause_view, view)
                                                if (playPauseView != null) {
                                                    val progressBarView = ViewFinder.findView(R.id.progress_bar_view, view) as ProgressBar?
                                                    if (progressBarView != null) {
                                                        val progressTimeTextView = ViewFinder.findView(R.id.progress_time_textview, view) as TextView?
                                                        if (progressTimeTextView != null) {
                                                            val rootView = view as LinearLayout
                                                            val binding = BlindMatchMeVoiceBinding(rootView, bottomPaddingView, nameTextView, photoImageView, playPauseView, progressBarView, progressTimeTextView)
                                                            holder = ChatMeVoiceViewHolder(this, binding)
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                    R.id.progress_time_textview))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.progress_bar_view))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.play_pause_view))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.photo_imageview))
                                            }
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(R.id.name_textview))
                                        }
                                    } else {
                                        ErrorReporter3.report(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(R.id.bottom_padding_view))
                                    }
                                } else {
                                    // A "you" text row needs fourteen views in all, including the
                                    // gender icon, the translation views and the reply tap area,
                                    // and ChatYouViewHolder wraps them. Every one of them is found
                                    // by id before the binding is built.
                                    if (viewType == ChatViewType.VIEW_TYPE_CHAT_YOU.value) {
                                        val view = inflater.inflate(R.layout.item_blind_match_chat_you, parent, false)
                                        val bottomPaddingView: View? = ViewFinder.findView(R.id.bottom_padding_view, view)
                                        if (bottomPaddingView != null) {
                                            val genderImageView = ViewFinder.findView(R.id.gender_imageview, view) as ImageView?
                                            if (genderImageView != null) {
                                                val lineView: View? = ViewFinder.findView(R.id.line_view, view)
                                                if (lineView != null) {
                                                    val messageTextView = ViewFinder.findView(R.id.message_textview, view) as TextView?
                                                    if (messageTextView != null) {
                                                        val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                                        if (nameTextView != null) {
                                                            val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                                            if (photoImageView != null) {
                                                                val profileLayout = ViewFinder.findView(R.id.profile_layout, view) as FrameLayout?
                                                                if (profileLayout != null) {
                                                                    val replyMessageTextView = ViewFinder.findView(R.id.reply_message_textview, view) as TextView?
                                                                    if (replyMessageTextView != null) {
                                                                        val replyModeLayout = ViewFinder.findView(R.id.reply_mode_layout, view) as LinearLayout?
                                                                        if (replyModeLayout != null) {
                                                                            val replyNameTextView = ViewFinder.findView(R.id.reply_name_textview, view) as TextView?
                                                                            if (replyNameTextView != null) {
                                                                                val replyView: View? = ViewFinder.findView(R.id.reply_view, view)
                                                                                if (replyView != null) {
                                                                                    val transTextView = ViewFinder.findView(R.id.trans_textview, view) as TextView?
                                                                                    if (transTextView != null) {
                                                                                        val translateView: View? = ViewFinder.findView(R.id.translate_view, view)
                                                                                        if (translateView != null) {
                                                                                            val rootView = view as LinearLayout
                                                                                            val binding = BlindMatchYouBinding(rootView, bottomPaddingView, genderImageView, lineView, messageTextView, nameTextView, photoImageView, profileLayout, replyMessageTextView, replyModeLayout, replyNameTextView, replyView, transTextView, translateView)
                                                                                            holder = ChatYouViewHolder(this, binding)
                                                                                        } else {
                                                                                            ErrorReporter3.report(
                                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                    R.id.translate_view))
                                                                                        }
                                                                                    } else {
                                                                                        ErrorReporter3.report(
                                                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                R.id.trans_textview))
                                                                                    }
                                                                                } else {
                                                                                    ErrorReporter3.report(
                                                                                        "Missing required view with ID: " +
                                                                                            view.resources.getResourceName(R.id.reply_view))
                                                                                }
                                                                            } else {
                                                                                ErrorReporter3.report(
                                                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                                                        R.id.reply_name_textview))
                                                                            }
                                                                        } else {
                                                                            ErrorReporter3.report(
                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                    R.id.reply_mode_layout))
                                                                        }
                                                                    } else {
                                                                        ErrorReporter3.report(
                                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                                R.id.reply_message_textview))
                                                                    }
                                                                } else {
                                                                    ErrorReporter3.report(
                                                                        "Missing required view with ID: " +
                                                                            view.resources.getResourceName(R.id.profile_layout))
                                                                }
                                                            } else {
                                                                ErrorReporter3.report(
                                                                    "Missing required view with ID: " +
                                                                        view.resources.getResourceName(R.id.photo_imageview))
                                                            }
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(R.id.name_textview))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.message_textview))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.line_view))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.gender_imageview))
                                            }
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(R.id.bottom_padding_view))
                                        }
                                    } else {
                                        // A "you" voice row needs the gender icon and profile
                                        // layout together with the playback views.
                                        if (viewType == ChatViewType.VIEW_TYPE_CHAT_YOU_VOICE.value) {
                                            val view = inflater.inflate(R.layout.item_blind_match_chat_you_voice, parent, false)
                                            val bottomPaddingView: View? = ViewFinder.findView(R.id.bottom_padding_view, view)
                                            if (bottomPaddingView != null) {
                                                val genderImageView = ViewFinder.findView(R.id.gender_imageview, view) as ImageView?
                                                if (genderImageView != null) {
                                                    val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                                    if (nameTextView != null) {
                                                        val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                                        if (photoImageView != null) {
                                                            val playPauseView: View? = ViewFinder.findView(R.id.play_pause_view, view)
                                                            if (playPauseView != null) {
                                                                val profileLayout = ViewFinder.findView(R.id.profile_layout, view) as FrameLayout?
                                                                if (profileLayout != null) {
                                                                    val progressBarView = ViewFinder.findView(R.id.progress_bar_view, view) as ProgressBar?
                                                                    if (progressBarView != null) {
                                                                        val progressTimeTextView = ViewFinder.findView(R.id.progress_time_textview, view) as TextView?
                                                                        if (progressTimeTextView != null) {
                                                                            val rootView = view as LinearLayout
                                                                            val binding = BlindMatchYouVoiceBinding(rootView, bottomPaddingView, genderImageView, nameTextView, photoImageView, playPauseView, profileLayout, progressBarView, progressTimeTextView)
                                                                            holder = ChatYouVoiceViewHolder(this, binding)
                                                                        } else {
                                                                            ErrorReporter3.report(
                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                    R.id.progress_time_textview))
                                                                        }
                                                                    } else {
                                                                        ErrorReporter3.report(
                                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                                R.id.progress_bar_view))
                                                                    }
                                                                } else {
                                                                    ErrorReporter3.report(
                                                                        "Missing required view with ID: " +
                                                                            view.resources.getResourceName(R.id.profile_layout))
                                                                }
                                                            } else {
                                                                ErrorReporter3.report(
                                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                                        R.id.play_pause_view))
                                                            }
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(R.id.photo_imageview))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(R.id.name_textview))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " +
                                                            view.resources.getResourceName(R.id.gender_imageview))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.bottom_padding_view))
                                            }
                                        } else {
                                            // Any other view type inflates the hidden layout,
                                            // whose root is a FrameLayout and not a LinearLayout.
                                            val view = inflater.inflate(R.layout.item_blind_match_chat_hidden, parent, false)
                                            if (view != null) {
                                                val rootView = view as FrameLayout
                                                holder = PlaceholderViewHolder(rootView)
                                            } else {
                                                ErrorReporter3.report("rootView")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Type 0 is the face talk profile header. Every child id listed must be present
                // before FaceTalkProfileBinding and FaceTalkModule are created.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_face_talk_user_profile, parent, false)
                    val ageGenderTextView = ViewFinder.findView(R.id.age_gender_textview, view) as TextView?
                    if (ageGenderTextView == null) {
                        ErrorReporter3.report(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.age_gender_textview))
                    } else {
                        val chatNowLayout = ViewFinder.findView(R.id.chat_now_layout, view) as LinearLayout?
                        if (chatNowLayout == null) {
                            ErrorReporter3.report(
                                "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.chat_now_layout))
                        } else {
                            val flagImageView = ViewFinder.findView(R.id.flag_imageview, view) as ImageView?
                            if (flagImageView != null) {
                                val freeTitleTextView = ViewFinder.findView(R.id.free_title_textview, view) as TextView?
                                if (freeTitleTextView != null) {
                                    val keyword1TextView = ViewFinder.findView(R.id.keyword_1_textview, view) as TextView?
                                    if (keyword1TextView != null) {
                                        val keyword2TextView = ViewFinder.findView(R.id.keyword_2_textview, view) as TextView?
                                        if (keyword2TextView != null) {
                                            val keywordBpmLayout = ViewFinder.findView(R.id.keyword_bpm_layout, view) as LinearLayout?
                                            if (keywordBpmLayout != null) {
                                                val keywordBpmScoreTextView = ViewFinder.findView(R.id.keyword_bpm_score_textview, view) as TextView?
                                                if (keywordBpmScoreTextView != null) {
                                                    val keywordFlexboxLayout = ViewFinder.findView(R.id.keyword_flexbox_layout, view) as FlexboxLayout?
                                                    if (keywordFlexboxLayout != null) {
                                                        val keywordNewLayout = ViewFinder.findView(R.id.keyword_new_layout, view) as LinearLayout?
                                                        if (keywordNewLayout != null) {
                                                            val language0TextView = ViewFinder.findView(R.id.language0, view) as TextView?
                                                            if (language0TextView != null) {
                                                                val language1TextView = ViewFinder.findView(R.id.language1, view) as TextView?
                                                                if (language1TextView != null) {
                                                                    val nameTextView = ViewFinder.findView(R.id.name_textview, view) as TextView?
                                                                    if (nameTextView != null) {
                                                                        val nationalityTextView = ViewFinder.findView(R.id.nationality_textview, view) as TextView?
                                                                        if (nationalityTextView != null) {
                                                                            val photoCountTextView = ViewFinder.findView(R.id.photo_count_textview, view) as TextView?
                                                                            if (photoCountTextView != null) {
                                                                                val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                                                                                if (photoImageView != null) {
                                                                                    val rightTopImageView = ViewFinder.findView(R.id.right_top_imageview, view) as ImageView?
                                                                                    if (rightTopImageView != null) {
                                                                                        val rubyTitleTextView = ViewFinder.findView(R.id.ruby_title_textview, view) as TextView?
                                                                                        if (rubyTitleTextView != null) {
                                                                                            val ticketTitleTextView = ViewFinder.findView(R.id.ticket_title_textview, view) as TextView?
                                                                                            if (ticketTitleTextView != null) {
                                                                                                val vibeMeetLayout = ViewFinder.findView(R.id.vibe_meet_layout, view) as LinearLayout?
                                                                                                if (vibeMeetLayout != null) {
                                                                                                    val rootView = view as FrameLayout
                                                                                                    val binding = FaceTalkProfileBinding(rootView, ageGenderTextView, chatNowLayout, flagImageView, freeTitleTextView, keyword1TextView, keyword2TextView, keywordBpmLayout, keywordBpmScoreTextView, keywordNewLayout, language0TextView, language1TextView, nameTextView, nationalityTextView, photoCountTextView, photoImageView, rightTopImageView, rubyTitleTextView, ticketTitleTextView, vibeMeetLayout)
                                                                                                    holder = FaceTalkModule(this, binding)
                                                                                                } else {
                                                                                                    ErrorReporter3.report(
                                                                                                        "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                            R.id.vibe_meet_layout))
                                                                                                }
                                                                                            } else {
                                                                                                ErrorReporter3.report(
                                                                                                    "Missing required view with ID: " +
                                                                                                        view.resources.getResourceName(R.id.ticket_title_textview))
                                                                                            }
                                                                                        } else {
                                                                                            ErrorReporter3.report(
                                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                    R.id.ruby_title_textview))
                                                                                        }
                                                                                    } else {
                                                                                        ErrorReporter3.report(
                                                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                                                R.id.right_top_imageview))
                                                                                    }
                                                                                } else {
                                                                                    ErrorReporter3.report(
                                                                                        "Missing required view with ID: " + view.resources.getResourceName(
                                                                                            R.id.photo_imageview))
                                                                                }
                                                                            } else {
                                                                                ErrorReporter3.report(
                                                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                                                        R.id.photo_count_textview))
                                                                            }
                                                                        } else {
                                                                            ErrorReporter3.report(
                                                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                                                    R.id.nationality_textview))
                                                                        }
                                                                    } else {
                                                                        ErrorReporter3.report(
                                                                            "Missing required view with ID: " +
                                                                                view.resources.getResourceName(R.id.name_textview))
                                                                    }
                                                                } else {
                                                                    ErrorReporter3.report(
                                                                        "Missing required view with ID: " +
                                                                            view.resources.getResourceName(R.id.language1))
                                                                }
                                                            } else {
                                                                ErrorReporter3.report(
                                                                    "Missing required view with ID: " +
                                                                        view.resources.getResourceName(R.id.language0))
                                                            }
                                                        } else {
                                                            ErrorReporter3.report(
                                                                "Missing required view with ID: " +
                                                                    view.resources.getResourceName(R.id.keyword_new_layout))
                                                        }
                                                    } else {
                                                        ErrorReporter3.report(
                                                            "Missing required view with ID: " + view.resources.getResourceName(
                                                                R.id.keyword_flexbox_layout))
                                                    }
                                                } else {
                                                    ErrorReporter3.report(
                                                        "Missing required view with ID: " + view.resources.getResourceName(
                                                            R.id.keyword_bpm_score_textview))
                                                }
                                            } else {
                                                ErrorReporter3.report(
                                                    "Missing required view with ID: " + view.resources.getResourceName(
                                                        R.id.keyword_bpm_layout))
                                            }
                                        } else {
                                            ErrorReporter3.report(
                                                "Missing required view with ID: " + view.resources.getResourceName(
                                                    R.id.keyword_2_textview))
                                        }
                                    } else {
                                        ErrorReporter3.report(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(R.id.keyword_1_textview))
                                    }
                                } else {
                                    ErrorReporter3.report(
                                        "Missing required view with ID: " +
                                            view.resources.getResourceName(R.id.free_title_textview))
                                }
                            } else {
                                ErrorReporter3.report(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.flag_imageview))
                            }
                        }
                    }
                } else if (viewType == 1) {
                    val view = inflater.inflate(R.layout.item_face_talk_user_large_photo, parent, false)
                    val photoImageView = ViewFinder.findView(R.id.photo_imageview, view) as ImageView?
                    if (photoImageView != null) {
                        val rootView = view as FrameLayout
                        val binding = FaceTalkPhotoBinding(rootView, photoImageView)
                        holder = FrameViewHolder(this, binding)
                    } else {
                        ErrorReporter3.report(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.photo_imageview))
                    }
                } else {
                    // Any other mode 1 type is treated as the native ad row. That row needs an ad
                    // container inside a FrameLayout root.
                    val view = inflater.inflate(R.layout.item_face_talk_user_native_ad, parent, false)
                    val adContainer = ViewFinder.findView(R.id.ad_container, view) as FrameLayout?
                    if (adContainer != null) {
                        val rootView = view as FrameLayout
                        val binding = FaceTalkNativeAdBinding(rootView, adContainer)
                        holder = FaceTalkNativeAdViewHolder(this, binding)
                    } else {
                        ErrorReporter3.report(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.ad_container))
                    }
                }
            }
        }
        // Reaching this line with a null holder, after a missing view was reported above, throws a
        // NullPointerException here.
        return holder!!
    }

    /**
     * Both modes add the holder in the same way. The list therefore holds the rows currently
     * attached, because RecyclerView pairs each attach with a later detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holders = this.attachedHolders
        when (mode.toInt()) {
            0 -> holders.add(holder)
            else -> holders.add(holder)
        }
    }

    /**
     * remove() takes out the first entry equal to this holder, which undoes the add made when the
     * holder was attached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holders = attachedHolders
        when (mode.toInt()) {
            0 -> holders.remove(holder)
            else -> holders.remove(holder)
        }
    }
}
