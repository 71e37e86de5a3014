/*
 * Shows a new match and lets the user write a first message. onCreate parses the matched user from
 * the "user" extra's JSON and reads the room ids and blind-match flag from the other extras. The
 * send button starts disabled while MatchedMessageTextWatcher watches the message. Tapping send
 * shows loading and posts the waiting room id to open the chat room, and MatchedCallback continues
 * from the response.
 */
package com.quaranex.meeff.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.databinding.ActivityMatchedBinding
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import org.json.JSONObject
import unnamed.JsonParams
import unnamed.MatchedCallback
import unnamed.RestClient
import unnamed.MatchedMessageTextWatcher

/**
 * The match screen: both photos, and a first message to the matched user. Sending opens the chat
 * room of the waiting room ("waitingRoomId") and then sends the message into it (MatchedCallback).
 */
class MatchedActivity : BaseActivity() {
    val binding: ActivityMatchedBinding by lazy { ActivityMatchedBinding.inflate(layoutInflater) }
    var user: User? = null
    @JvmField var userId: User? = null // the matched user, as MatchedCallback reads it
    var waitingRoomId: String? = null
    @JvmField var chatRoomId: String? = null
    @JvmField var isBlindMatch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra leaves the user null, so the second photo and the name are set from
        // null; malformed JSON throws JSONException.
        val matchedUser = intent.getStringExtra("user")?.let { User(JSONObject(it)) }
        user = matchedUser
        // Both fields hold the same User object.
        userId = matchedUser
        waitingRoomId = intent.getStringExtra("waitingRoomId")
        chatRoomId = intent.getStringExtra("chatRoomId")
        isBlindMatch = intent.getBooleanExtra("isBlindMatch", false)

        binding.firstPhoto.loadUserSmallCirclePhoto(GlobalApplication.instance.dataHandler.me?.firstPhotoUrl)
        binding.secondPhoto.loadUserSmallCirclePhoto(matchedUser?.firstPhotoUrl)
        binding.nameText.text = matchedUser?.name
        binding.sendButton.isEnabled = false
        binding.messageEdit.addTextChangedListener(MatchedMessageTextWatcher(this))
        binding.closeButton.setOnClickListener { finish() }
        binding.sendButton.setOnClickListener { openChatRoom() }
    }

    /** Opens the room first; MatchedCallback sends the typed message once the room is there. */
    private fun openChatRoom() {
        showLoading()
        val params = JsonParams()
        params.put("waitingRoomId", waitingRoomId)
        RestClient.post("/chatroom/open/v2", params, MatchedCallback(this, 1), true)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard with no extra conditions; the message field's
        // window token picks the window.
        imm.hideSoftInputFromWindow(binding.messageEdit.windowToken, 0)
    }
}
