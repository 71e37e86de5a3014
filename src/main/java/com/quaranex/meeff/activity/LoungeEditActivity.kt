/*
 * Shows the lounge rooms of one tab for editing. onCreate reads the view and tab modes into the
 * adapter, picks a two-column grid for the thumb view or a plain list otherwise, registers for
 * lounge changes and builds the rows once. Each lounge change rebuilds the rows on the UI thread
 * from the lounge handler. Deleting sends the selected users' ids to the server, then removes
 * those users from both handler lists and clears the selection.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.LoungeHandler
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.LoungeEditAdapter
import unnamed.RestClient

/**
 * The lounge edit screen: the likes of one tab (the "tabMode" extra: "tab_mode_like" or
 * "tab_mode_special_like") in the "viewMode" extra's form; rooms tapped are selected (at most 20,
 * counted in the title) and delete takes the selected users out of the lounge on the server and in
 * the lounge handler.
 */
class LoungeEditActivity : BaseActivity(), LoungeHandler.OnLoungeChangedListener {
    var adapter: LoungeEditAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lounge)
        val listAdapter = LoungeEditAdapter(this, this, findViewById<TextView>(R.id.actionbar_title))
        // Missing extras fall back to the thumb view and the like tab.
        listAdapter.tabModes = Pair(
            intent.getStringExtra("viewMode") ?: "view_mode_thumb",
            intent.getStringExtra("tabMode") ?: "tab_mode_like",
        )
        adapter = listAdapter
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = if (listAdapter.tabModes.first == "view_mode_thumb") GridLayoutManager(this@LoungeEditActivity, 2)
            else LinearLayoutManager(this@LoungeEditActivity)
            adapter = listAdapter
        }
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.delete_textview).setOnClickListener { deleteSelected() }
        // Paired with the removal in onDestroy, so the handler stops calling back once this screen
        // is gone.
        GlobalApplication.instance.loungeHandler.registerLoungeChangedListener(this)
        // Called directly once so the list fills from what the handler already holds, without
        // waiting for a change.
        onLoungeChanged()
    }

    override fun onDestroy() {
        GlobalApplication.instance.loungeHandler.unregisterLoungeChangedListener(this)
        super.onDestroy()
    }

    /** The rows: the tab's rooms (1 a like, 2 a VIP's like, 3 a special like), then a loading row while more remain. */
    override fun onLoungeChanged() {
        runOnUiThread {
            val listAdapter = adapter ?: return@runOnUiThread
            val handler = GlobalApplication.instance.loungeHandler
            val special = listAdapter.tabModes.second == "tab_mode_special_like"
            val rooms = ArrayList<WaitingRoom>()
            for (room in if (special) handler.getSpecialLikeRooms() else handler.getOneRooms()) {
                // Each row is a new WaitingRoom built from the room's data, so the view type is
                // set on the row object and not on the handler's room.
                val row = WaitingRoom(room.data)
                row.viewType_ = when {
                    special -> 3
                    row.getUser().hasActiveVipLabel() -> 2
                    else -> 1
                }
                rooms.add(row)
            }
            // The trailing progress row has no data, the marker id and view type 0. It is added
            // only when the handler reports more rooms for the current tab.
            if (if (special) handler.hasSpecialLikeNext() else handler.hasOneNext()) {
                val more = WaitingRoom(null)
                more.id = "VIEW_TYPE_PROGRESS"
                more.viewType_ = 0
                rooms.add(more)
            }
            listAdapter.rooms.clear()
            listAdapter.rooms.addAll(rooms)
            listAdapter.notifyDataSetChanged()
        }
    }

    private fun deleteSelected() {
        val listAdapter = adapter ?: return
        // Only the rooms in savedRooms, the selection, are deleted; an empty selection returns
        // before any request or session call.
        val users = listAdapter.savedRooms.map { it.getUser() }
        if (users.isEmpty()) return
        refreshSession()
        RestClient.removeFromLounge(ArrayList(users.map { it.id }), object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                runOnUiThread {
                    // reloadState runs on both success and error, matching the refreshSession call
                    // made before the request.
                    reloadState()
                    val handler = GlobalApplication.instance.loungeHandler
                    for (user in users) {
                        // Removing the user from both lists covers them whichever tab they were
                        // listed in.
                        handler.removeUserFromOne(user)
                        handler.removeUserFromSpecialLike(user)
                    }
                    // Selection is cleared before the count text is redrawn, so it shows zero after a delete.
                    listAdapter.savedRooms.clear()
                    listAdapter.headerView.text = String.format(getString(R.string.ids_renewal_00634), 0)
                    listAdapter.notifyDataSetChanged()
                    Toast.makeText(this@LoungeEditActivity, R.string.ids_renewal_01048, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                runOnUiThread { reloadState() }
            }
        })
    }
}
