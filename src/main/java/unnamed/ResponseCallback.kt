/*
 * A single JSON-response callback that holds many unrelated request handlers, choosing one from
 * the kind byte given at construction. Its three untyped slots, text, owner and host, carry each
 * handler's context, and each branch casts them to the types it expects. A callback built with
 * objects of the wrong types for its kind therefore hits a failed cast only when the response
 * arrives. onSuccess and onError switch on the same kind: success branches update preferences,
 * dialogs, chat rooms, profile data, uploads or the visitor list. Most error branches clear the
 * host's loading state and show a toast, while kinds 0, 1, 4 and 12 ignore errors entirely.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.DirectLoginActivity
import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.UploadImageData
import com.quaranex.meeff.model.UploadImageInfo
import com.quaranex.meeff.model.UploadVoiceData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.model.Visitor
import com.quaranex.meeff.util.AuthHandler
import com.quaranex.meeff.util.ChatHandler

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class ResponseCallback : JsonCallback {
    /** Selects which of the request handlers below this callback runs. */
    @JvmField
    val kind: Byte
    /**
     * Depending on kind, text holds a string such as a user id, quota key, message, room id or
     * file path, or, for kind 6, a MyPageNavigator. Its meaning is fixed only per branch.
     */
    @JvmField
    val text: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val host: Any?

    private fun handleRetry(i: Int, jSONObject: JSONObject?) {
    }

    private fun handleFallback(i: Int, jSONObject: JSONObject?) {
    }

    private fun handleResponse(i: Int, jSONObject: JSONObject?) {
    }

    private fun handleErrorCode(i: Int, jSONObject: JSONObject?) {
    }

    /**
     * Builds the kind 5 callback. text carries the id and owner the token that the kind 5 branch
     * reads back as uid and data for the "apple" provider, and the activity goes in host.
     */
    constructor(host: LoginBranchActivity?, text: String?, owner: String?) : super() {
        this.kind = 5.toByte()
        this.text = text
        this.owner = owner
        this.host = host
    }

    /**
     * This overload and the next two store the kind as given and differ only in parameter order.
     * They let call sites pass the same three slots in different positions.
     */
    constructor(owner: Any?, host: Any?, text: String?, kind: Byte) : super() {
        this.kind = kind
        this.owner = owner
        this.host = host
        this.text = text
    }

    constructor(text: String?, owner: Any?, host: Any?, kind: Byte) : super() {
        this.kind = kind
        this.text = text
        this.owner = owner
        this.host = host
    }

    /**
     * This is the only overload whose text parameter is not a String. Kind 6 needs it because its
     * branch casts text to MyPageNavigator.
     */
    constructor(owner: Any?, text: Any?, host: Any?, kind: Byte) : super() {
        this.kind = kind
        this.owner = owner
        this.text = text
        this.host = host
    }

    /**
     * result may be null. Each branch decides for itself whether to check it, and several branches
     * only act when it is present.
     */
    override fun onSuccess(result: JSONObject?) {
        when (kind) {
            // host holds an ActivityRef whose NIGHT flag is compared with the NIGHT flag from the
            // response. text is the key the settings are saved under.
            0.toByte() -> {
                val listener = host as ActivityRef
                val activity: Context = owner as MainActivity
                try {
                    // A response without a tos object throws at the !! operator. The catch below
                    // absorbs it, so nothing is saved, logged or shown.
                    val tosParam = Gson().fromJson(result!!.optJSONObject("tos")!!.toString(), JsonParams::class.java)
                    val tosRef = ActivityRef(tosParam)
                    TosPrefs.save(activity, text as String?, tosRef.value as JsonParams?)
                    FirebaseAnalytics.getInstance(activity)
                        .setUserProperty("marketing_push_true", if (tosRef.isEnabled("MARKETING")) "YES" else "NO")
                    FirebaseAnalytics.getInstance(activity)
                        .setUserProperty("night_push_true", if (tosRef.isEnabled("NIGHT")) "YES" else "NO")
                    if (tosRef.isEnabled("MARKETING")) {
                        // The 00951 message is chosen only when NIGHT is off in host's settings
                        // and on in the response. Every other marketing-enabled case uses 00952.
                        val message: String = if (!listener.isEnabled("NIGHT") && tosRef.isEnabled("NIGHT")) {
                            activity.getString(R.string.ids_renewal_00951)
                        } else {
                            activity.getString(R.string.ids_renewal_00952)
                        }
                        // The toast appends the settings timestamp in the form "message
                        // (yyyy-MM-dd HH:mm:ss)". It uses an English locale so the digits and
                        // layout do not vary with the device locale.
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = tosRef.timestamp()
                        val s = df.format(calendar.time)
                        Toast.makeText(activity, "$message ($s)", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Saves and logs the settings exactly like kind 0. When marketing is off and
            // TosPrefs.shouldShow allows it for host's string and this uid, it also offers a
            // dialog.
            1.toByte() -> {
                val uid = text as String?
                val activity = owner as MainActivity
                try {
                    val tosParam = Gson().fromJson(result!!.optJSONObject("tos")!!.toString(), JsonParams::class.java)
                    val tosRef = ActivityRef(tosParam)
                    TosPrefs.save(activity, uid, tosRef.value as JsonParams?)
                    FirebaseAnalytics.getInstance(activity)
                        .setUserProperty("marketing_push_true", if (tosRef.isEnabled("MARKETING")) "YES" else "NO")
                    FirebaseAnalytics.getInstance(activity)
                        .setUserProperty("night_push_true", if (tosRef.isEnabled("NIGHT")) "YES" else "NO")
                    if (!tosRef.isEnabled("MARKETING") && TosPrefs.shouldShow(activity, host as String?, uid)) {
                        // The dialog's night checkbox starts from the NIGHT flag in the response,
                        // not from any previously stored value.
                        val sView = PhotoSlotBinding2.inflate(activity.layoutInflater)
                        val builder = AlertDialogBuilder(activity)
                        builder.setView(sView.root as LinearLayout)
                        val dial = Dialog2(builder)
                        (sView.nightCheckBox as CheckBox).isChecked = tosRef.isEnabled("NIGHT")
                        (sView.confirmButton as TextView).setOnClickListener(ButtonCallback(dial, 1.toByte()))
                        // The cancel button gets TosAgreeListener with the full context: this
                        // callback, the dialog, host's string, the binding, the activity, the uid
                        // and the settings. Confirm only gets a ButtonCallback on the dialog.
                        val view2: View = sView.cancelButton as TextView
                        val owner = host as String?
                        view2.setOnClickListener(TosAgreeListener(this, dial, owner, sView, activity, uid, tosRef))
                        // Clears the default window background so only the inflated layout is
                        // drawn. window is expected to be non-null once the dialog is built.
                        dial.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dial.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Wraps another callback held in host. It clears owner's loading state, forwards the
            // response, then picks a toast from the quota key in text.
            2.toByte() -> {
                val fragment = owner as BaseActivity
                fragment.reloadState()
                // A null result only clears loading. There is no forwarding and no toast.
                if (null != result) {
                    val j = host as JsonCallback?
                    val key = text as String?
                    try {
                        // The wrapped callback runs before any toast. A null host skips forwarding
                        // but still shows the toast.
                        j?.onSuccess(result)

                        // All five quota keys show the same 01316 toast and return early. A null
                        // key or any other key falls through to the 01281 toast.
                        if (null != key) {
                            when (key) {
                                "visitor_1_quota" -> {
                                    Toast.makeText(fragment, R.string.ids_renewal_01316, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                "special_like_5_quota" -> {
                                    Toast.makeText(fragment, R.string.ids_renewal_01316, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                "special_like_10_quota" -> {
                                    Toast.makeText(fragment, R.string.ids_renewal_01316, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                "special_like_1_quota" -> {
                                    Toast.makeText(fragment, R.string.ids_renewal_01316, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                "visitor_10_quota" -> {
                                    Toast.makeText(fragment, R.string.ids_renewal_01316, Toast.LENGTH_SHORT).show()
                                    return
                                }
                            }
                        }
                        Toast.makeText(fragment, R.string.ids_renewal_01281, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Parses the whole response as FaceTalkSignalingInfo and launches on the main
            // dispatcher in owner's lifecycle scope. text "vibe_meet" selects
            // ShowFaceTalkDialogLambda, and anything else selects FaceTalkSignalingTask. host
            // supplies the JsonParams passed to both.
            3.toByte() -> if (null != result) {
                try {
                    val uid = text as String?
                    val activity = owner as BaseActivity
                    val tos = host as JsonParams?
                    val data = Gson().fromJson(result.toString(), FaceTalkSignalingInfo::class.java)
                    if ("vibe_meet" == uid) {
                        CoroutineLauncher.launch(
                            LifecycleScopeProvider.scopeOf(activity),
                            MainDispatcherHolder.dispatcher,
                            null,
                            ShowFaceTalkDialogLambda(tos, data, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                            2
                        )
                    } else {
                        CoroutineLauncher.launch(
                            LifecycleScopeProvider.scopeOf(activity),
                            MainDispatcherHolder.dispatcher,
                            null,
                            FaceTalkSignalingTask(tos, data, activity, null),
                            2
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Registers the returned chat room with the shared ChatHandler and sends text in it.
            // It then confirms with a toast naming host's user and logs "hotpick_chatnow". A null
            // result or a missing chatRoom does nothing.
            4.toByte() -> if (null != result) {
                val room: JSONObject? = result.optJSONObject("chatRoom")
                if (null != room) {
                    val value = text as String?
                    val activity = owner as HotPickMainActivity
                    val user = host as User
                    val room2 = ChatRoom(room)
                    val ls: ChatHandler = GlobalApplication.instance.chatHandler
                    ls.appendChatRoom(room2)
                    ls.sendMessage(room2, value)

                    val r = activity.getString(R.string.ids_renewal_01838, user.getName())
                    Toast.makeText(activity, r, Toast.LENGTH_SHORT).show()
                    activity.logAnalyticsEvent(Bundle(), "hotpick_chatnow")
                }
            }
            // Checks the sign-in response in a fixed order. An existing id refreshes the session
            // and logs in through AuthHandler with a kind 20 ResponseHandler. An existing email
            // only shows a toast. Otherwise registration parameters are seeded and
            // DirectLoginActivity is started for result with request code 1.
            5.toByte() -> {
                val data = owner as String?
                val uid = text as String?
                val mainActivity = host as LoginBranchActivity
                mainActivity.reloadState()

                val app = GlobalApplication.instance

                if (result!!.optBoolean("appleIdExist")) {
                    mainActivity.refreshSession()
                    // The login passes uid as the provider id and data as the token, the same pair
                    // that registration stores as appleId and appleToken.
                    app.authHandler.login("apple", uid, data, ResponseHandler(this, 20.toByte()))
                } else if (result.optBoolean("appleEmailExist")) {
                    try {
                        Toast.makeText(mainActivity, R.string.ids_renewal_00922, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val ah: AuthHandler = app.authHandler
                    // Email and name are cleared before the id and token are set. Only the
                    // provider type, id and token set below carry meaning for this registration.
                    ah.setRegisterParamString("email", "")
                    ah.setRegisterParamString("name", "")
                    val af: AuthHandler = GlobalApplication.instance.authHandler
                    af.setRegisteringType("apple")
                    af.setRegisterParamString("appleId", uid)
                    af.setRegisterParamString("appleToken", data)
                    ErrorReporter5.get().log(mainActivity.javaClass.simpleName + "->openRegisterApple")
                    // The same id and token also travel as intent extras, alongside the values
                    // already stored in AuthHandler.
                    val intent = Intent(mainActivity, DirectLoginActivity::class.java)
                    intent.putExtra("regProviderId", uid)
                    intent.putExtra("regProviderToken", data)
                    mainActivity.startActivityForResult(intent, 1)
                }
            }
            // Dismisses loading and opens VoiceBloomIntroActivity with the response JSON as an
            // extra. It then queues two TrackingTasks on host's view, one immediately and one
            // after 200 ms.
            6.toByte() -> {
                val root = host as View
                val fragment = owner as MyInfoFragment
                fragment.dismissLoading()
                try {
                    fragment.logAnalyticsEvent(Bundle(), "my_vb")
                    val mainActivity = (text as MyPageNavigator).mainActivity
                    val intent = Intent(mainActivity, VoiceBloomIntroActivity::class.java)
                    // A null result is passed as the string "null", because Kotlin's toString on a
                    // null reference returns that text.
                    intent.putExtra("VoiceBloomInfo", result.toString())
                    fragment.startActivity(intent)
                    root.post(TrackingTask(fragment, 6.toByte()))
                    root.postDelayed(TrackingTask(fragment, 7.toByte()), 200L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clears loading and removes the room whose id is in text from host's chatRooms. The
            // response body is not read.
            7.toByte() -> {
                (owner as BaseActivity).reloadState()
                (host as ChatListController).chatRooms.remove(text as String?)
            }
            // Records text under the uploaded image path in extraData. It then puts that path into
            // the user's photo list at the adapter's position, replacing the slot when it exists
            // and appending when position is at or past the end.
            8.toByte() -> {
                val fragment = owner as ProfileEditActivity
                val data = fragment.extraData
                val uploadImageData = host as UploadImageData
                data.put(uploadImageData.uploadImagePath, text as String?)
                val profileEditAdapter = fragment.profileEditAdapter_
                val path = uploadImageData.uploadImagePath
                val user = profileEditAdapter.user
                if (!TextUtils.isEmpty(path)) {
                    val urls = user.photoUrls
                    // With 3 photos, position 1 replaces the second, and position 3 or higher
                    // appends. Position -1 leaves the list as it is, but the user is still marked
                    // unverified and the adapter notified.
                    if (profileEditAdapter.position != -1) {
                        val size = urls.size
                        val position = profileEditAdapter.position
                        if (size > position) {
                            urls.set(position, path)
                        } else {
                            urls.add(path)
                        }
                    }
                    // Any photo change through this branch marks the user as not face verified.
                    user.faceVerified(false)
                    user.photoUrls = urls
                    profileEditAdapter.listener.onChanged(ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO, null)
                }
                // Loading is cleared even when the path is empty and nothing else happened.
                fragment.reloadState()
            }
            // Sets the user's voice to the two-item list [host's upload path, text] and refreshes
            // the voice row. The dialog is dismissed even when pair is null.
            9.toByte() -> {
                val dialog = owner as VoiceEditDialog
                try {
                    dialog.activity.reloadState()
                    val pair = dialog.pair
                    if (pair != null) {
                        val paths = arrayOf((host as UploadVoiceData).uploadVoicePath, text as String?)
                        val voice = pair.adapter
                        voice.user.setVoice(CollectionUtils.toList(paths))
                        voice.listener.onChanged(ProfileEditActivity.ViewType.VIEW_TYPE_VOICE, null)
                        pair.activity.logAnalyticsEvent(Bundle(), "profile_edit_voice")
                    }
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With a response, it hands the response, the file in owner, the dialog and text to
            // VoiceUploadTask. The task runs in a scope built from ThreadPoolProvider.create()
            // plus the IO dispatcher. Without a response, it only clears the dialog activity's
            // loading state.
            10.toByte() -> {
                val screenData = host as VoiceEditDialog
                if (result != null) {
                    val image = owner as File?
                    val uid = text as String?
                    val job = ThreadPoolProvider.create()
                    CoroutineLauncher.launch(
                        CoroutineScopeBuilder.create(job + CoroutineDispatchers.io),
                        null,
                        null,
                        VoiceUploadTask(result, image, screenData, uid, null),
                        3
                    )
                } else {
                    try {
                        screenData.activity.reloadState()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Takes the first upload slot from the response's data object. It uploads the file at
            // path text as multipart to that slot's URL with its post values, and
            // ImageUploadCallback receives the outcome.
            11.toByte() -> {
                val uploadImage = UploadImageInfo(result!!.optJSONObject("data")).getModel(0)
                val url = uploadImage.uploadUrl
                val params = uploadImage.postValues
                val string = text as String?
                val file = File(string)
                val fragment = owner as RegisterPhotoFragment
                val activity = host as FragmentActivity?
                RestClient.uploadMultipart(url, params, file, ImageUploadCallback(fragment, uploadImage, string, activity))
            }
            // Same steps as kind 4, including the toast text and analytics event. The difference
            // is that owner is a UserDetailActivity.
            12.toByte() -> if (null != result) {
                val room = result.optJSONObject("chatRoom")
                if (room != null) {
                    val value = text as String?
                    val activity = owner as UserDetailActivity
                    val user = host as User

                    val room2 = ChatRoom(room)
                    val ls: ChatHandler = GlobalApplication.instance.chatHandler
                    ls.appendChatRoom(room2)
                    ls.sendMessage(room2, value)

                    val r = activity.getString(R.string.ids_renewal_01838, user.getName())
                    Toast.makeText(activity, r, Toast.LENGTH_SHORT).show()
                    activity.logAnalyticsEvent(Bundle(), "hotpick_chatnow")
                }
            }
            else -> {
                // Every kind without its own branch updates the visitor list. A targetUser in the
                // response becomes the selected user, and the visitor whose id is text is removed
                // if indexOf finds it.
                try {
                    (owner as BaseActivity).reloadState()
                    if (null != result) {
                        val vm = host as VisitorDashboardViewModel
                        val targetId = text as String?

                        if (result.has("targetUser")) {
                            val user = User(result.getJSONObject("targetUser"))
                            vm.selectedUser.update(user)
                        }

                        val adapter = vm.visitors

                        // The lookup probe is a fresh Visitor carrying only the id, so a match
                        // depends on how Visitor defines equality.
                        val visitor = Visitor()
                        visitor.setId(targetId)
                        val index = adapter.indexOf(visitor)
                        if (-1 < index) {
                            adapter.removeAt(index)
                            vm.visitorsLiveData.update(adapter)
                        }
                        // This toast appears whenever a result is present, whether or not a
                        // visitor was removed.
                        Toast.makeText(GlobalApplication.instance, R.string.ids_renewal_01313, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same kind dispatch as onSuccess. The error code is only used by kind 2, which
     * forwards it to the wrapped callback.
     */
    override fun onError(code: Int, err: JSONObject?) {
        when (kind) {
            // Settings-save failures are ignored without any feedback.
            0.toByte(), 1.toByte() -> {
                return
            }
            // Forwards the error to host's wrapped callback. For AlreadyInUseError and
            // NotEnoughRuby, it shows no toast and instead stores the user from the error body,
            // when present, as the current user. Every other code toasts errorMessage.
            2.toByte() -> {
                val fragment = owner as BaseActivity
                fragment.reloadState()
                if (err != null) {
                    val j = host as JsonCallback?

                    j?.onError(code, err)

                    val errorCode = err.optString("errorCode")
                    val errorMessage = err.optString("errorMessage")

                    if (!("AlreadyInUseError" == errorCode || "NotEnoughRuby" == errorCode)) {
                        Toast.makeText(fragment, errorMessage, Toast.LENGTH_SHORT).show()
                    } else {
                        if (err.has("user")) {
                            val user = User(err.optJSONObject("user"))
                            GlobalApplication.instance.dataHandler.setMe(user)
                        }
                    }
                }
            }

            // A failed room removal clears loading and shows the 01263 toast, the same one the
            // fallback branch ends with.
            7.toByte() -> {
                val fragment = owner as BaseActivity
                fragment.reloadState()
                Toast.makeText(GlobalApplication.instance, R.string.ids_renewal_01263, Toast.LENGTH_SHORT).show()
            }
            // Shows errorMessage only when it is non-empty. This branch does not touch loading
            // state.
            3.toByte() -> {
                if (err != null) {
                    try {
                        val fragment = owner as BaseActivity
                        val errorMessage = err.optString("errorMessage")
                        if (!TextUtils.isEmpty(errorMessage)) {
                            Toast.makeText(fragment, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            4.toByte(), 12.toByte() -> {
                return
            }
            // Kind 5 keeps its activity in host, unlike most branches, which read it from owner.
            5.toByte() -> {
                val fragment = host as LoginBranchActivity
                fragment.reloadState()
            }
            // Only the loading indicator is dismissed, and no message is shown.
            6.toByte() -> {
                val fragment = owner as MyInfoFragment
                fragment.dismissLoading()
            }
            // The upload failure toast uses 00987, the same text as kind 11.
            8.toByte() -> {
                val fragment = owner as ProfileEditActivity
                try {
                    fragment.reloadState()
                    Toast.makeText(fragment, fragment.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9.toByte() -> {
                try {
                    val dialog = owner as VoiceEditDialog
                    dialog.activity.reloadState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Mirrors the null-result path of kind 10 in onSuccess: only loading is cleared.
            10.toByte() -> try {
                val screenData = host as VoiceEditDialog
                screenData.activity.reloadState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Failures here are reported to ErrorReporter5 instead of being printed.
            11.toByte() -> {
                val fragment = owner as RegisterPhotoFragment
                try {
                    fragment.hideLoading()
                    Toast.makeText(host as FragmentActivity?, fragment.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }
            else -> {
                // If errorCode is VisitDoesNotExist and the visitor is still listed, it is removed
                // silently and the method returns. Every other case, including a null err, ends
                // with the 01263 toast.
                try {
                    (owner as BaseActivity).reloadState()

                    if (err != null) {
                        val vm = host as VisitorDashboardViewModel
                        val targetId = text as String?

                        if ("VisitDoesNotExist" == err.optString("errorCode")) {
                            val adapter = vm.visitors

                            val visitor = Visitor()
                            visitor.setId(targetId)
                            val index = adapter.indexOf(visitor)
                            if (-1 < index) {
                                adapter.removeAt(index)
                                vm.visitorsLiveData.update(adapter)
                                return
                            }
                        }
                    }

                    Toast.makeText(GlobalApplication.instance, R.string.ids_renewal_01263, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
