/*
 * Loads the rooms once in onCreate into adapter.rooms, then redraws through showRooms, which also
 * toggles the empty text. restore buys one room back by item id. On success it updates the cached
 * user and the chat list from the response, then drops that room here. adapter.rooms is the one
 * list both paths change, and every change is followed by showRooms.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.User
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.JsonParams
import unnamed.RestClient
import unnamed.RestoreChatRoomAdapter

/**
 * The chat dashboard's "restore chat rooms" screen (ChatEntryClickListener kind 1 opens it, its
 * back button closes it: ClickListener's kind 12): the rooms the user left. A tapped room
 * (RestoreRoomClickListener, ClickListener's kind 13) offers its restore for rubies
 * (RenewalSaleDialog); a room bought back leaves this list and returns to the chats list. The first
 * commit names neither request: the list is a guessed path, the restore a ruby item
 * ("item_restore_chatroom", as the dialog's "shop_restore_chatroom_sale50" events name it).
 */
class RestoreChatRoomActivity : BaseActivity() {
    companion object {
        /** Read (and ignored) by the R8-merged ClickListener before it closes the screen. */
        @JvmField
        val STABLE = 0
    }

    lateinit var adapter: RestoreChatRoomAdapter
    private lateinit var emptyText: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restore_chat_room)
        findViewById<View>(R.id.back_imageview).setOnClickListener { finish() }
        emptyText = findViewById(R.id.empty_textview)
        adapter = RestoreChatRoomAdapter(this)
        val list = findViewById<RecyclerView>(R.id.rv)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        showLoading()
        // The request sends empty params, and its success adds to whatever adapter.rooms already
        // holds without clearing it first.
        RestClient.post("/chatroom/restore/list/v1", JsonParams(), object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                hideLoading()
                val rooms = rawResult?.optJSONArray("rooms")
                // A null result or a missing "rooms" array gives the range 0 until 0, so the loop
                // is skipped, the !! below is never reached and the empty text shows.
                for (i in 0 until (rooms?.length() ?: 0)) {
                    adapter.rooms.add(ChatRoom(rooms!!.optJSONObject(i)))
                }
                showRooms()
            }

            // On error the list keeps what it had, which is nothing after a first load, so the
            // empty text shows and no message appears.
            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                hideLoading()
                showRooms()
            }
        }, true)
    }

    /**
     * Every row is redrawn because rooms arrive in bulk or are removed by id; the empty text shows
     * exactly when no room is left.
     */
    private fun showRooms() {
        adapter.notifyDataSetChanged()
        emptyText.visibility = if (adapter.rooms.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Buys the room back (half price on sale): the rubies are spent and the room is the user's again. */
    fun restore(chatRoom: ChatRoom, discounted: Boolean) {
        // The discounted flag only picks which item id is charged; the same room id goes with
        // either.
        val itemId = if (discounted) "item_restore_chatroom_sale50" else "item_restore_chatroom"
        // Only onSuccess is overridden, so nothing in this callback changes the list when the
        // request fails.
        postAnswer(itemId, chatRoom.id, null, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                // The user and the room from the response are applied only when present, so the
                // cached profile and the chats list take the server's new state.
                rawResult?.optJSONObject("user")?.let { GlobalApplication.instance.dataHandler.setMe(User(it)) }
                rawResult?.optJSONObject("chatRoom")?.let { GlobalApplication.instance.chatHandler.appendChatRoom(ChatRoom(it)) }
                // Removal matches on id rather than on the object, so the room goes even when the
                // list holds a different instance than the one tapped.
                adapter.rooms.removeAll { it.id == chatRoom.id }
                showRooms()
            }
        })
    }
}
