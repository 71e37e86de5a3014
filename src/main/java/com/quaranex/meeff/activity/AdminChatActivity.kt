/*
 * Shows one room that the user can only read, kept in step with the shared chat and data handlers.
 * Room and user listeners stay registered from onCreate to onDestroy, while the per-room chat and
 * read listeners are registered only between onResume and onPause. Each handler callback posts its
 * UI work through runOnUiThread, so that work runs on the main thread whichever thread calls it.
 * The scroll listener keeps pendingPosition and pendingOffset current, so a rebuild can put the
 * list back where the user left it.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.databinding.ActivityAdminChatBinding
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.util.ChatHandler
import com.quaranex.meeff.util.DataHandler
import org.json.JSONObject
import unnamed.AdminChatAdapter
import unnamed.AdminChatAlarmClickListener
import unnamed.AdminChatClickListener
import unnamed.AdminChatRebuildTask
import unnamed.AdminChatRefreshTask

/**
 * The read-only room of the service's messages to the user (warnings, feedback, notices). The room
 * comes as its JSON text ("chatRoom") or by id ("chatRoomId"); its chats are the chat handler's,
 * rebuilt into AdminChatAdapter rows by AdminChatRebuildTask whenever the handler reports a change.
 */
class AdminChatActivity : BaseActivity(),
    ChatHandler.OnChatRoomsChangedListener,
    ChatHandler.OnChatsChangedListener,
    ChatHandler.OnChatReadChangedListener,
    DataHandler.OnMeChangedListener {

    val binding: ActivityAdminChatBinding by lazy { ActivityAdminChatBinding.inflate(layoutInflater) }
    /**
     * Held while onChatRoomsChanged swaps in the handler's copy of the room.
     */
    val lock = Any()
    val chatLock = Any()
    var chatRoom: ChatRoom? = null
    var chatRoomId: String? = null
    /**
     * A plain Java field, so the listener and task classes of the unnamed package read it
     * directly.
     */
    @JvmField var chatAdapter: AdminChatAdapter? = null
    /**
     * Set in onCreate before the scroll listener is added, so updateScrollState always finds it
     * initialised.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    // Paging and scrolling state of the rebuild: more chats may be asked for, the next rebuild
    // scrolls to the end, the position to restore (rows from the end, -1 for none) and its offset.
    var canLoadMore = false
    var needsScroll = true
    var scrolledToEnd = false
    /**
     * Counting from the end keeps the value pointing at the same row when older chats are added at
     * the front. For example, with 50 chats and row 20 first on screen it is 30.
     */
    var pendingPosition = -1
    var pendingOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        readRoom(intent)
        linearLayoutManager = LinearLayoutManager(this)
        // Fills from the bottom, so a room with few chats shows them against the bottom edge.
        linearLayoutManager.stackFromEnd = true
        val adapter = AdminChatAdapter(this, this)
        chatAdapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollState()
            }
        })
        binding.backImageView.setOnClickListener(AdminChatClickListener(this, 0))
        binding.faqTextView.setOnClickListener(AdminChatClickListener(this, 1))
        // Removed only in onDestroy, so room and user changes are still followed while the screen
        // is paused.
        GlobalApplication.instance.chatHandler.registerChatRoomsChangedListener(this)
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        refreshUi()
    }

    /**
     * The room's JSON text takes precedence and an id alone is looked up in the handler. With
     * neither extra, both fields stay null and the per-room work in onResume and onPause is
     * skipped. Malformed JSON makes JSONObject throw here.
     */
    private fun readRoom(intent: Intent) {
        val json = intent.getStringExtra("chatRoom")
        chatRoom = if (json != null) ChatRoom(JSONObject(json)) else null
        chatRoomId = chatRoom?.id ?: intent.getStringExtra("chatRoomId")
        if (chatRoom == null && chatRoomId != null) {
            chatRoom = GlobalApplication.instance.chatHandler.getChatRoom(chatRoomId)
        }
    }

    override fun onResume() {
        super.onResume()
        val id = chatRoomId ?: return
        // The listeners are registered before queryRecentChats, so the answer to that query comes
        // back through onChatsChanged and is not missed.
        GlobalApplication.instance.chatHandler.registerChatsChangedListener(id, this)
        GlobalApplication.instance.chatHandler.registerChatReadChangedListener(id, this)
        // The list is rebuilt at once from the chats the handler already holds, before any newer
        // ones arrive.
        AdminChatRebuildTask(this, true).run()
        GlobalApplication.instance.chatHandler.queryRecentChats(id)
    }

    override fun onPause() {
        super.onPause()
        val id = chatRoomId ?: return
        GlobalApplication.instance.chatHandler.unregisterChatsChangedListener(id, this)
        GlobalApplication.instance.chatHandler.unregisterChatReadChangedListener(id, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalApplication.instance.chatHandler.unregisterChatRoomsChangedListener(this)
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
    }

    override fun onChatsChanged(mostRecent: Boolean) {
        // mostRecent is passed unchanged to the rebuild task.
        runOnUiThread(AdminChatRebuildTask(this, mostRecent))
    }

    override fun onChatReadChanged() {
        runOnUiThread(AdminChatRefreshTask(this, 0))
    }

    override fun onChatRoomsChanged() {
        val id = chatRoomId ?: return
        // If the handler no longer has the room, the previous chatRoom is kept.
        synchronized(lock) {
            GlobalApplication.instance.chatHandler.getChatRoom(id)?.let { chatRoom = it }
        }
        runOnUiThread { refreshUi() }
    }

    override fun onMeChanged() {
        runOnUiThread(AdminChatRefreshTask(this, 1))
    }

    /** Remembers where the list stands, counted from its end, for the next rebuild to restore. */
    fun updateScrollState() {
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val adapter = chatAdapter ?: return
        // No row is laid out, for example on an empty list, so the last saved position stands.
        if (first == RecyclerView.NO_POSITION) {
            return
        }
        // Example: 40 chats with row 15 first on screen gives 25; an offset of -12 means that
        // row's top is 12 px above the list's top.
        pendingPosition = adapter.chats.size - first
        pendingOffset = linearLayoutManager.findViewByPosition(first)?.top ?: 0
    }

    /** The header follows the room: its alarm toggle shows and flips the user's alarm setting. */
    fun refreshUi() {
        val room = chatRoom ?: return
        // Nothing happens until both the room and the signed-in user are known.
        val me = GlobalApplication.instance.dataHandler.me ?: return
        binding.alarmImageView.isSelected = room.isAlarmOn(me)
        // The listener is made again on each refresh, so it always holds the current room and
        // user.
        binding.alarmImageView.setOnClickListener(AdminChatAlarmClickListener(this, room, me))
    }
}
