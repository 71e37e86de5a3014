/*
 * Feeds a RecyclerView in one of two modes fixed at construction: a chat-room message list, or a
 * single-choice list of string labels. In chat mode, loadChats reads the room's stored chats and
 * the current user from the application's handlers and gives each message a view type. It then
 * inserts extra rows (a load-more row, date headers, highlight-word system rows and one
 * common-interest row), replaces the backing list and restores the scroll position.
 * getItemViewType, onCreateViewHolder and onBindViewHolder turn each row's stored type into a
 * matching layout, binding and holder. The untyped fields host, items and dataSource hold
 * different objects in each mode, so every method casts them according to mode, and loadChats and
 * commonInterests work only in chat mode.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.Chat
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.Logg

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * A single adapter class serves both modes; because mode is a val set by whichever constructor
 * ran, an instance never switches between the chat list and the label list.
 */
class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 채팅 모드: 이전 아이템 수, 설정 모드: 선택된 위치
    var index = 0

    /**
     * MODE_DEFAULT for the chat list, MODE_CODEC for the label list; every overridden adapter
     * method branches on it before casting the untyped fields below.
     */
    val mode: Byte

    /**
     * Holds the ChatActivity in chat mode and the FloatArray of values in label mode; code that
     * casts it to ChatActivity throws ClassCastException in label mode.
     */
    val host: Any

    /**
     * Holds the second chat-mode constructor argument, or in label mode the label array that
     * getItemCount and onBindViewHolder read.
     */
    val items: Any

    /**
     * In chat mode this is the ArrayList of rows that loadChats clears and refills; in label mode
     * it is the player control view whose context is used to inflate rows.
     */
    val dataSource: Any

    /**
     * Chat-mode constructor; the activity becomes host, which the chat-mode paths cast back to
     * ChatActivity.
     */
    constructor(activity: ChatActivity, items: ChatActivity) : super() {
        mode = MODE_DEFAULT
        host = activity
        this.items = items
        // Starts empty, so getItemCount returns 0 until the first loadChats call fills the list.
        dataSource = ArrayList<BaseData>()
    }

    /**
     * Rebuilds every row from the handler's stored chats for the current room and then notifies
     * the list once. It does nothing while chatRoom is null. The activity's loadCompleted flag is
     * false during the rebuild and is set true again on the empty-list path and on the restore
     * path, which runs only when index is above zero. The pending-scroll path returns before
     * reaching that point.
     */
    fun loadChats() {
        val context = host as ChatActivity
        val chat = context.chatRoom

        if (chat != null) {

            // Marks a load as in progress; only the empty-list path and the restore path below set
            // it back to true.
            context.loadCompleted = false

            // 기존 아이템 수 백업
            index = (dataSource as ArrayList<*>).size

            // Chat 목록
            val chatList = GlobalApplication.instance.chatHandler.getChats(chat.getId())

            // 비어 있다면 UI 갱신 후 작업 끝내기
            if (chatList.isNullOrEmpty()) {
                // The rows already in dataSource are kept as they are; this notify only redraws
                // what is already there.
                notifyDataSetChanged()
                context.loadCompleted = true
                // Returning here skips the current-user check and all inserted rows.
                return
            }

            // 채팅 목록을 만들자!
            val tmpChatList = ArrayList<BaseData>()

            // The current user is read while holding the lock that dataHandler hands out for it,
            // so the read is ordered with other code that synchronizes on that same lock.
            val me: BaseData? = synchronized(GlobalApplication.instance.dataHandler.getMeLock()) {
                GlobalApplication.instance.dataHandler.me
            }

            // When no current user is known, the old rows stay, no notify is sent and
            // loadCompleted remains false.
            if (me != null) {

                // 더 불러올 채팅이 있다면 그 앞에 "더보기" 아이템이 필요함!
                if (GlobalApplication.instance.chatHandler.hasMoreChat(chat.getId())) {

                    // A row built from a null JSON object carries only its view type; it is added
                    // before any message row, so it lands at position 0.
                    val item = Chat(null as JSONObject?)
                    item.viewType_ = VIEW_TYPE_MORE
                    tmpChatList.add(item)
                }

                // 날짜
                var trackedDate: String? = null

                // Rows are appended in the order getChats returns them, and date headers and
                // system rows are inserted next to the message that caused them, so that order
                // decides where they appear.
                for (item in chatList) {

                    // ViewType을 구하자
                    val viewType = when (item.getCmd()) {
                        "upgrade" -> VIEW_TYPE_UPGRADED
                        "open" -> VIEW_TYPE_INTRO
                        "force_open" -> VIEW_TYPE_FORCE_OPEN
                        else -> {

                            // 채팅 내용이 Me 것인지?
                            val isMe = me.getId() == item.getWriter()?.id

                            when {
                                "photo" == item.getCmd() -> if (isMe) VIEW_TYPE_PHOTO_ME else VIEW_TYPE_PHOTO_YOU

                                // Translated text goes to the two-language layouts whether or not
                                // its cmd names another kind.
                                item.hasTranslation() -> if (isMe) VIEW_TYPE_TRANS_ME else VIEW_TYPE_TRANS_YOU

                                "blindmatch" == item.getCmd() -> VIEW_TYPE_BLIND_MATCH

                                "facetalk" == item.getCmd() -> if (isMe) VIEW_TYPE_FACE_TALK_ME else VIEW_TYPE_FACE_TALK_YOU

                                else -> if (isMe) VIEW_TYPE_TEXT_ME else VIEW_TYPE_TEXT_YOU
                            }
                        }
                    }

                    // 타입을 설정
                    item.viewType_ = viewType

                    // DATE 아이템을 넣어야 할까?
                    val date = DateUtil.getLocalizedDateString(item.written)

                    // Intro and force-open rows never get a header of their own, yet the else
                    // branch still moves trackedDate to their date, so a following message on the
                    // same day gets no header either. Example: open on day A, text on day A, text
                    // on day B yields open, text, date B, text.
                    if (item.viewType_ != VIEW_TYPE_INTRO && item.viewType_ != VIEW_TYPE_FORCE_OPEN) {

                        // A header is inserted when the local date string differs from the last
                        // tracked one, and before the first qualifying row when trackedDate is
                        // still null; upgraded rows also take part, so they can get a header.
                        if (trackedDate == null || date != trackedDate) {

                            // 날짜 DATE 아이템을 넣자
                            Logg.d(TAG, "[TYPE_DATE data] ${item.data}")

                            // The header is a synthetic chat whose JSON carries cmd "date" and the
                            // formatted date string as its message.
                            val data = JSONObject()

                            // A JSONException from putOpt is caught and ignored, and the header
                            // row is still built from whatever data holds.
                            try {

                                data.putOpt("cmd", "date")
                                data.putOpt("message", date)

                            } catch (e: JSONException) {

                            }

                            Logg.d(TAG, "[TYPE_DATE] $data")

                            // Chat Item
                            val chatItem = Chat(data)

                            // Setting the type here is what makes getItemViewType send this row to
                            // the date layout.
                            chatItem.viewType_ = VIEW_TYPE_DATE

                            // 추가
                            tmpChatList.add(chatItem)

                            // 상대 텍스트 메시지라면 카운트 증가
                            if (item.viewType_ == VIEW_TYPE_TEXT_YOU) {

                                // Counts only when the message that opens a new date group is an
                                // incoming text row; the counter lives on the activity, and this
                                // method never resets it.
                                context.incomingDateCount++
                            }

                            // 새 Track 날짜로 업데이트
                            trackedDate = date
                        }

                        // The message goes after its header, so each header sits directly above
                        // the first message of its date.
                        tmpChatList.add(item)

                    } else {

                        tmpChatList.add(item)
                        // Tracking moves to the intro's date even though no header was added for
                        // it.
                        trackedDate = date
                    }

                    // Runs for every row type, intro, photo and upgraded included, since it only
                    // reads item.message.
                    try {

                        // HighlightWord
                        val normalized = item.message.replace(" ", "").lowercase(Locale.getDefault())

                        // Words are checked in list order, and the first match ends the loop.
                        for (word in context.highlightWords) {

                            // Each word is normalized the same way as the message, with spaces
                            // removed and lowercased, so spaces and capitals do not prevent a
                            // match.
                            val normalizedWord = word.replace(" ", "").lowercase(Locale.getDefault())

                            // A word that normalizes to nothing is skipped, because it would match
                            // every message. Example: message "See You Later" and word "you l"
                            // normalize to "seeyoulater" and "youl", which matches.
                            if (normalizedWord.isNotEmpty() && normalized.contains(normalizedWord)) {

                                val chatItem = Chat(null as JSONObject?)

                                chatItem.viewType_ = VIEW_TYPE_SYSTEM_MESSAGE

                                // Appended right after the matched message, so the system row
                                // appears directly below it.
                                tmpChatList.add(chatItem)

                                // At most one system row per message, however many words match.
                                break;
                            }
                        }

                    } catch (e: Exception) {

                        // A failure only skips the highlight check for this message; the message
                        // and any header before it are already in the list.
                        e.printStackTrace()
                    }
                }

                // 나와 상대 사용자가 공통 관심사가 있다면 표시하자!
                if (commonInterests.isNotEmpty()) {

                    // Stays -1 when no anchor row exists, and then no common-interest row is
                    // added.
                    var targetIndex = -1

                    // Starting past the last element lets previous() walk from the end backwards,
                    // so the last blind-match row in the list is the one found.
                    val listIterator = tmpChatList.listIterator(tmpChatList.size)

                    // 블라인드 매치 아이템을 찾자
                    while (listIterator.hasPrevious()) {

                        val chatItem = listIterator.previous() as Chat

                        if (chatItem.viewType_ == VIEW_TYPE_BLIND_MATCH) {

                            // After previous() returns an element, nextIndex() equals that
                            // element's own index. Example: with rows [more, date, blindmatch,
                            // text], previous() returns the blind-match row and nextIndex() is 2.
                            targetIndex = listIterator.nextIndex()
                            break
                        }
                    }

                    // OPEN 나 Upgrade 아이템을 찾자
                    if (targetIndex < 0) {

                        // Only when there is no blind-match row does the last intro, force-open or
                        // upgraded row become the anchor, searched again from the end.
                        val listIterator = tmpChatList.listIterator(tmpChatList.size)

                        while (listIterator.hasPrevious()) {

                            val chatItem = listIterator.previous() as Chat

                            val viewType = chatItem.viewType_

                            when (viewType) {
                                VIEW_TYPE_INTRO, VIEW_TYPE_FORCE_OPEN, VIEW_TYPE_UPGRADED -> {
                                    targetIndex = listIterator.nextIndex()
                                    // This break leaves the enclosing while loop, not just the
                                    // when.
                                    break
                                }
                            }
                        }
                    }

                    // 위치를 찾았다면 추가하자!
                    if (targetIndex >= 0) {

                        // VIEW_TYPE_COMMON_INTEREST
                        val commonInterestChatItem = Chat(null as JSONObject?)

                        // The row goes in at targetIndex + 1, directly below the anchor and above
                        // whatever followed it. Example: an intro anchor at index 2 in [more,
                        // date, intro, text] puts the row at 3 and shifts the text row to 4.
                        commonInterestChatItem.viewType_ = VIEW_TYPE_COMMON_INTEREST

                        // 그 다음 위치에 추가!
                        tmpChatList.add(targetIndex + 1, commonInterestChatItem)
                    }
                }

                // 모든 기존 chat을 clear
                val load = dataSource as ArrayList<BaseData>

                // The same list object is cleared and refilled rather than replaced, so dataSource
                // and any holder of that reference keep seeing the current rows.
                load.clear()
                load.addAll(tmpChatList)

                // A full refresh, since rows can be added, removed or retyped anywhere in the
                // list.
                notifyDataSetChanged()

                // A pending jump to the end wins over restoring the saved position; clearing the
                // flag first makes the jump happen once per request.
                if (context.pendingScroll) {
                    context.pendingScroll = false
                    // post defers the scroll task to the view's message queue instead of running
                    // it inside this call, and the return skips the restore block along with its
                    // loadCompleted update.
                    context.viewBinding.chatListView.post(ChatScrollToEndTask(context, this))
                    return
                }

                // Restoring runs only on a reload, when the list already held rows before this
                // call; on a first load index is 0 and this block is skipped.
                if (index > 0) {
                    Logg.d(TAG, "loadScrollPosition()")

                    // -1 means no position was saved; the scroll is skipped, but the activity is
                    // still told that loading finished.
                    if (context.savedScrollPosition != -1) {
                        // savedScrollPosition counts from the end, so the new size minus it points
                        // at the same row as long as every added row went above it. Example: saved
                        // 30 and a new size of 120 scroll to position 90, shifted by the saved
                        // offset.
                        context.layoutManager.scrollToPositionWithOffset(
                            (context.chatAdapter.dataSource as ArrayList<*>).size - context.savedScrollPosition,
                            context.savedScrollOffset
                        )
                    }

                    context.onScrollPositionLoaded()
                    context.loadCompleted = true
                }
            }
        }
    }

    /**
     * Returns the row at position, or null when anything fails: an index out of range, a row that
     * is not a Chat, or label mode, where dataSource is not a list and the !! throws.
     */
    fun getItem(position: Int): Chat? {
        return try {
            (dataSource as? ArrayList<*>)!![position] as Chat
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Computed again on every read: the current user's interests that also appear in the chat
     * partner's list, in the partner's order. An entry the partner lists twice is returned twice.
     * Example: mine {music, travel} and the partner's [travel, food, travel] give [travel,
     * travel].
     */
    val commonInterests: List<String>
        get() {

            val activity = host as ChatActivity

            // Returns an empty list when no current user is known, as do the null chat-room and
            // null partner cases below.
            val userData = GlobalApplication.instance.dataHandler.me ?: return emptyList()

            val chat = activity.chatRoom

            if (chat != null) {

                val user = chat.user

                if (user != null) {

                    // 내 관심사
                    val savedUserInterest = userData.interest.toSet()

                    // UserInterest 목록을 구하자
                    val interestList = user.interest

                    val userInterestHashSet = savedUserInterest

                    // 복사 리스트 생성!
                    val commonInterestList = mutableListOf<String>()

                    // 사용자 관심사에서 겹치는 항목을 찾자
                    for (s in interestList) {

                        // userInterestHashSet 객체의 s를 포함하고 있다면?
                        if (userInterestHashSet.contains(s)) {

                            commonInterestList.add(s)
                        }
                    }

                    return commonInterestList
                }
            }

            return emptyList()
        }

    /**
     * Chat mode returns the type loadChats stored on the row; label mode has one type, which the
     * base class supplies as 0.
     */
    override fun getItemViewType(position: Int): Int {

        return when (mode) {

            MODE_DEFAULT -> {
                ((dataSource as ArrayList<*>)[position] as Chat).viewType_
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Chat mode counts the rebuilt rows, and label mode counts the labels rather than the values
     * array.
     */
    override fun getItemCount(): Int {

        return when (mode) {

            MODE_DEFAULT -> {

                (dataSource as ArrayList<*>).size
            }

            else -> {

                (items as Array<String>).size
            }
        }
    }

    /**
     * Chat mode inflates one layout per view type and checks that each required child exists
     * before wrapping the root and children in a binding and a holder. A missing child leads to
     * BindingErrors.fail with a message built from missingId. Some children are only checked for
     * presence and are not passed to the binding. Label mode always inflates the settings list
     * item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (mode) {

            MODE_DEFAULT -> {

                val activity: Activity = host as ChatActivity

                when (viewType) {
                    VIEW_TYPE_INTRO -> {
                        // attachToRoot is false because RecyclerView adds the item view itself;
                        // passing parent still lets the layout's own layout params apply.
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_open, parent, false)

                        // Starts at the first required id, so a missing date view is reported
                        // without any further assignment.
                        var missingId = R.id.date_textview
                        val dateView = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                        if (dateView != null) {
                            val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                            if (messageView != null) {
                                val binding = ChatOpenBinding(view as LinearLayout, dateView, messageView)
                                return ChatViewHolder(this, binding)
                            }
                            missingId = R.id.message_textview
                        }
                        // Reached only when a required child is missing.
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Same required children as the intro row, but with its own layout and binding
                    // class.
                    VIEW_TYPE_FORCE_OPEN -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_force_open, parent, false)

                        var missingId = R.id.date_textview
                        val dateView = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                        if (dateView != null) {
                            val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                            if (messageView != null) {
                                val binding = ChatForceOpenBinding(view as LinearLayout, dateView, messageView)
                                return ChatViewHolder(this, binding)
                            }
                            missingId = R.id.message_textview
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Date headers need only the date text view.
                    VIEW_TYPE_DATE -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_date, parent, false)

                        val dateView = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
                        if (dateView != null) {
                            val binding = ChatDateBinding(view as LinearLayout, dateView)
                            return ChatViewHolder(this, binding)
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.date_textview))
                    }

                    // Upgrade rows need only the message text view, under a FrameLayout root.
                    VIEW_TYPE_UPGRADED -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_upgrade, parent, false)

                        val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (messageView != null) {
                            val binding = ChatUpgradeBinding(view as FrameLayout, messageView)
                            return ChatViewHolder(this, binding)
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.message_textview))
                    }

                    // Children are looked up in the order message, progress bar, read, time, and
                    // the first one missing is named in the failure.
                    VIEW_TYPE_TEXT_ME -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_txt_me, parent, false)

                        var missingId = R.id.message_textview
                        val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (messageView != null) {
                            val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar?
                            if (progressBar != null) {
                                val readView = ViewFinder.findChildViewById(R.id.read_textview, view) as TextView?
                                if (readView != null) {
                                    val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                    if (timeView != null) {
                                        val binding = MergedItemBinding(view as LinearLayout, messageView, progressBar, readView, timeView, 5.toByte())
                                        return ChatViewHolder(this, binding, 0)
                                    }
                                    missingId = R.id.time_textview
                                } else {
                                    missingId = R.id.read_textview
                                }
                            } else {
                                missingId = R.id.progress_bar
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Incoming text needs the message, name, profile image and time views, looked
                    // up in that order.
                    VIEW_TYPE_TEXT_YOU -> {

                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_txt_you, parent, false)

                        var missingId = R.id.message_textview
                        val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (messageView != null) {
                            val nameView = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                            if (nameView != null) {
                                val profileView = ViewFinder.findChildViewById(R.id.profile_imageview, view) as ImageView?
                                if (profileView != null) {
                                    val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                    if (timeView != null) {
                                        val binding = MergedItemBinding(view as LinearLayout, messageView, nameView, profileView, timeView, 6.toByte())
                                        return ChatViewHolder(this, binding, 0.toShort())
                                    }
                                    missingId = R.id.time_textview
                                } else {
                                    missingId = R.id.profile_imageview
                                }
                            } else {
                                missingId = R.id.name_textview
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Outgoing photos need the photo, progress bar, read and time views.
                    VIEW_TYPE_PHOTO_ME -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_photo_me, parent, false)

                        var missingId = R.id.read_textview
                        val photoView = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                        if (photoView != null) {
                            val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar?
                            if (progressBar != null) {
                                val readView = ViewFinder.findChildViewById(R.id.read_textview, view) as TextView?
                                if (readView != null) {
                                    val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                    if (timeView != null) {
                                        val binding = MergedItemBinding(view as LinearLayout, photoView, progressBar, readView, timeView, 3.toByte())
                                        return ChatViewHolder(this, binding, 0.toByte())
                                    }
                                    missingId = R.id.time_textview
                                }
                            } else {
                                missingId = R.id.progress_bar
                            }
                        } else {
                            missingId = R.id.photo_imageview
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Incoming photos need the name, photo, profile image and time views.
                    VIEW_TYPE_PHOTO_YOU -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_photo_you, parent, false)

                        var missingId = R.id.time_textview
                        val nameView = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                        if (nameView != null) {
                            val photoView = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                            if (photoView != null) {
                                val profileView = ViewFinder.findChildViewById(R.id.profile_imageview, view) as ImageView?
                                if (profileView != null) {
                                    val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                    if (timeView != null) {
                                        val binding = MergedItemBinding(view as LinearLayout, nameView, photoView, profileView, timeView, 4.toByte())
                                        return ChatViewHolder(this, binding, '\u0000')
                                    }
                                } else {
                                    missingId = R.id.profile_imageview
                                }
                            } else {
                                missingId = R.id.photo_imageview
                            }
                        } else {
                            missingId = R.id.name_textview
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Seven children must exist: the original text and its tts view, progress,
                    // read, time, and the translated text with its tts view.
                    VIEW_TYPE_TRANS_ME -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_txt_me_trans, parent, false)

                        var missingId = R.id.message_textview
                        val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (messageView != null) {
                            val messageTtsView = ViewFinder.findChildViewById(R.id.message_tts_textview, view) as TextView?
                            if (messageTtsView != null) {
                                val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar?
                                if (progressBar != null) {
                                    val readView = ViewFinder.findChildViewById(R.id.read_textview, view) as TextView?
                                    if (readView != null) {
                                        val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                        if (timeView != null) {
                                            val transView = ViewFinder.findChildViewById(R.id.trans_textview, view) as TextView?
                                            if (transView != null) {
                                                val transTtsView = ViewFinder.findChildViewById(R.id.trans_tts_textview, view) as TextView?
                                                if (transTtsView != null) {
                                                    val binding = ChatTxtMeTransBinding(
                                                        view as LinearLayout, messageView, messageTtsView, progressBar,
                                                        readView, timeView, transView, transTtsView
                                                    )
                                                    return ChatViewHolder(this, binding)
                                                }
                                                missingId = R.id.trans_tts_textview
                                            } else {
                                                missingId = R.id.trans_textview
                                            }
                                        } else {
                                            missingId = R.id.time_textview
                                        }
                                    } else {
                                        missingId = R.id.read_textview
                                    }
                                } else {
                                    missingId = R.id.progress_bar
                                }
                            } else {
                                missingId = R.id.message_tts_textview
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    VIEW_TYPE_TRANS_YOU -> {
                        val view =
                            activity.getLayoutInflater().inflate(R.layout.item_chat_txt_you_trans, parent, false)

                        var missingId = R.id.message_textview
                        val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                        if (messageView != null) {
                            val messageTtsView = ViewFinder.findChildViewById(R.id.message_tts_textview, view) as TextView?
                            if (messageTtsView != null) {
                                // The name view has to exist, but it is not handed to the binding.
                                if ((ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?) != null) {
                                    val profileView = ViewFinder.findChildViewById(R.id.profile_imageview, view) as ImageView?
                                    if (profileView != null) {
                                        val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                        if (timeView != null) {
                                            val transView = ViewFinder.findChildViewById(R.id.trans_textview, view) as TextView?
                                            if (transView != null) {
                                                val transTtsView = ViewFinder.findChildViewById(R.id.trans_tts_textview, view) as TextView?
                                                if (transTtsView != null) {
                                                    val binding = ChatTxtYouTransBinding(
                                                        view as LinearLayout, messageView, messageTtsView, profileView,
                                                        timeView, transView, transTtsView
                                                    )
                                                    return ChatViewHolder(this, binding)
                                                }
                                                missingId = R.id.trans_tts_textview
                                            } else {
                                                missingId = R.id.trans_textview
                                            }
                                        } else {
                                            missingId = R.id.time_textview
                                        }
                                    } else {
                                        missingId = R.id.profile_imageview
                                    }
                                } else {
                                    missingId = R.id.name_textview
                                }
                            } else {
                                missingId = R.id.message_tts_textview
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Nine children are checked, and each check first writes its id into missingId
                    // so a failure reports exactly that id; only the arrow, both names and my
                    // photo go into the binding.
                    VIEW_TYPE_BLIND_MATCH -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_blind_match_intro, parent, false)

                        var missingId = R.id.content_layout
                        if ((ViewFinder.findChildViewById(R.id.content_layout, view) as ConstraintLayout?) != null) {
                            missingId = R.id.me_male_arrow_imageview
                            val arrowView = ViewFinder.findChildViewById(R.id.me_male_arrow_imageview, view) as ImageView?
                            if (arrowView != null) {
                                missingId = R.id.name_me_textview
                                val nameMeView = ViewFinder.findChildViewById(R.id.name_me_textview, view) as TextView?
                                if (nameMeView != null) {
                                    missingId = R.id.name_you_textview
                                    val nameYouView = ViewFinder.findChildViewById(R.id.name_you_textview, view) as TextView?
                                    if (nameYouView != null) {
                                        missingId = R.id.photo_me_cardview
                                        if ((ViewFinder.findChildViewById(R.id.photo_me_cardview, view) as CardView?) != null) {
                                            missingId = R.id.photo_me_imageview
                                            val photoMeView = ViewFinder.findChildViewById(R.id.photo_me_imageview, view) as ImageView?
                                            if (photoMeView != null) {
                                                missingId = R.id.photo_you_cardview
                                                if ((ViewFinder.findChildViewById(R.id.photo_you_cardview, view) as CardView?) != null) {
                                                    missingId = R.id.photo_you_imageview
                                                    if ((ViewFinder.findChildViewById(R.id.photo_you_imageview, view) as ImageView?) != null) {
                                                        missingId = R.id.title_textview
                                                        if ((ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?) != null) {
                                                            val binding = MergedItemBinding(
                                                                view as ConstraintLayout, arrowView, nameMeView, nameYouView,
                                                                photoMeView, 2.toByte()
                                                            )
                                                            return ChatViewHolder(this, binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Outgoing face-talk rows need the icon, message, progress, read and time
                    // views.
                    VIEW_TYPE_FACE_TALK_ME -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_face_talk_me, parent, false)

                        var missingId = R.id.message_textview
                        val iconView = ViewFinder.findChildViewById(R.id.icon_imageview, view) as ImageView?
                        if (iconView != null) {
                            val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                            if (messageView != null) {
                                val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar?
                                if (progressBar != null) {
                                    val readView = ViewFinder.findChildViewById(R.id.read_textview, view) as TextView?
                                    if (readView != null) {
                                        val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                        if (timeView != null) {
                                            val binding = ChatFaceTalkMeBinding(
                                                view as LinearLayout, iconView, messageView, progressBar, readView, timeView
                                            )
                                            return ChatViewHolder(this, binding)
                                        }
                                        missingId = R.id.time_textview
                                    } else {
                                        missingId = R.id.read_textview
                                    }
                                } else {
                                    missingId = R.id.progress_bar
                                }
                            }
                        } else {
                            missingId = R.id.icon_imageview
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // Incoming face-talk rows need the icon, message, name, profile and time
                    // views.
                    VIEW_TYPE_FACE_TALK_YOU -> {
                        val view =
                            activity.getLayoutInflater().inflate(R.layout.item_chat_face_talk_you, parent, false)

                        var missingId = R.id.message_textview
                        val iconView = ViewFinder.findChildViewById(R.id.icon_imageview, view) as ImageView?
                        if (iconView != null) {
                            val messageView = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                            if (messageView != null) {
                                val nameView = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                                if (nameView != null) {
                                    val profileView = ViewFinder.findChildViewById(R.id.profile_imageview, view) as ImageView?
                                    if (profileView != null) {
                                        val timeView = ViewFinder.findChildViewById(R.id.time_textview, view) as TextView?
                                        if (timeView != null) {
                                            val binding = MergedRowBinding(
                                                view as LinearLayout, iconView, messageView, nameView, profileView,
                                                timeView, 9.toByte()
                                            )
                                            return ChatViewHolder(this, binding)
                                        }
                                        missingId = R.id.time_textview
                                    } else {
                                        missingId = R.id.profile_imageview
                                    }
                                } else {
                                    missingId = R.id.name_textview
                                }
                            }
                        } else {
                            missingId = R.id.icon_imageview
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // The flexbox container is bound, while user_interest_layout only has to
                    // exist.
                    VIEW_TYPE_COMMON_INTEREST -> {
                        val view = activity.getLayoutInflater().inflate(R.layout.item_chat_common_interest, parent, false)

                        var missingId = R.id.flexbox_layout
                        val flexboxLayout = ViewFinder.findChildViewById(R.id.flexbox_layout, view) as FlexboxLayout?
                        if (flexboxLayout != null) {
                            missingId = R.id.user_interest_layout
                            if ((ViewFinder.findChildViewById(R.id.user_interest_layout, view) as LinearLayout?) != null) {
                                val binding = SingleChildBinding(view as LinearLayout, flexboxLayout, 28.toByte())
                                return ChatViewHolder(this, binding)
                            }
                        }
                        BindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }

                    // System rows get their own holder built straight from the root view, with no
                    // child lookups.
                    VIEW_TYPE_SYSTEM_MESSAGE -> {
                        val v = activity.getLayoutInflater().inflate(R.layout.item_chat_system_001, parent, false)
                        if (v != null) {
                            return ChatSystemViewHolder(v as LinearLayout, 0.toByte())
                        }
                        BindingErrors.fail("rootView")
                    }

                    // VIEW_TYPE_MORE 및 그 밖의 타입
                    else -> {
                        // Handles VIEW_TYPE_MORE and any type without its own branch, so an
                        // unknown type gets the load-more layout instead of failing.
                        val v = activity.getLayoutInflater().inflate(R.layout.item_restore_chat_more, parent, false)
                        if (v != null) {
                            val binding = RootOnlyBinding(v as FrameLayout, 13.toByte())
                            return ChatMoreViewHolder(this, binding)
                        }
                        BindingErrors.fail("rootView")
                    }
                }

                // Each branch above either returns or calls BindingErrors.fail; error() throws
                // IllegalStateException, so the method never ends without a holder even if fail
                // returns.
                error("BindingErrors.fail returned")
            }

            else -> {

                // In label mode dataSource is the player control view, and its context is used to
                // inflate the row.
                val view = LayoutInflater.from((dataSource as com.google.android.exoplayer2.ui.StyledPlayerControlView).context)
                    .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
                return SubSettingViewHolder(view)
            }
        }
    }

    /**
     * Chat mode sets a new ChatClickListener on every bind, replacing the listener a recycled view
     * had, then lets the holder bind itself by position, so every chat-mode holder must be a
     * BaseViewHolder or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (mode) {

            MODE_DEFAULT -> {

                val rowHolder = holder as BaseViewHolder

                // OnClick Listener 추가
                rowHolder.itemView.setOnClickListener(ChatClickListener(host as ChatActivity, 16.toByte()))

                // The holder looks up its own data from the position; the adapter passes nothing
                // else.
                rowHolder.onBindViewHolder(position)
            }

            else -> {

                val stringViewHolder = holder as SubSettingViewHolder
                val labels = items as Array<String>

                // Guards against positions past the label array; since getItemCount is the label
                // count, normal binds always pass.
                if (position < labels.size) {

                    stringViewHolder.textView.setText(labels[position])
                }

                // Only the row at index shows as checked; changing index does not move the mark
                // until the affected rows are bound again.
                if (position == index) {

                    stringViewHolder.itemView.setSelected(true)
                    stringViewHolder.checkView.setVisibility(View.VISIBLE)
                } else {

                    stringViewHolder.itemView.setSelected(false)
                    // INVISIBLE rather than GONE keeps the check mark's space in the layout.
                    stringViewHolder.checkView.setVisibility(View.INVISIBLE)
                }

                // The listener receives this adapter and the position as it was at bind time.
                stringViewHolder.itemView.setOnClickListener(SubSettingClickListener(this, position))
            }
        }
    }

    /**
     * Label-mode constructor: the control view goes into dataSource for its context, the labels
     * into items and the float values into host. index keeps its default 0, so the first label
     * starts out checked.
     */
    constructor(popup: com.google.android.exoplayer2.ui.StyledPlayerControlView, labels: Array<String>, values: FloatArray) : super() {

        mode = MODE_CODEC
        dataSource = popup
        items = labels
        host = values
    }

    companion object {
        /**
         * Log tag used by loadChats.
         */
        private const val TAG = "ChatActivity"

        // Adapter Mode
        private const val MODE_DEFAULT: Byte = 0
        /**
         * Only MODE_DEFAULT is tested explicitly, so any other mode value takes the label-mode
         * branches.
         */
        private const val MODE_CODEC: Byte = 1

        // Chat View Type
        const val VIEW_TYPE_INTRO = 0
        /**
         * View-type values are stored in viewType_ by loadChats and returned by getItemViewType.
         * Each must stay distinct, because RecyclerView pools recycled holders by this number and
         * onCreateViewHolder branches on it.
         */
        const val VIEW_TYPE_FORCE_OPEN = 1

        const val VIEW_TYPE_DATE = 2

        const val VIEW_TYPE_UPGRADED = 3

        const val VIEW_TYPE_TEXT_ME = 4
        const val VIEW_TYPE_TEXT_YOU = 5

        /**
         * Has no branch of its own in onCreateViewHolder; the else branch serves it.
         */
        const val VIEW_TYPE_MORE = 6

        const val VIEW_TYPE_PHOTO_ME = 7
        const val VIEW_TYPE_PHOTO_YOU = 8

        const val VIEW_TYPE_TRANS_ME = 9
        const val VIEW_TYPE_TRANS_YOU = 10

        /**
         * Also the first anchor loadChats looks for when placing the common-interest row.
         */
        const val VIEW_TYPE_BLIND_MATCH = 11

        const val VIEW_TYPE_FACE_TALK_ME = 12
        const val VIEW_TYPE_FACE_TALK_YOU = 13

        /**
         * At most one such row per load, inserted right after the anchor.
         */
        const val VIEW_TYPE_COMMON_INTEREST = 14

        /**
         * Set apart from the consecutive range 0 to 14 used by the other types.
         */
        const val VIEW_TYPE_SYSTEM_MESSAGE = 99
    }
}
