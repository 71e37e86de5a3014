/*
 * Routes the result of one JSON API call to the object that started it, picking the handling by a
 * numeric kind fixed at construction. The base callback calls onSuccess or onError, and each
 * switches on the same kind values. Many kinds first copy a "user" object from the response into
 * the application's shared dataHandler via setMeFromJson, then forward the response to the
 * target's own callback. Other kinds update the target's views, adapters or view models directly.
 * The target must be the runtime type its kind expects, since each branch casts it with an
 * unchecked `as`.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ScammerInfoActivity
import com.quaranex.meeff.activity.ScammerReportActivity
import com.quaranex.meeff.activity.SettingActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.activity.UnsubscribeActivity
import com.quaranex.meeff.activity.UserPopularActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.ExpiringUserRuby
import com.quaranex.meeff.model.TodayRank
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.LocaleHandler
import com.quaranex.meeff.util.Logg
import org.json.JSONArray
import org.json.JSONObject

/**
 * Target and kind are read-only, so one instance handles one request and one target. A kind whose
 * target has a different runtime type throws ClassCastException at the cast, and neither method
 * catches it around the cast.
 */
class ApiResponseDispatcher(
    val target: Any?,
    val kind: Byte
) : JsonCallback() {

    /**
     * kind is a Byte, so kind.toInt() ranges from -128 to 127. Only 0 to 27 have their own branch,
     * and every other value, negatives included, falls to the else branch.
     */
    override fun onSuccess(response: JSONObject?) {
        when (kind.toInt()) {
            // The response body is ignored here: a success only hides the loading view and
            // restarts the app.
            0 -> {
                (target as RegisterDescriptionFragment).run {
                    hideLoading()
                    restartApp()
                }
            }
            // The fragment must still be attached, because activity!! throws if it is null.
            // addToBackStack lets Back return to the email step. commitAllowingStateLoss lets the
            // replace go through even after the activity's state has been saved.
            1 -> {
                (target as RegisterEmailFragment).run {
                    hideLoading()
                    activity!!.supportFragmentManager.beginTransaction()
                        .replace(R.id.container, RegisterBasicInfoFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
            }
            // A null response is allowed here: the safe call skips the user update and null is
            // still passed on to the callback.
            2 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as EmailRecoveryCallback).onSuccess(response)
            }
            3 -> {
                // Kinds 3, 4 and 5 use response!!, so a null success response throws before the
                // callback runs. optJSONObject yields null when "user" is present but not an
                // object, and then the update is skipped.
                if (response!!.has("user")) {
                    response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                }
                (target as OptionalResponseListener?)?.onSuccess(response)
            }
            4 -> {
                if (response!!.has("user")) {
                    response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                }
                (target as UserListCallback).onSuccess(response)
            }
            5 -> {
                if (response!!.has("user")) {
                    response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                }
                (target as ResponseListener).onSuccess(response)
            }
            6 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as FilterRequestCallback).onSuccess(response)
            }
            7 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as ActionCallback).onSuccess(response)
            }
            8 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as ResponseHandler).onSuccess(response)
            }
            // Kinds 9 and 10 forward without touching the stored user, unlike kind 7, which shares
            // ActionCallback with kind 9.
            9 -> (target as ActionCallback).onSuccess(response)
            10 -> (target as SearchResultCallback).onSuccess(response)
            11 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as FeedCallback).onSuccess(response)
            }
            12 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as FilterCallback).onSuccess(response)
            }
            // Nested dispatch: the user is stored here, then the inner dispatcher runs its own
            // kind's branch, which may store the user again.
            13 -> {
                response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                (target as ApiResponseDispatcher).onSuccess(response)
            }
            14 -> {
                (target as ChatRoomListViewModel).run {
                    isLoading = false
                    // pageCount goes up on every success, before the new state is built, even when
                    // the page carries no rooms.
                    pageCount++
                    val states = chatRooms.value
                    // A missing "chatRooms" array becomes an empty JSONArray, so the state is
                    // still rebuilt. chatRooms.value must be non-null because of states!!.
                    val list = response?.optJSONArray("chatRooms") ?: JSONArray()
                    chatRooms.k(null, ChatRoomListState.withChatRooms(states!!, list, 2) )
                }
            }
            15 -> {
                (target as ExpiringRubyViewModel).run {
                    // rubies and rubyList are read before the loop, and the same list object is
                    // grown in place and handed to states.k.
                    val states = rubies
                    val list = rubyList
                    isLoading = false
                    if (response != null) {
                        if(response.has("expiringUserRubies")) {
                            val jsonArray = response.getJSONArray("expiringUserRubies")
                            if (jsonArray.length() > 0) {
                                for (j in 0 until jsonArray.length()) {
                                    val item = jsonArray.getJSONObject(j)

                                    // Each array element is re-serialised and parsed by Gson into
                                    // an ExpiringUserRuby. A malformed element throws out of the
                                    // branch, because nothing here catches it.
                                    val ruby = Gson().fromJson<ExpiringUserRuby>(item.toString(), ExpiringUserRuby::class.java)
                                    // Duplicates are dropped using ExpiringUserRuby equality. For
                                    // example, if the list already holds A and the page returns A
                                    // and B, only B is appended, giving A, B.
                                    if (!list.contains(ruby)) {
                                        list.add(ruby)
                                    }
                                }
                                // states.k is called only when the array has at least one element.
                                // An empty or missing array leaves the published state untouched.
                                states.k(list)
                            }
                        }
                        // hasMore is updated whenever a response exists, and it becomes false when
                        // the key is absent.
                        hasMore = response.optBoolean("hasMore", false)
                    }
                }
            }
            16 -> {
                (target as ScammerInfoActivity).run {
                    reloadState()
                    // The response must be non-null and carry a "words" array. Each entry is read
                    // as an object's "word" string.
                    val words = response!!.optJSONArray("words")
                    val wordList = ArrayList<String>()
                    for(i in 0 until words.length()) wordList.add(words.optJSONObject(i).optString("word"))

                    (binding.flexbox as FlexboxLayout).removeAllViews()
                    // The flexbox is cleared first, so the chips always mirror the latest word
                    // list rather than adding to it. One item_scammer_info_word view is inflated
                    // per word.
                    for(word in wordList) {
                        val view = layoutInflater.inflate(R.layout.item_scammer_info_word, null, false)
                        val textView = view.findViewById<TextView>(R.id.word_textview)
                        if (textView == null) {
                            // If the inflated layout lacks word_textview, ThrowHelper.fail is
                            // called and the loop breaks, so no later words are added.
                            ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.word_textview))
                            break
                        }
                        textView.text = word
                        (binding.flexbox as FlexboxLayout).addView(view)
                    }
                }
            }
            17 -> {
                (target as ScammerReportActivity).run {
                    reloadState()
                    try {
                        // Clears the local words and their chips before finishing. Any exception
                        // is printed and not rethrown, which skips finish().
                        words.clear()
                        (binding.flexbox as FlexboxLayout).removeAllViews()
                        finish()
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            18 -> {
                (target as SettingActivity).run {
                    reloadState()
                    refreshSettingViews()
                }
            }
            19 -> {
                (target as ShopAdapter).let {
                    val activity = it.activity as ShopActivity
                    activity.reloadState()
                    try {
                        // With an "undoableUser" in the response, a SaleDiscountDialog is built
                        // around that user, together with a DataHolder of this adapter and the
                        // byte 20. Otherwise a short toast is shown.
                        if(response!!.has("undoableUser")) {
                            val dialog = SaleDiscountDialog(
                                activity,
                                User(response.optJSONObject("undoableUser")),
                                false,
                                DataHolder(it, 20.toByte())
                            )
                            dialog.show()
                        } else {
                            Toast.makeText(activity, R.string.ids_renewal_01023, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            20 -> {
                (target as TodayBiddingViewModel).run {
                    // postValue is used, so these updates may be posted from a background thread.
                    // errorRes is set on every success, before todayRank is parsed.
                    isLoading.postValue(false)
                    errorRes.postValue(R.string.ids_renewal_01047)
                    response?.optJSONObject("todayRank")?.let { jsonObject->
                        try {
                            // A todayRank that Gson cannot parse is only printed, and the previous
                            // todayRank value stays.
                            todayRank.postValue(Gson().fromJson<TodayRank>(jsonObject.toString(), TodayRank::class.java))
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }
            21 -> {
                (target as UnsubscribeActivity).run {
                    reloadState()
                    // Starts SplashActivity with CLEAR_TOP and then finishAffinity closes every
                    // activity of this task's affinity, so the app restarts from the splash
                    // screen.
                    val intent = Intent(this, SplashActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                    startActivity(intent)
                    finishAffinity()
                }
            }
            22 -> {
                (target as UserPopularActivity).run {
                    reloadState()
                    try {
                        val localeHandler: LocaleHandler = GlobalApplication.instance.localeHandler
                        // If "data" is missing, nothing past reloadState changes. A missing
                        // "positive" array counts as empty and shows the empty layout.
                        val data = response?.optJSONObject("data")
                        data?.let {
                            val countryArray = it.optJSONArray("positive") ?: JSONArray()
                            val frames = arrayOf(binding.mostLayout1, binding.mostLayout2, binding.mostLayout3)
                            val flags = arrayOf(binding.mostFlag1, binding.mostFlag2, binding.mostFlag3)
                            val names = arrayOf(binding.mostCountry1, binding.mostCountry2, binding.mostCountry3)

                            // picks one of the six label strings for the top country
                            val randomIndex = (6.0 * Math.random()).toInt()
                            if (countryArray.length() > 0) {
                                binding.mostMainLayout.visibility = View.VISIBLE
                                // The title depends on the count: 3 or more countries use 00397,
                                // exactly 2 use 00665, and exactly 1 uses 00663.
                                binding.mostTitle.text = if (countryArray.length() > 2) getString(R.string.ids_renewal_00397)
                                else if (countryArray.length() > 1) getString(R.string.ids_renewal_00665)
                                else getString(R.string.ids_renewal_00663)

                                // There are always three slots. For example, with two country
                                // codes, slots 0 and 1 show a flag and name, and slot 2 is hidden.
                                for (i in 0 until frames.size) {
                                    if (i < countryArray.length()) {
                                        val countryCode = countryArray.getString(i)
                                        val countryName = localeHandler.getCountryName(countryCode)
                                        frames[i].visibility = View.VISIBLE
                                        flags[i].setBackgroundResource(DynamicResFinder.getFlagResource(this, countryCode))
                                        names[i].text = countryName
                                        // Only the first country fills the subtitle, formatted
                                        // into the randomly chosen label string.
                                        if (i == 0) binding.mostSubtitle.text = String.format(getString(labelResIds[randomIndex]), countryName)
                                    } else {
                                        frames[i].visibility = View.GONE
                                    }
                                }
                            } else {
                                binding.mostMainLayout.visibility = View.GONE
                            }
                            // The empty layout is the inverse of the main layout: exactly one of
                            // them is visible after a response with "data".
                            binding.emptyLayout.visibility = if (countryArray.length() > 0) View.GONE else View.VISIBLE
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            23 -> {
                (target as RecyclerUserAdapter).let {
                    val base = it.fragment
                    val list = it.users
                    // firstPage must be read before parsing, because the loop below moves the
                    // lastUpdated cursor forward.
                    val firstPage = it.lastUpdated == null

                    try {
                        base.hideLoading()

                        val newList = ArrayList<VibeMeetUser>()
                        if (response!!.has("vibemeet")) {
                            val jsonArray = response.getJSONArray("vibemeet")
                            if (jsonArray.length() > 0) {
                                for (j in 0 until jsonArray.length()) {
                                    val updated = jsonArray.getJSONObject(j).optString("updated")
                                    val item = jsonArray.getJSONObject(j).getJSONObject("user")
                                    val user = VibeMeetUser(item, updated)
                                    Logg.d(base.logTag, "user " + user.getName())
                                    // Deleted or banned users are not shown. The cursor still
                                    // moves to their "updated" value, so they are not fetched
                                    // again on the next page.
                                    if (!user.isDeleted and !user.isBanned) {
                                        // Users with an active VIP label get view type 1, all
                                        // others get 0. The footer added below uses type 3.
                                        user.viewType_ = if(user.hasActiveVipLabel()) 1 else 0
                                        newList.add(user)
                                    }
                                    it.lastUpdated = user.updated
                                }
                            }
                        }

                        // footer item
                        val user = VibeMeetUser(JSONObject(), null)
                        user.viewType_ = 3
                        newList.add(user)

                        // The adapter list is replaced as a whole by this page rather than
                        // appended to.
                        list.clear()
                        list.addAll(newList)
                        it.notifyDataSetChanged()

                        // A size of 1 or less means only the footer is present. If this was not
                        // the first page, the cursor is reset and loading restarts from the
                        // beginning; otherwise the empty progress layout is shown instead.
                        if(list.size <= 1) {
                            // For example, a later page with no visible users and a non-null
                            // cursor clears the cursor and calls loadUsers again from the start. A
                            // first page with no visible users shows the progress layout instead.
                            if(it.lastUpdated != null && !firstPage) {
                                it.lastUpdated = null
                                it.loading = false
                                it.loadUsers()
                            } else {
                                it.progressLayout.visibility = View.VISIBLE
                                it.footerLayout.visibility = View.GONE
                            }
                        }
                    } catch (e: java.lang.Exception) { e.printStackTrace() }

                    // Runs after the try block, so loading is cleared even when parsing threw.
                    it.loading = false
                }
            }
            24 -> {
                (target as VibeMeetHistoryAdapter).let {
                    val host = it.host
                    val list = it.users

                    try {
                        host.hideLoading()

                        // A null lastCreated marks the first page, so the list is cleared. Later
                        // pages are appended to what is already there.
                        if(it.lastCreated == null) {
                            list.clear()
                        }
                        // A trailing item of view type 1 is the "more" marker from the previous
                        // page. It is removed so the marker appears at most once, at the very end.
                        if (list.size > 0 && (list[list.size -1] as VibeMeetHistoryUser).viewType_ == 1) {
                            list.removeAt(list.size -1)
                        }

                        if (response!!.has("histories")) {
                            val jsonArray = response.getJSONArray("histories")
                            if (jsonArray.length() > 0) {
                                for (j in 0 until jsonArray.length()) {
                                    val created = jsonArray.getJSONObject(j).optString("created")
                                    val entryUpdated = jsonArray.getJSONObject(j).optString("entryUpdated")
                                    val item = jsonArray.getJSONObject(j).getJSONObject("user")
                                    val user = VibeMeetHistoryUser(item, created, entryUpdated)
                                    Logg.d(host.logTag, "user " + user.getName())
                                    // As with the user list, hidden users still move the
                                    // lastCreated cursor forward.
                                    if (!user.isDeleted and !user.isBanned) {
                                        user.viewType_ = 0
                                        list.add(user)
                                    }
                                    it.lastCreated = user.created
                                }
                            }
                        }

                        if(list.size > 0) {
                            // The marker is added only when the list is non-empty and the server
                            // sends hasMore as true. An empty list shows progressView instead.
                            if (response.optBoolean("hasMore")) {
                                val user = VibeMeetHistoryUser(JSONObject(), null, null)
                                user.viewType_ = 1
                                list.add(user)
                            }
                        } else {
                            it.progressView.visibility = View.VISIBLE
                        }

                        it.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) { e.printStackTrace() }

                    it.loading = false
                }
            }

            25 -> {
                (target as VoiceBloomInfoHolder).let {
                    // The whole response is parsed by Gson into VoiceBloomInfo. A null response
                    // throws at response!! before any state is set.
                    val state = Gson().fromJson(response!!.toString(), VoiceBloomInfo::class.java)
                    it.voiceBloomInfo.k(state)
                }
            }
            26 -> {
                (target as VoiceBloomSignalingHolder).let {
                    // Same pattern as kind 25, but for signaling info, and the result is handed to
                    // signalingInfo.l.
                    val state = Gson().fromJson(response!!.toString(), VoiceBloomSignalingInfo::class.java)
                    it.signalingInfo.l(state)
                }

            }
            27 -> {
                (target as VoiceBloomMainFragment).run {
                    hideLoading()
                    // Success only hides loading and shows a long toast. The response body is not
                    // read.
                    Toast.makeText(activity, R.string.ids_renewal_01012, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                (target as VoiceBloomInfoReceiver).let {
                    // Any kind without its own branch lands here, so its target must be a
                    // VoiceBloomInfoReceiver. Unlike kind 25, the parsed info is posted with
                    // postValue.
                    val state = Gson().fromJson(response!!.toString(), VoiceBloomInfo::class.java)
                    it.voiceBloomInfo.postValue(state)
                }
            }
        } // when
    }

    /**
     * errorCode is the numeric code from the base callback. The branches also read the string
     * fields "errorCode" and "errorMessage" from the response when they need them.
     */
    override fun onError(errorCode: Int, response: JSONObject?) {
        when (kind.toInt()) {
            // With a null response only hideLoading runs. Two string codes open a verification
            // dialog, and any other code, or an exception while choosing, restarts the app.
            0 -> {
                (target as RegisterDescriptionFragment).run {
                    hideLoading()
                    if (response != null) {
                        try {
                            when (response.optString("errorCode")) {
                                "EmailVerificationRequired" -> showEmailVerificationDialog()
                                "PhoneVerificationRequired" -> showPhoneVerificationDialog()
                                else -> restartApp()
                            }
                        } catch (e: java.lang.Exception) { restartApp() }
                    }
                }
            }
            1 -> {
                (target as RegisterEmailFragment).run {
                    hideLoading()
                    try {
                        // A null response throws inside the try, and the exception is printed, so
                        // no toast appears.
                        Toast.makeText(activity, response!!.optString("errorMessage"), Toast.LENGTH_SHORT).show()
                    } catch (e: java.lang.Exception) { e.printStackTrace() }
                }
            }
            2 -> {
                // Only kinds 2 and 5 store the user on failure, and both need a non-null response.
                // The other forwarding kinds pass the error on unchanged.
                if (response!!.has("user")) {
                    response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                }
                (target as EmailRecoveryCallback).onError(errorCode, response)
            }
            3 -> {
                (target as OptionalResponseListener?)?.onError(errorCode, response)
            }
            4 -> {
                (target as UserListCallback).onError(errorCode, response)
            }
            5 -> {
                if (response!!.has("user")) {
                    response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
                }
                (target as ResponseListener).onError(errorCode, response)
            }
            6 -> {
                (target as FilterRequestCallback).onError(errorCode, response)
            }
            7 -> {
                (target as ActionCallback).onError(errorCode, response)
            }
            8 -> {
                (target as ResponseHandler).onError(errorCode, response)
            }
            9 -> (target as ActionCallback).onError(errorCode, response)
            10 -> (target as SearchResultCallback).onError(errorCode, response)
            11 -> {
                (target as FeedCallback).onError(errorCode, response)
            }
            12 -> {
                (target as FilterCallback).onError(errorCode, response)
            }
            13 -> {
                (target as ApiResponseDispatcher).onError(errorCode, response)
            }
            14 -> {
                (target as ChatRoomListViewModel).run {
                    // Unlike success, pageCount is not changed. The state becomes an empty room
                    // list carrying the server's message, or "" when there is no response.
                    this.isLoading = false
                    val states = this.chatRooms
                    val chatRooms = JSONArray()
                    val newList = ChatRoomListState(chatRooms, response?.optString("errorMessage") ?: "")
                    states.k(null, newList )
                }
            }
            15 -> {
                (target as ExpiringRubyViewModel).run {
                    // Only the loading flag is reset. The ruby list and hasMore keep their earlier
                    // values.
                    isLoading = false
                }
            }
            16 -> {
                (target as ScammerInfoActivity).run {
                    reloadState()
                }
            }
            17 -> {
                (target as ScammerReportActivity).run {
                    reloadState()
                }
            }
            18 -> {
                (target as SettingActivity).run {
                    reloadState()
                    refreshSettingViews()
                }
            }
            19 -> {
                (target as ShopAdapter).let {
                    val activity = it.activity as ShopActivity
                    activity.reloadState()
                }
            }
            20 -> {
                (target as TodayBiddingViewModel).run {
                    isLoading.postValue(false)
                    // Only HTTP-style code 409 sets a new errorRes. Other codes leave whatever
                    // errorRes held before.
                    if(errorCode == 409) {
                        errorRes.postValue(R.string.ids_renewal_01046)
                    }
                }
            }
            21 -> {
                (target as UnsubscribeActivity).run {
                    reloadState()
                    // Shows the server's message. The activity stays open, unlike the success
                    // path.
                    Toast.makeText(this, response?.optString("errorMessage"), Toast.LENGTH_LONG).show()
                }
            }
            22 -> {
                (target as UserPopularActivity).run {
                    reloadState()
                }
            }
            23 -> {
                (target as RecyclerUserAdapter).run {
                    val base = fragment
                    base.hideLoading()
                    // hideLoading and loading = false run before response!!, so a null response
                    // still clears the loading state before it throws.
                    loading = false

                    // "MustBeEnabled" shows a toast and calls onActionOption(null) on the host,
                    // which must be a VibeMeetActivity.
                    if ("MustBeEnabled" == response!!.optString("errorCode")) {
                        Toast.makeText(base.activity, R.string.ids_vibe_meet_00076, Toast.LENGTH_SHORT).show()
                        (base.activity as VibeMeetActivity).onActionOption(null)
                    } else if(users.size == 0) {
                        // For an empty list this is the reverse of the success case: the progress
                        // layout is hidden and the footer layout is shown.
                        progressLayout.visibility = View.GONE
                        footerLayout.visibility = View.VISIBLE
                    }
                }
            }
            24 -> {
                (target as VibeMeetHistoryAdapter).run {
                    host.hideLoading()
                    // Only loading is reset. The history list and its "more" marker are left as
                    // they were.
                    loading = false
                }
            }
            25 -> {
                (target as VoiceBloomInfoHolder).let {
                    // Failures are passed to ReportHelper with the label "voiceBloomInfo" and the
                    // holder's apiFailEvent.
                    ReportHelper.reportApiFailure("voiceBloomInfo", errorCode, response, it.apiFailEvent)
                }
            }
            26 -> {
                (target as VoiceBloomSignalingHolder).let {
                    // The failure event is built here with the label "voiceBloomRoomInfo" and
                    // handed to apiFailEvent.l.
                    ApiFailEventData("voiceBloomRoomInfo", errorCode, response).run {
                        it.apiFailEvent.l(this)
                    }
                }
            }
            27 -> {
                (target as VoiceBloomMainFragment).run {
                    hideLoading()

                    // This local errorCode is a string from the response and shadows the numeric
                    // parameter of the same name.
                    val errorCode = response?.optString("errorCode")
                    val errorMessage = response?.optString("errorMessage")

                    // A duplicate report shows a local string and anything else shows the
                    // server's message.
                    Toast.makeText(activity,
                        if(errorCode?.contains("DUPLICATED_REPORT") == true) getString(R.string.ids_renewal_01049) else errorMessage,
                        Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                (target as VoiceBloomInfoReceiver).let {
                    // The fallback error path reports with the same "voiceBloomInfo" label as kind
                    // 25.
                    ReportHelper.reportApiFailure("voiceBloomInfo", errorCode, response, it.apiFailEvent)
                }
            }
        } // when
    }
}
