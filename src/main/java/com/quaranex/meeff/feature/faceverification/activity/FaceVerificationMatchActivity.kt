/*
 * Fills a ViewPager2 with recommended users and keeps the like and chat controls in step with
 * whichever page is on show. The users come from the intent or from the server, and both paths go
 * through setUsers, which replaces the adapter's items and redraws the controls. Likes and matches
 * are kept in two in-memory collections keyed by user id. updatePage reads them on every page
 * change and after every like, so the buttons follow only those two collections.
 */
package com.quaranex.meeff.feature.faceverification.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.User

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ActivityFaceVerificationMatchBinding
import unnamed.FaceMatchAdapter
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * Face verified users recommended to a face verified user, one page each: the "matchedUsers" extra
 * (a JSON array) when the caller already has them, otherwise /user/face/recommendation/v1. A like
 * answers the user on show; a like that makes a match offers the chat room.
 */
class FaceVerificationMatchActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val binding: ActivityFaceVerificationMatchBinding by lazy { ActivityFaceVerificationMatchBinding.inflate(layoutInflater) }
    lateinit var adapter: FaceMatchAdapter

    /** Ids of the users liked here, and the chat room of each like that made a match. */
    val likedUserIds = HashSet<String>()
    /**
     * Both collections live only as long as this activity instance, so a recreated screen shows
     * every user as not liked again.
     */
    val chatRooms = HashMap<String, ChatRoom>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        adapter = FaceMatchAdapter(this)
        binding.userViewPager.adapter = adapter
        // The empty configuration gives one blank tab per page, so the tab layout acts as a page
        // indicator.
        TabLayoutMediator(binding.indicator, binding.userViewPager) { _, _ -> }.attach()
        binding.userViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePage()
            }
        })

        binding.closeImageView.setOnClickListener { finish() }
        binding.likeImageView.setOnClickListener { likeCurrentUser() }
        binding.goToChatRoomTextView.setOnClickListener { openChatRoom() }
        binding.openChatImageView.setOnClickListener { openChatRoom() }

        val given = intent.getStringExtra("matchedUsers")
        if (given != null) {
            setUsers(JSONArray(given))
        } else {
            RestClient.sendGet("/user/face/recommendation/v1", null, object : JsonCallback() {
                override fun onSuccess(rawResult: JSONObject?) {
                    // A null answer, or one without the array, becomes an empty list; that leaves
                    // the pager empty and the action layout hidden.
                    setUsers(rawResult?.optJSONArray("matchedUsers") ?: JSONArray())
                }
            }, true)
        }
    }

    fun setUsers(users: JSONArray) {
        adapter.items.clear()
        for (i in 0 until users.length()) {
            adapter.items.add(User(users.getJSONObject(i)))
        }
        adapter.notifyDataSetChanged()
        // Redrawn after the swap, since the pager's current index may now point at a different
        // user or past the end of the list.
        updatePage()
    }

    /**
     * Null when the list is empty or the index is out of range, for instance index 0 before any
     * users have arrived.
     */
    fun currentUser(): User? = adapter.items.getOrNull(binding.userViewPager.currentItem) as User?

    /** Shows the like button, or the liked state and the way to the chat room, for the user on show. */
    fun updatePage() {
        val user = currentUser()
        binding.actionLayout.visibility = if (user == null) View.GONE else View.VISIBLE
        // Example: a liked user without a match shows the disabled like and no chat controls; a
        // liked user with a chat room shows both chat controls.
        val liked = user != null && likedUserIds.contains(user.id)
        binding.likeImageView.visibility = if (liked) View.GONE else View.VISIBLE
        binding.likeDisableImageView.visibility = if (liked) View.VISIBLE else View.GONE
        val matched = user != null && chatRooms.containsKey(user.id)
        binding.openChatImageView.visibility = if (matched) View.VISIBLE else View.GONE
        binding.goToChatRoomTextView.visibility = if (matched) View.VISIBLE else View.GONE
    }

    fun likeCurrentUser() {
        // The user is captured at tap time, so the answer is recorded for that user even if the
        // page changes before it arrives; an id already in the set leaves it unchanged.
        val user = currentUser() ?: return
        RestClient.answerUndoable(user.id, true, false, null, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                likedUserIds.add(user.id)
                rawResult?.optJSONObject("chatRoom")?.let { chatRooms[user.id] = ChatRoom(it) }
                updatePage()
            }
        })
    }

    /** The chat room is passed as the string form of its data (FaceVerificationClickListener's kind 1). */
    fun openChatRoom() {
        // Returns silently when there is no current user or no chat room for that user.
        val chatRoom = chatRooms[currentUser()?.id ?: return] ?: return
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("chatRoom", chatRoom.data.toString())
        startActivity(intent)
        finish()
    }
}
