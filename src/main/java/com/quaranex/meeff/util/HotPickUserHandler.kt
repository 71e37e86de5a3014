/*
 * Keeps an in-memory list of hot-pick users fetched from /user/explore/hotPick, plus a once-a-day
 * read marker stored in the activity's preferences. loadUsers launches the fetch on an IO scope
 * with a SupervisorJob and replaces the list with the response. It skips the fetch when four or
 * more users are already held or a load is still running. getBiddingWinnerIdAsync uses the same
 * scope to turn a callback-based today-list request into a Deferred. Both RestClient callbacks are
 * wrapped with suspendCoroutine, and on success and on error they resume with a value, never with
 * an exception.
 */
package com.quaranex.meeff.util

import android.text.format.DateUtils
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.User
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import unnamed.RestClient
import com.google.gson.JsonArray
import unnamed.JsonParams
import unnamed.JsonCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.TodayItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object HotPickUserHandler {
    /**
     * A copy-on-write list, so callers can read or iterate it while the background load replaces
     * its contents.
     */
    val users = CopyOnWriteArrayList<User>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    private var isLoading = false

    fun hasMarkedReadToday(activity: BaseActivity): Boolean {
        val prefs = activity.getPrefs()
        val lastMarkedAt = prefs.getLong("hotpickuser.markread", 0L)
        // A stored 0 means never marked. Otherwise the markAsRead timestamp counts only if it
        // falls on the current day, so the flag lapses once the day changes.
        return if (lastMarkedAt == 0L) false else DateUtils.isToday(lastMarkedAt)
    }

    fun markAsRead(activity: BaseActivity) {
        val prefs = activity.getPrefs().edit()
        prefs.putLong("hotpickuser.markread", System.currentTimeMillis()).apply()
    }

    fun clearUsers() {
        users.clear()
    }

    fun loadUsers(unexplorableUserIds: ArrayList<User>?) {
        if (hasUserToday()) return
        if (isLoading) return
        isLoading = true

        scope.launch {
            try {
                val result = fetchExploreHotPick(unexplorableUserIds)
                // An error response yields an empty list, so the held users are cleared rather
                // than kept.
                users.clear()
                users.addAll(result)
            } finally {
                // Cleared in finally, so a fetch that throws still lets the next loadUsers call
                // run.
                isLoading = false
            }
        }
    }

    /** Today's bidding winner: the first bidder of /today/list/v1 (highest bid first), or null. */
    fun getBiddingWinnerIdAsync(): Deferred<String?> = scope.async {
        // Resumes with null on an error, on a null body or when no today user is listed. For
        // example, an empty today list gives null rather than an exception.
        suspendCoroutine { continuation ->
            RestClient.getTodayList(1, object : JsonCallback() {
                override fun onSuccess(json: JSONObject?) {
                    continuation.resume(json?.let { TodayItems.todayUsers(it).firstOrNull()?.user?.id })
                }

                override fun onError(statusCode: Int, json: JSONObject?) {
                    continuation.resume(null)
                }
            })
        }
    }

    fun hasUserToday(): Boolean {
        // Four is the threshold. If a load returns three users, the next loadUsers call fetches
        // again.
        return users.size >= 4
    }

    // The request is only sent when a list of excluded users is given; without one the result is
    // empty at once, so the load ends and a later one can run.
    private suspend fun fetchExploreHotPick(unexplorableUserIds: ArrayList<User>?): List<User> = suspendCoroutine { continuation ->
        unexplorableUserIds?.let { users ->
            val responseHandler = object : JsonCallback() {
                override fun onSuccess(json: JSONObject?) {
                    val result = ArrayList<User>()
                    // A missing hotPickUsers array gives an empty result, and entries that are not
                    // JSON objects are skipped.
                    json?.optJSONArray("hotPickUsers")?.let { usersArray ->
                        for (i in 0 until usersArray.length()) {
                            usersArray.optJSONObject(i)?.let { userJson ->
                                result.add(User(userJson))
                            }
                        }
                    }
                    continuation.resume(result)
                }

                override fun onError(statusCode: Int, json: JSONObject?) {
                    continuation.resume(emptyList())
                }
            }

            val params = JsonParams()

            // The ids of the given users are sent as a JSON array. An empty input list still sends
            // the request, with an empty array.
            params.add("unexplorableUserIds", JsonArray().apply {
                users.forEach { user ->
                    add(user.id)
                }
            })

            RestClient.post("/user/explore/hotPick", params, responseHandler, true)
        } ?: continuation.resume(emptyList())
    }
}
