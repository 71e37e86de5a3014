/*
 * Chat screen for one room, wired to the shared chat and data handlers. Room and user listeners
 * live from onCreate to onDestroy. The per-room chat and read listeners live from onResume to
 * onPause, and they are swapped in onNewIntent when another room is opened into this same screen.
 * Every change to the list goes through chatAdapter.loadChats, and pendingScroll decides whether
 * that reload jumps to the newest chat. Taps are handed to ChatClickListener by action number, and
 * server requests go through RestClient or the chat handler.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.databinding.ActivityChatBinding
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.Chat
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.ProfileInterestData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.ChatHandler
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.TextToSpeechUtil
import org.json.JSONObject
import unnamed.ChatAdapter
import unnamed.ChatBackPressedCallback
import unnamed.ChatClickListener
import unnamed.ChatMenuClickListener
import unnamed.ChatReportCallback
import unnamed.ChatUpgradeChoice
import unnamed.JsonCallback
import unnamed.PremiumUpsellDialog
import unnamed.RestClient

/**
 * The chat screen of one room. The room comes as its JSON text ("chatRoom") or by id
 * ("chatRoomId", looked up in the chat handler, and again whenever its rooms change). The chats
 * are the chat handler's: they are queried on resume and shown by ChatAdapter whenever the handler
 * reports a change, and the newest one is marked read. Sending goes through the handler too.
 */
