/*
 * Routes a JSON network response to one of seven handler pairs, chosen by the kind byte given at
 * construction, casting target to the type that branch expects. refreshRequested is passed through
 * with a different meaning per branch: rematch flag, alarm state, call-offer flag, server-sync
 * flag or refresh flag. Success handlers update screens, an adapter or view models, while most
 * error handlers reset loading flags or report the failure. Kinds 4 and 5 hand the raw body to a
 * coroutine on the view model's scope instead of parsing it here.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchData
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.RubyHistoryData
import org.json.JSONObject
import unnamed.PageLoadCoroutine.pageLoadCoroutine
import unnamed.RubyHistorySuspendBlock.loadRubyHistory

/**
 * kind 0 is the timetable load, 1 the chat room alarm, 2 the face-talk reject, 3 the ruby history
 * adapter, and 4 and 5 the view-model loads; any other value takes the chat-now path. target must
 * be of the type its branch casts to, or the cast throws ClassCastException.
 */
class BlindMatchResponseHandler(
    val kind: Byte,
    val target: Any,
    val refreshRequested: Boolean
) : JsonCallback() {

    /**
     * The same kind picks the matching method in onSuccess and onError, so a new kind needs a
     * branch in both when blocks.
     */
    override fun onSuccess(json: JSONObject?) {
        when(kind) {
            0.toByte() -> onSuccessBlindMatchTimetableLoad(json, target as BlindMatchViewModel, refreshRequested)
            1.toByte() -> onSuccessChatRoomExtension(json, target as ChatActivity, refreshRequested)
            2.toByte() -> onSuccessReject(json, target as FaceTalkActivity, refreshRequested)
            3.toByte() -> onSuccessLoad(json, target as RubyHistoryAdapter, refreshRequested)
            4.toByte() -> onSuccessLoad(json, target as TodayBiddingViewModel, refreshRequested)
            5.toByte() -> onSuccessLoad(json, target as ListLoaderViewModel, refreshRequested)
            else -> onSuccessExtendChat(json, target as UserDetailActivity, refreshRequested)
        }
    }

    override fun onError(errorCode: Int, json: JSONObject?) {
        when(kind) {
            0.toByte() -> onErrorBlindMatchTimetableLoad(errorCode, json, target as BlindMatchViewModel, refreshRequested)
            1.toByte() -> onErrorChatRoomExtension(errorCode, json, target as ChatActivity, refreshRequested)
            2.toByte() -> onErrorReject(errorCode, json, target as FaceTalkActivity, refreshRequested)
            3.toByte() -> onErrorLoad(errorCode, json, target as RubyHistoryAdapter, refreshRequested)
            4.toByte() -> onErrorLoad(errorCode, json, target as TodayBiddingViewModel, refreshRequested)
            5.toByte() -> onErrorLoad(errorCode, json, target as ListLoaderViewModel, refreshRequested)
            else -> onErrorExtendChat(errorCode, json, target as UserDetailActivity, refreshRequested)
        }
    }

    /**
     * With a body, logs an analytics event chosen by mode (the two Lounge modes only when
     * isRematch is true), registers the returned room with the global chat handler and opens the
     * chat screen with the room data as a string extra. The detail screen closes in every case,
     * even when json is null.
     */
    private fun onSuccessExtendChat(json: JSONObject?, activity: UserDetailActivity, isRematch: Boolean) {
        if (json != null) {
            if (activity.mode == "UserActivity.VoiceBloom") {
                activity.logAnalyticsEvent(Bundle(), "vb_chatnow")
            } else if (activity.mode == "UserActivity.Explore") {
                activity.logAnalyticsEvent(Bundle(), "swipe_detail_chatnow_purchase")
            } else if (activity.mode == "UserActivity.LoungeBoth" && isRematch) {
                activity.logAnalyticsEvent(Bundle(), "chat_match_expired_chatnow_purchase")
            } else if (activity.mode == "UserActivity.LoungeOne" && isRematch) {
                activity.logAnalyticsEvent(Bundle(), "chat_like_expired_chatnow_purchase")
            }
            val chatRoom = ChatRoom(json.optJSONObject("chatRoom"))
            GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("chatRoom", chatRoom.data.toString())
            activity.startActivity(intent)
        }
        activity.closeWithAnimation()
    }

    /**
     * Here the boolean is the new alarm state: it is stored for the room and picks which of two
     * toast strings to show. The body is ignored, and activity.chatRoom must be non-null or the !!
     * throws.
     */
    private fun onSuccessChatRoomExtension(json: JSONObject?, activity: ChatActivity, isAlarmActivated: Boolean) {
        activity.reloadState()
        GlobalApplication.instance.chatHandler.setChatRoomAlarm(activity.chatRoom!!.id, isAlarmActivated)
        Toast.makeText(activity, if(isAlarmActivated) R.string.ids_renewal_01003 else R.string.ids_renewal_01004, Toast.LENGTH_SHORT).show()
    }

    /**
     * Disconnects with the reason "reject", passing a FaceTalkRematchTask that carries
     * fromCallOffer.
     */
    private fun onSuccessReject(json: JSONObject?, activity: FaceTalkActivity, fromCallOffer: Boolean) {
        activity.reloadState()
        activity.disconnectCall("reject", FaceTalkRematchTask(activity, fromCallOffer))
    }

    /**
     * A missing "timetable" array posts a fail event with code 500 when syncServer is true and 499
     * otherwise. A null body or any exception while parsing falls through to a report with code
     * 500.
     */
    private fun onSuccessBlindMatchTimetableLoad(
        json: JSONObject?,
        holder: BlindMatchViewModel,
        syncServer: Boolean
    ) {
        if (json != null) {
            try {
                val optJSONArray = json.optJSONArray("timetable")
                if(optJSONArray == null) {
                    holder.failEvent.postValue(ApiFailEventData("blindmatchInfo", if (syncServer) 500 else 499, null))
                    return
                }

                val arrayList = ArrayList<Long>()
                val length: Int = optJSONArray.length()
                for (i in 0 until length) {
                    // Entries are read as strings and parsed, so "42" becomes 42L; a non-numeric
                    // entry throws NumberFormatException, which the catch below handles.
                    val str = optJSONArray.getString(i) as String
                    arrayList.add(str.toLong())
                }

                // postValue lets this callback run off the main thread; the return skips the
                // failure report below.
                holder.blindMatchData.postValue(BlindMatchData(arrayList))
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // a missing body or a parse failure is reported as a server error
        ReportHelper.reportApiFailure("blindmatchInfo", 500, null, holder.failEvent)
    }

    /**
     * Rebuilds the displayed items from the adapter's accumulated loadedItems, so paged loads add
     * up. Positive amounts get view type 1 and all others type 2. A type-3 row goes at the end
     * when hasMore is true, and a type-0 row goes at the front whenever anything is listed.
     * Example: on a refresh with amounts 5 and -3 and hasMore true, items become types [0, 1, 2,
     * 3].
     */
    private fun onSuccessLoad(json: JSONObject?, adapter: RubyHistoryAdapter, refresh: Boolean) {
        val rubyHistoryList = adapter.loadedItems
        val data = adapter.items

        try {
            data.clear()

            // A null body throws here into the catch, leaving items cleared, loading unchanged and
            // the adapter not notified.
            if (json!!.has("history")) {
                val jsonArray = json.optJSONArray("history")
                // An empty array leaves loadedItems as it was, so earlier pages are still shown by
                // the addAll below.
                if (jsonArray.length() > 0) {
                    if (refresh) {
                        rubyHistoryList.clear()
                    }
                    var i = 0
                    val length = jsonArray.length()
                    while (i < length) {
                        val item = jsonArray.optJSONObject(i)
                        if (item != null) {
                            val rubyHistoryData = Gson().fromJson(item.toString(), RubyHistoryData::class.java)
                            rubyHistoryData.viewType = if (rubyHistoryData.amount > 0) 1 else 2
                            rubyHistoryList.add(rubyHistoryData)
                        }
                        i++
                    }
                    if (json.optBoolean("hasMore", false)) {
                        data.add(RubyHistoryData(3))
                    }
                }
                // Inserting at index 0 puts the accumulated entries ahead of the hasMore row added
                // above.
                data.addAll(0, rubyHistoryList)
            }

            if (data.size > 0) {
                data.add(0, RubyHistoryData(0))
            }

            adapter.loading = false
            // The summary text shows only when the list is empty.
            adapter.summaryTextView.setVisibility(if (data.size > 0) View.GONE else View.VISIBLE)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSuccessLoad(json: JSONObject?, viewModel: TodayBiddingViewModel, refresh: Boolean) {
        // Parsing happens in pageLoadCoroutine on the view model's scope, not in this callback.
        CoroutineLauncher.launch(NavigationHelper.scopeOf(viewModel), null, null, { viewModel.pageLoadCoroutine(json, refresh) }, 3)
    }

    private fun onSuccessLoad(json: JSONObject?, viewModel: ListLoaderViewModel, refresh: Boolean) {
        // Parsing happens in loadRubyHistory on the view model's scope, not in this callback.
        CoroutineLauncher.launch(NavigationHelper.scopeOf(viewModel), null, null, { loadRubyHistory(json, viewModel, refresh) }, 3)
    }

    private fun onErrorExtendChat(errorCode: Int, json: JSONObject?, activity: UserDetailActivity, fromCallOffer: Boolean) {
    }

    private fun onErrorChatRoomExtension(errorCode: Int, json: JSONObject?, activity: ChatActivity, fromCallOffer: Boolean) {
        activity.reloadState()
        // optString gives an empty string when the body has no "errorMessage" key.
        Toast.makeText(activity, json?.optString("errorMessage"), Toast.LENGTH_SHORT).show()
    }

    private fun onErrorReject(errorCode: Int, json: JSONObject?, activity: FaceTalkActivity, fromCallOffer: Boolean) {
        // A failed reject leaves the call screen through the back dispatcher instead of
        // disconnecting.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Unlike the success path, this passes the server's own error code and body on.
     */
    private fun onErrorBlindMatchTimetableLoad(errorCode: Int, json: JSONObject?, holder: BlindMatchViewModel, fromCallOffer: Boolean) {
        ReportHelper.reportApiFailure("blindmatchInfo", errorCode, json, holder.failEvent)
    }

    private fun onErrorLoad(errorCode: Int, json: JSONObject?, adapter: RubyHistoryAdapter, fromCallOffer: Boolean) {}

    private fun onErrorLoad(errorCode: Int, json: JSONObject?, viewModel: TodayBiddingViewModel, fromCallOffer: Boolean) {
        // Only the loading flag is reset, and no failure event is posted.
        viewModel.isLoading.postValue(false)
    }

    private fun onErrorLoad(errorCode: Int, json: JSONObject?, viewModel: ListLoaderViewModel, fromCallOffer: Boolean) {
        viewModel.loadingState.value = false
    }
}