class ChatActivity : BaseActivity(),
    ChatHandler.OnChatRoomsChangedListener,
    ChatHandler.OnChatsChangedListener,
    ChatHandler.OnChatReadChangedListener,
    DataHandler.OnMeChangedListener {

    val viewBinding: ActivityChatBinding by lazy { ActivityChatBinding.inflate(layoutInflater) }
    /**
     * A plain Java field, so the unnamed-package listeners and adapter read and write it directly.
     */
    @JvmField var chatRoom: ChatRoom? = null
    var chatRoomId: String? = null
    lateinit var chatAdapter: ChatAdapter
    lateinit var layoutManager: LinearLayoutManager
    val handler = Handler(Looper.getMainLooper())
    /**
     * Active only between onResume and onPause.
     */
    @JvmField val textToSpeechUtil = TextToSpeechUtil()

    // ChatAdapter's state: whether the last rebuild finished, whether the next one scrolls to the
    // end, the position to restore (counted from the end, -1 for none) and the date rows of the
    // other user.
    var loadCompleted = false
    /**
     * Starts true, so the first load opens at the newest chat.
     */
    var pendingScroll = true
    var savedScrollPosition = -1
    var savedScrollOffset = 0
    var incomingDateCount = 0
    val highlightWords = ArrayList<String>()
    var scrolledToEnd = false
    var refreshRequested = false
    /**
     * Incremented on every onResume, so it is 1 during the first resume.
     */
    var resumeCount = 0

    /**
     * Set by the photo picker result; while it is non-null the preview is shown.
     */
    var selectedPhotoUri: Uri? = null
    var selection: Chat? = null
    var chatProfileInterestData: ProfileInterestData? = null
    /**
     * Follows whichever room is current and is null until a room is known.
     */
    val profileUser: User?
        get() = chatRoom?.user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        readRoom(intent)

        layoutManager = LinearLayoutManager(this)
        // Fills from the bottom, so a short conversation sits just above the input area.
        layoutManager.stackFromEnd = true
        chatAdapter = ChatAdapter(this, this)
        viewBinding.chatListView.layoutManager = layoutManager
        viewBinding.chatListView.adapter = chatAdapter

        viewBinding.headerLayout.setOnClickListener(ChatClickListener(this, 0))
        viewBinding.photoPreviewCloseView.setOnClickListener(ChatClickListener(this, 1))
        viewBinding.photoPreviewSendView.setOnClickListener(ChatClickListener(this, 2))
        viewBinding.overlayLayout.setOnClickListener(ChatClickListener(this, 3))
        viewBinding.backImageView.setOnClickListener(ChatClickListener(this, 4))
        viewBinding.menuImageView.setOnClickListener(ChatClickListener(this, 5))
        viewBinding.photoImageView.setOnClickListener(ChatClickListener(this, 6))
        viewBinding.tooltipLayout.setOnClickListener(ChatClickListener(this, 9))
        viewBinding.noticeCloseView.setOnClickListener(ChatClickListener(this, 10))
        viewBinding.noticeLayout.setOnClickListener(ChatClickListener(this, 11))
        viewBinding.sendView.setOnClickListener(ChatClickListener(this, 13))
        viewBinding.photoButton.setOnClickListener(ChatClickListener(this, 14))
        // Bound to this screen's lifecycle, so it handles Back only while the screen is started.
        onBackPressedDispatcher.addCallback(this, ChatBackPressedCallback(this))

        // Kept until onDestroy, so header and user changes arrive even while the screen is paused.
        GlobalApplication.instance.chatHandler.registerChatRoomsChangedListener(this)
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        refreshHeader()
        // No photo is picked yet, so this hides the preview.
        updatePhotoPreview()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must run before readRoom replaces chatRoomId; otherwise the old room's listeners would
        // stay registered under the old id.
        unregisterRoomListeners()
        readRoom(intent)
        // A newly opened room starts at its newest chat.
        pendingScroll = true
        registerRoomListeners()
        refreshHeader()
        chatAdapter.loadChats()
    }

    /** The room's JSON text wins; an id alone is looked up in the chat handler. */
    private fun readRoom(intent: Intent) {
        val json = intent.getStringExtra("chatRoom")
        chatRoom = if (json != null) ChatRoom(JSONObject(json)) else null
        chatRoomId = chatRoom?.id ?: intent.getStringExtra("chatRoomId")
        if (chatRoom == null && chatRoomId != null) {
            chatRoom = GlobalApplication.instance.chatHandler.getChatRoom(chatRoomId)
        }
    }

    /**
     * Registering before queryRecentChats means the reply comes back through onChatsChanged.
     * loadChats first shows what the handler already holds.
     */
    override fun onResume() {
        super.onResume()
        resumeCount++
        registerRoomListeners()
        chatAdapter.loadChats()
        // With no room id there is nothing to query.
        chatRoomId?.let { GlobalApplication.instance.chatHandler.queryRecentChats(it) }
        textToSpeechUtil.activate()
    }

    override fun onPause() {
        super.onPause()
        unregisterRoomListeners()
        textToSpeechUtil.deactivate()
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalApplication.instance.chatHandler.unregisterChatRoomsChangedListener(this)
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
    }

    private fun registerRoomListeners() {
        val id = chatRoomId ?: return
        GlobalApplication.instance.chatHandler.registerChatsChangedListener(id, this)
        GlobalApplication.instance.chatHandler.registerChatReadChangedListener(id, this)
    }

    private fun unregisterRoomListeners() {
        val id = chatRoomId ?: return
        GlobalApplication.instance.chatHandler.unregisterChatsChangedListener(id, this)
        GlobalApplication.instance.chatHandler.unregisterChatReadChangedListener(id, this)
    }

    override fun onChatsChanged(mostRecent: Boolean) {
        // Only a change to the newest end scrolls to the end; loading older chats keeps the
        // position.
        if (mostRecent) {
            pendingScroll = true
        }
        chatAdapter.loadChats()
        // Chat listeners are registered only while the screen is resumed, so the read check runs
        // only while the user can see the room.
        chatRoomId?.let { GlobalApplication.instance.chatHandler.checkRead(it) }
    }

    override fun onChatReadChanged() {
        // Read marks change only how existing rows look, so a redraw is enough and no reload is
        // needed.
        chatAdapter.notifyDataSetChanged()
    }

    /** The handler's copy of the room replaces ours once it has one. */
    override fun onChatRoomsChanged() {
        val id = chatRoomId ?: return
        GlobalApplication.instance.chatHandler.getChatRoom(id)?.let {
            chatRoom = it
            refreshHeader()
        }
    }

    override fun onMeChanged() {
        chatAdapter.notifyDataSetChanged()
    }

    private fun refreshHeader() {
        val room = chatRoom ?: return
        viewBinding.nameTextView.text = room.user.name
        // Rooms that are not premium get a dimmed photo button; it stays clickable.
        viewBinding.photoButton.alpha = if (room.isPremium) 1f else 0.5f
    }

    fun onHeaderClick() {
        openPartnerProfile()
    }

    fun openPartnerProfile() {
        val room = chatRoom ?: return
        openUserDetail(room.user, "UserActivity.Chat")
    }

    fun openStore() {
        startActivity(Intent(this, ShopActivity::class.java))
    }

    /**
     * An empty message is dropped, but text made only of spaces is sent as it is. The box is
     * cleared and pendingScroll is set before the send, so the handler's change report scrolls to
     * the new message.
     */
    fun sendMessage(message: String) {
        val room = chatRoom ?: return
        if (message.isEmpty()) {
            return
        }
        viewBinding.messageEditText.setText("")
        pendingScroll = true
        GlobalApplication.instance.chatHandler.sendMessage(room, message)
    }

    fun pickPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // The pick returns through onActivityResult under REQUEST_PICK_PHOTO.
        startActivityForResult(intent, REQUEST_PICK_PHOTO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no Uri, keeps any earlier selection.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data?.data != null) {
            selectedPhotoUri = data.data
            updatePhotoPreview()
        }
    }

    /** The preview shows while a photo is picked and not yet sent. */
    fun updatePhotoPreview() {
        val uri = selectedPhotoUri
        viewBinding.photoPreviewLayout.visibility = if (uri == null) View.GONE else View.VISIBLE
        // With a null Uri this clears the image while the layout is hidden.
        viewBinding.photoPreviewImageView.setImageURI(uri)
    }

    /** Photos and translation need a premium room; the dialog sells the upgrade. */
    fun showPremiumDialog() {
        PremiumUpsellDialog(this, true, ChatUpgradeChoice(this)).show()
    }

    /** The room's menu of reasons to report its partner. */
    fun showReportDialog() {
        val dialog = unnamed.Dialog2(unnamed.AlertDialogBuilder(this))
        // The menu listener is invoked directly, as if the menu icon had been tapped, with the
        // dialog it should use.
        ChatMenuClickListener(this, dialog).onClick(viewBinding.menuImageView)
    }

    /** Uses the user's premium chat item on this room; the upgraded room comes back. */
    fun usePremiumChat() {
        val room = chatRoom ?: return
        // Without a premium chat item nothing is sent.
        val item = GlobalApplication.instance.dataHandler.me.getPremiumChatItem() ?: return
        refreshSession()
        // reloadState runs on both outcomes. On success the returned room replaces the current
        // one, is handed to the chat handler, and redraws the header.
        RestClient.useItem(item.itemId, room.id, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                reloadState()
                rawResult?.optJSONObject("chatRoom")?.let {
                    chatRoom = ChatRoom(it)
                    GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                    refreshHeader()
                }
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                reloadState()
                // The toast shows the server's "errorMessage" text.
                Toast.makeText(this@ChatActivity, rawResult?.optString("errorMessage"), Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun sendReport(category: String, message: String?) {
        val room = chatRoom ?: return
        refreshSession()
        // The reply is handled by ChatReportCallback.
        RestClient.reportUser(category, room.user.id, message, room.id, ChatReportCallback(this))
    }

    /** ChatAdapter has restored the saved scroll position; it is used once. */
    fun onScrollPositionLoaded() {
        savedScrollPosition = -1
    }

    fun refreshSelection() {
        chatAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Must match the code checked in onActivityResult.
         */
        const val REQUEST_PICK_PHOTO = 7001
    }
}
