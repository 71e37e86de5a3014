/*
 * Packs many coroutine bodies into one SuspendLambda, with caseId choosing the body; ids 0 to 28
 * each have their own body and any other id goes to a fallback. The constructors store a captured
 * object in capture and either a second capture or the lambda argument in value. invoke builds a
 * fresh instance through create, or directly for cases 5 and 6, and then calls invokeSuspend on it
 * at once. invokeSuspend casts value and capture to the types its case needs and does billing,
 * chat bookkeeping, dialogs, navigation or flow collection. Because value is a var filled in after
 * construction for some cases, it must be set before invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.navigation.fragment.findNavController

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.L1
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBrand

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.BuySubscriptionActivity
import com.quaranex.meeff.activity.EventListActivity
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.EventData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.model.UserFilter

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Several coroutine lambda bodies sharing one class; [caseId] selects the body that runs.
 * [capture] is the captured object and [value] the lambda argument or second capture.
 */
class CoroutineDispatchLambda(
    @JvmField var value: Any?,
    @JvmField val capture: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Takes the activity first but stores it in capture and the other argument in value, so the
     * slots keep the same meaning as in the primary constructor. create passes capture through
     * this constructor for cases 1, 4, 16, 17 and 21, so a capture that is not a BaseActivity
     * fails with ClassCastException when the copy is made, not later in the body.
     */
    constructor(
        activity: BaseActivity,
        value: Any?,
        completion: Continuation<Any?>?,
        caseId: Byte,
    ) : this(
        value,
        activity,
        completion,
        caseId,
    )

    /**
     * Leaves value null. create and invoke then assign the lambda argument to value through also,
     * or a plain assignment, before the body runs.
     */
    constructor(
        capture: Any?,
        completion: Continuation<Any?>?,
        caseId: Byte,
    ) : this(
        null,
        capture,
        completion,
        caseId,
    )

    /**
     * Makes the per-call copy of this lambda. For most cases the copy keeps this.value and ignores
     * the value argument, so value acts as a second capture. For cases 5, 6, 8, 22 to 25, 28 and
     * the fallback, the argument replaces value. For example, case 25 invoked with a scope S gives
     * a copy whose value is S.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): CoroutineDispatchLambda {
        // Unchecked cast: generics are erased, so nothing is checked at runtime here.
        val continuation = completion as Continuation<Any?>
        // caseId is a Byte, so negative ids and ids above 28 all reach the else branch, which
        // builds case 29.
        return when (caseId.toInt()) {
            0 -> CoroutineDispatchLambda(this.value, capture, continuation, 0)
            // The cast to BaseActivity runs when the copy is made, so a wrong capture type fails
            // here.
            1 -> CoroutineDispatchLambda(capture as BaseActivity, this.value, continuation, 1)
            2 -> CoroutineDispatchLambda(this.value, capture, continuation, 2)
            3 -> CoroutineDispatchLambda(this.value, capture, continuation, 3)
            4 -> CoroutineDispatchLambda(capture as BaseActivity, this.value, continuation, 4)
            // Case 5 takes the lambda argument, a CoroutineScope, as value.
            5 -> CoroutineDispatchLambda(capture, continuation, 5).also { it.value = value }
            6 -> CoroutineDispatchLambda(capture, continuation, 6).also { it.value = value }
            7 -> CoroutineDispatchLambda(this.value, capture, continuation, 7)
            8 -> CoroutineDispatchLambda(capture, continuation, 8).also { it.value = value }
            9 -> CoroutineDispatchLambda(this.value, capture, continuation, 9)
            10 -> CoroutineDispatchLambda(this.value, capture, continuation, 10)
            11 -> CoroutineDispatchLambda(this.value, capture, continuation, 11)
            12 -> CoroutineDispatchLambda(this.value, capture, continuation, 12)
            13 -> CoroutineDispatchLambda(this.value, capture, continuation, 13)
            14 -> CoroutineDispatchLambda(this.value, capture, continuation, 14)
            15 -> CoroutineDispatchLambda(this.value, capture, continuation, 15)
            16 -> CoroutineDispatchLambda(capture as BaseActivity, this.value, continuation, 16)
            17 -> CoroutineDispatchLambda(capture as BaseActivity, this.value, continuation, 17)
            18 -> CoroutineDispatchLambda(this.value, capture, continuation, 18)
            19 -> CoroutineDispatchLambda(this.value, capture, continuation, 19)
            20 -> CoroutineDispatchLambda(this.value, capture, continuation, 20)
            21 -> CoroutineDispatchLambda(capture as BaseActivity, this.value, continuation, 21)
            22 -> CoroutineDispatchLambda(capture, continuation, 22).also { it.value = value }
            23 -> CoroutineDispatchLambda(capture, continuation, 23).also { it.value = value }
            24 -> CoroutineDispatchLambda(capture, continuation, 24).also { it.value = value }
            25 -> CoroutineDispatchLambda(capture, continuation, 25).also { it.value = value }
            26 -> CoroutineDispatchLambda(this.value, capture, continuation, 26)
            27 -> CoroutineDispatchLambda(this.value, capture, continuation, 27)
            28 -> CoroutineDispatchLambda(capture, continuation, 28).also { it.value = value }
            else -> CoroutineDispatchLambda(capture, continuation, 29).also { it.value = value }
        }
    }

    /**
     * p1 is the lambda argument and p2 the continuation. Each call builds a fresh instance and
     * runs its body right away, so the state of this instance is never changed.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (caseId.toInt()) {
            5 -> {
                val created = CoroutineDispatchLambda(capture, p2 as Continuation<Any?>, 5)
                created.value = p1
                // No body reads the Result passed to invokeSuspend, so Unit is only a placeholder
                // value here.
                created.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val brand = p1
                val created = CoroutineDispatchLambda(capture, p2 as Continuation<Any?>, 6)
                created.value = brand
                created.invokeSuspend(Result.success(Unit))
            }
            in 0..28 -> create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
            else -> {
                create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
        }
    }

    /**
     * The body ignores result. Most cases return Unit. Case 8 returns a Boolean, 9 the wrapped
     * target result, 10 the event list and 22 whatever its block returns.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId.toInt()) {
            0 -> {
                try {
                    // The cast sits inside the try, so a value that is not a List is reported
                    // through the error reporter and not thrown.
                    val purchases = value as List<*>
                    // An empty purchase list becomes null, so nothing happens for it: no handling
                    // and no toast.
                    val nonEmptyPurchases = if (!purchases.isEmpty()) purchases else null
                    if (nonEmptyPurchases != null) {
                        val activity = capture as BaseActivity
                        // Purchases are handled only while a current user is loaded. Without one,
                        // the user gets a toast and the purchases are left alone.
                        if (GlobalApplication.instance.dataHandler.me != null) {
                            for (purchase in nonEmptyPurchases as List<Purchase>) {
                                // Only the first product id of each purchase is checked. A
                                // purchase with no products throws IndexOutOfBoundsException,
                                // which ends the loop and is reported below.
                                val productId = purchase.products[0]
                                if (productId in IabProductIds.IDS) {
                                    activity.handlePurchase(purchase, false, true)
                                }
                            }
                        } else {
                            Toast.makeText(activity, R.string.ids_renewal_01042, Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure is recorded and the body still finishes with Unit, so the caller
                    // never sees the exception.
                    ErrorReporter.getInstance().recordException(e)
                }
                Unit
            }
            1 -> {
                // These casts sit outside the try, so a wrong type propagates instead of being
                // recorded.
                val purchase = value as Purchase
                val activity = capture as BaseActivity
                try {
                    // The session is refreshed before the verification request is sent.
                    activity.refreshSession()
                    // Sends the purchase's raw JSON for verification. The outcome goes to a
                    // PurchaseVerifyHandler that holds both the activity and the purchase.
                    ApiClient.verifyPurchase(purchase.originalJson, PurchaseVerifyHandler(activity, purchase))
                } catch (e: Exception) {
                    ErrorReporter.getInstance().recordException(e)
                }
                Unit
            }
            2 -> {
                val viewModel = value as ChatViewModel
                val messagesById = viewModel.messagesById
                // Incoming messages are ignored entirely while no room is current.
                if (viewModel.currentRoom.value != null) {
                    val message = capture as ChatMessage2
                    val messageCounts = viewModel.messageCounts
                    val messages = viewModel.messages
                    val mentionCounts = viewModel.mentionCounts
                    val id = message.getProperty("id")
                    val mentionedUserIds = message.mentionedUserIds
                    val replyTo = message.replyTo
                    // Messages are deduplicated by id, so a repeated id neither adds a second
                    // entry nor raises any count.
                    if (messagesById[id] == null) {
                        messagesById[message.getProperty("id")] = message
                        messages.add(message)
                        // The same list instance is assigned back to messageList.value after the
                        // add.
                        viewModel.messageList.value = messages
                        try {
                            // Messages whose userId equals this constant are kept in the list but
                            // never counted in messageCounts.
                            if (message.getProperty("userId") != "BORA001") {
                                val count = messageCounts[message.getProperty("userId")]
                                val userId = message.getProperty("userId")
                                // Per-sender count. A sender's first message stores 1 and the next
                                // one turns it into 2.
                                messageCounts[userId] = if (count != null) count + 1 else 1
                            }
                            // A reply to one of the current user's messages raises the sender's
                            // mention count.
                            if (replyTo != null) {
                                val me = GlobalApplication.instance.dataHandler.me
                                if (replyTo.getProperty("userId") == me.id) {
                                    val count = mentionCounts[message.getProperty("userId")]
                                    val userId = message.getProperty("userId")
                                    mentionCounts[userId] = if (count != null) count + 1 else 1
                                }
                            }
                            // An explicit mention raises the same counter again. A message that
                            // both replies to and mentions the current user adds 2 to its sender's
                            // count.
                            if (!mentionedUserIds.isEmpty() &&
                                mentionedUserIds.contains(GlobalApplication.instance.dataHandler.me.id)
                            ) {
                                val count = mentionCounts[message.getProperty("userId")]
                                val userId = message.getProperty("userId")
                                mentionCounts[userId] = if (count != null) 1 + count else 1
                            }
                        } catch (e: Exception) {
                            // Counting failures are only printed, and by then the message has
                            // already been stored and published.
                            e.printStackTrace()
                        }
                    }
                }
                Unit
            }
            3 -> {
                val activity = value as BuySubscriptionActivity
                // The purchase listener is built from the activity and the BillingClient held in
                // capture.
                val dialog = BuyPlus50Dialog(activity, SubscriptionPurchaseListener(activity, capture as BillingClient))
                dialog.setOnCancelListener(SubscriptionDialogCancelListener(activity, 0))
                dialog.show()
                // The dialog reference is kept on the activity after it is shown.
                activity.buyPlusDialog = dialog
                Unit
            }
            4 -> {
                val activity = capture as BuySubscriptionActivity
                // value is cast to a list without checking its elements, and the list is handed to
                // the renewal dialog.
                val dialog = RenewalDialog4(activity, value as List<Nothing>, ListenerHolder(activity, 5))
                dialog.setOnCancelListener(SubscriptionDialogCancelListener(activity, 2))
                dialog.show()
                activity.renewalDialog = dialog
                Unit
            }
            5 -> {
                val scope = value as CoroutineScope
                val activity = capture as L1
                // Takes postbackCompleted from the result of y(), cast to AOBaseDetailViewModel.
                val postbackCompleted = (activity.y() as AOBaseDetailViewModel<*>).postbackCompleted
                val action = PostbackCompletedAction(activity, null, 1)
                // launchIn starts collecting in the scope passed as the lambda argument, so
                // collection stops when that scope is cancelled.
                OnEachFlow(postbackCompleted, action, 3).launchIn(scope)
                Unit
            }
            6 -> {
                // A null brand leaves the header untouched.
                val brand = value as AOBrand?
                if (brand == null) {
                    Unit
                } else {
                    val view = capture as BrandHeaderView
                    val mainImage = brand.mainImage
                    // A null or blank image, title or description counts as absent.
                    val hasMainImage = mainImage != null && !mainImage.isBlank()
                    val iconImage = brand.iconImage
                    val hasIconImage = iconImage != null && !iconImage.isBlank()
                    val title = brand.title
                    val hasTitle = title != null && !title.isBlank()
                    val description = brand.description
                    val hasDescription = description != null && !description.isBlank()
                    (view.binding.mainImageView as AppCompatImageView).visibility =
                        if (hasMainImage) View.VISIBLE else View.GONE
                    // The main image view is hidden when no URL is present, and the download
                    // starts only when one is. The result goes to an ImageCallback that holds the
                    // view.
                    if (hasMainImage) {
                        AOImageLoader.downloadFileAsync(brand.mainImage, ImageCallback(view, 7))
                    }
                    (view.binding.titleLayout as ConstraintLayout).visibility =
                        if (hasTitle) View.VISIBLE else View.GONE
                    // Only the icon image is loaded here. Its view's visibility is not changed.
                    if (hasIconImage) {
                        AOImageLoader.downloadFileAsync(
                            brand.iconImage,
                            view.binding.iconImageView as AppCompatImageView,
                        )
                    }
                    // Text is set only when present. The description view is never hidden, so a
                    // blank description leaves the earlier text in place.
                    if (hasTitle) {
                        (view.binding.titleTextView as AOTextView).text = brand.title
                    }
                    if (hasDescription) {
                        (view.binding.descriptionTextView as AOTextView).text = brand.description
                    }
                    Unit
                }
            }
            7 -> {
                val anchor = capture as TextView
                val tooltipHolder = value as TabLikeTooltipHolder
                try {
                    // The popup is built once and cached on the holder, so later calls only show
                    // it again.
                    var popup = tooltipHolder.tooltipPopup
                    if (popup == null) {
                        val tooltipView = LayoutInflater.from(anchor.context)
                            .inflate(R.layout.item_tab_like_tooltip, null, false)
                        // If the inflated layout lacks close_view, the thrown NullPointerException
                        // names the missing id, and the catch below prints it.
                        val closeView = ViewFinder.findChildViewById(R.id.close_view, tooltipView)
                        if (closeView == null) {
                            val resourceName = tooltipView.resources.getResourceName(R.id.close_view)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        val layout = tooltipView as LinearLayout
                        closeView.setOnClickListener(TooltipClickListener(tooltipHolder, 27))
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The
                        // final false keeps the popup from taking focus.
                        popup = PopupWindow(layout, -2, -2, false)
                        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        popup.elevation = 10.0f
                        tooltipHolder.tooltipPopup = popup
                    }
                    // The popup is shown below the anchor on every run, including when it was
                    // cached earlier.
                    popup.showAsDropDown(anchor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            8 -> {
                val state = value as VersionedState
                // Test that yields true only for a DataState whose version does not exceed the
                // captured state's. With a captured version of 5, a DataState with version 5 gives
                // true, one with version 6 gives false, and any state that is not a DataState
                // gives false.
                state is DataState && state.version <= (capture as VersionedState).version
            }
            9 -> {
                val producer = value as OutputProducer
                val source = capture as InputSource
                // The factory is called on every run, so each run writes into a new target.
                val target = (producer.factory as Function0<*>).invoke() as OutputTarget
                val buffered = Sinks.buffer(TargetSink(target))
                // The nested use blocks close the source and then the buffered sink, even when
                // writeAll throws.
                buffered.use {
                    source.use {
                        buffered.writeAll(it)
                    }
                }
                // The result is read only after both streams are closed.
                Results.of(target.result())
            }
            10 -> {
                val adapter = value as MultiTypeAdapter
                val user = capture as User
                val events = ArrayList<EventData>()
                try {
                    // The host must be an EventListActivity. Otherwise the cast fails inside the
                    // try, and the list is returned empty.
                    val eventInfo = (adapter.host as EventListActivity).remoteConfig.getString("event_info")
                    // An empty config string leaves the list empty without parsing.
                    if (eventInfo.length > 0) {
                        // Expects a JSON object holding an "events" array. A missing array also
                        // gives an empty list.
                        val eventArray = Gson().fromJson(eventInfo, JsonObject::class.java).getAsJsonArray("events")
                        if (eventArray != null) {
                            val iterator = eventArray.iterator()
                            while (iterator.hasNext()) {
                                val eventJson = iterator.next().asJsonObject
                                val data = EventData(eventJson)
                                // Supported events pass when their gender filter is "all" or
                                // matches the user. For example, a male user gets "all" and "male"
                                // events and skips "female" ones.
                                if (data.isSupported && (data.filterGender == "all" ||
                                        user.isMale && data.filterGender == "male" ||
                                        !user.isMale && data.filterGender == "female")
                                ) {
                                    events.add(data)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If parsing fails, the events added before the failure are still returned.
                    ErrorReporter.getInstance().recordException(e)
                }
                events
            }
            11 -> {
                val activity = value as ExploreFilterActivity
                val binding = DialogBinding2.inflate(activity.layoutInflater)
                val builder = AlertDialogBuilder(activity)
                // The builder is passed twice, along with the inflated root view.
                val dialog = DialogFactory.create(builder, binding.root, builder)
                binding.titleTextView.text = activity.getString(R.string.ids_renewal_01561)
                binding.messageTextView.text = activity.getString(R.string.ids_renewal_01562)
                val closeTextView = binding.closeTextView
                closeTextView.text = activity.getString(R.string.btn_cancel)
                // Cancel only dismisses the dialog.
                closeTextView.setOnClickListener(DialogDismissListener(dialog, 7))
                val confirmTextView = binding.confirmTextView
                confirmTextView.text = activity.getString(R.string.ids_renewal_01569)
                val view = capture as View
                // Confirm is handled by a listener that holds the dialog, the activity and the
                // captured view.
                confirmTextView.setOnClickListener(CardClickListener(dialog, activity, view, 6))
                val window = dialog.window
                if (window != null) {
                    // A transparent window background leaves the inflated layout to draw its own
                    // background.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
                Unit
            }
            12 -> {
                val activity = value as ExploreFilterActivity
                // The captured filter is stored on the activity before the refresh and init calls
                // that follow.
                activity.filter = capture as UserFilter
                activity.updatePassBanner()
                activity.refreshFilterViews()
                activity.initAgeSlider()
                activity.initClickListeners()
                activity.initDistanceSlider()
                activity.initNationalityDialogs()
                activity.initLanguageDialog()
                activity.initToggleFilters()
                activity.initPhotoCountViews()
                activity.initPurposeViews()
                Unit
            }
            13 -> {
                val activity = value as ExploreFilterActivity
                val binding = activity.binding
                val address = capture as String
                val locationTextView = binding.locationTextView
                val inactiveView = binding.customLocationInactiveView
                val buyView = binding.customLocationBuyView
                locationTextView.text = address
                // There are three states. A valid custom-location item shows only the active view.
                // Holding neither the hourly nor the regular item shows the buy view. Holding an
                // item that is not valid shows the inactive view.
                binding.customLocationActiveView.visibility =
                    if (GlobalApplication.getCurrentUser().isItemCustomLocationValid) View.VISIBLE else View.GONE
                if (GlobalApplication.getCurrentUser().isItemCustomLocationValid) {
                    buyView.visibility = View.GONE
                    inactiveView.visibility = View.GONE
                } else if (GlobalApplication.getCurrentUser().customLocationHourItem == null &&
                    GlobalApplication.getCurrentUser().customLocationItem == null
                ) {
                    buyView.visibility = View.VISIBLE
                    inactiveView.visibility = View.GONE
                } else {
                    buyView.visibility = View.GONE
                    inactiveView.visibility = View.VISIBLE
                }
                Unit
            }
            14 -> {
                val navController = (value as FaceVerificationCompleteFragment).findNavController()
                val bundle = Bundle()
                // The JSON travels in the bundle as a string under "tos".
                bundle.putString("tos", (capture as JSONObject).toString())
                navController.navigate(
                    R.id.action_faceVerificationCompleteFragment_to_faceVerificationFinalFragment,
                    bundle,
                )
                Unit
            }
            15 -> {
                val fragment = capture as FaceVerificationDetectorFragment
                val data = value as ApiFailEventData
                // org.json optString returns an empty string for a missing key, so the length
                // checks below catch absent fields.
                val livenessResult = data.jsonObject.optString("livenessResult")
                val failedAt = data.jsonObject.optString("failedAt")
                // Both fields must be non-empty to navigate. Otherwise the user sees a toast and
                // verification restarts.
                if (livenessResult != null && livenessResult.length != 0 && failedAt != null && failedAt.length != 0) {
                    // Only "LIVENESS" leads to the failure screen, which receives the liveness
                    // result. Any other failedAt value leads to the compare-error screen, which
                    // receives the profile index.
                    if (failedAt == "LIVENESS") {
                        val navController = fragment.findNavController()
                        val bundle = bundleOf("livenessResult" to livenessResult)
                        navController.navigate(
                            R.id.action_faceVerificationDetectorFragment_to_faceVerificationFailedFragment,
                            bundle,
                        )
                    } else {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        bundle.putInt("profileIndex", fragment.profileIndex)
                        navController.navigate(
                            R.id.action_faceVerificationDetectorFragment_to_faceVerificationErrorCompareFragment,
                            bundle,
                        )
                    }
                } else {
                    Toast.makeText(fragment.activity, R.string.ids_renewal_01368, Toast.LENGTH_SHORT).show()
                    fragment.startVerification()
                }
                Unit
            }
            16 -> {
                (capture as BaseActivity).reloadState()
                (value as CompletionSignal).completed.value = true
                // The completed flag is set only after reloadState returns.
                Unit
            }
            17 -> {
                (capture as BaseActivity).reloadState()
                (value as CompletionNotifier).completed.value = true
                // The flag is set after the reload, as in case 16.
                Unit
            }
            18 -> {
                val user = capture as User
                val hiddenUsers = (value as HiddenUsersViewModel).hiddenUsers
                val current = hiddenUsers.value as List<User>?
                val updated = (current ?: emptyList()).toMutableList()
                updated.add(user)
                hiddenUsers.value = updated
                // The user is also removed from the explore and lounge handlers' lists.
                GlobalApplication.instance.exploreHandler.removeUserFromOther(user)
                GlobalApplication.instance.loungeHandler.removeUserFromOne(user)
                GlobalApplication.instance.loungeHandler.removeUserFromSpecialLike(user)
                Unit
            }
            19 -> {
                val fragment = capture as FaceVerificationPhotoFragment
                val data = value as ApiFailEventData
                val livenessResult = data.jsonObject.optString("livenessResult")
                val failedAt = data.jsonObject.optString("failedAt")
                // Same rules as case 15, but this case passes selectedIndex and does not restart
                // verification after the toast.
                if (livenessResult != null && livenessResult.length != 0 && failedAt != null && failedAt.length != 0) {
                    if (failedAt == "LIVENESS") {
                        val navController = fragment.findNavController()
                        val bundle = bundleOf("livenessResult" to livenessResult)
                        navController.navigate(
                            R.id.action_faceVerificationPhotoFragment_to_faceVerificationFailedFragment,
                            bundle,
                        )
                    } else {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        bundle.putInt("profileIndex", fragment.selectedIndex)
                        navController.navigate(
                            R.id.action_faceVerificationPhotoFragment_to_faceVerificationErrorCompareFragment,
                            bundle,
                        )
                    }
                } else {
                    Toast.makeText(fragment.activity, R.string.ids_renewal_01368, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            20 -> {
                // A null session id ends the body without navigating.
                val sessionId = value as String?
                if (sessionId != null) {
                    val fragment = capture as FaceVerificationPhotoFragment
                    val navController = fragment.findNavController()
                    val bundle = bundleOf("sessionId" to sessionId)
                    // The detector screen gets the session id and the selected photo index.
                    bundle.putInt("profileIndex", fragment.selectedIndex)
                    navController.navigate(
                        R.id.action_faceVerificationPhotoFragment_to_faceVerificationDetectorFragment,
                        bundle,
                    )
                }
                Unit
            }
            21 -> {
                (capture as BaseActivity).reloadState()
                (value as CompletionTracker).completed.value = true
                Unit
            }
            22 -> {
                val scope = value as CoroutineScope
                // Runs the blocking block on the current thread and lets cancellation of the
                // scope's job interrupt it.
                val coroutineContext = scope.coroutineContext
                val block = capture as Function0<*>
                try {
                    val threadState = InterruptibleState()
                    // The handler is called once the job starts cancelling. Its handle is kept on
                    // the state object.
                    threadState.cancelHandle =
                        coroutineContext.job.invokeOnCompletion(onCancelling = true, handler = threadState)
                    // Wait until the state is settled before running the blocking call
                    while (true) {
                        // Reads the state with volatile semantics. State 0 is confirmed by a
                        // compare-and-swap, and the loop retries if that fails. States 2 and 3 go
                        // straight on to the block, and any other value is passed to invalidState.
                        val unsafe = UnsafeHolder.UNSAFE
                        val offset = InterruptibleState.STATE_OFFSET
                        val state = unsafe.getIntVolatile(threadState, offset)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleState.invalidState(state)
                            }
                        } else if (!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                            continue
                        }
                        try {
                            // The block's result is returned straight from invokeSuspend.
                            return block.invoke()
                        } finally {
                            // clearInterrupt runs whether the block returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // On the JVM this is the same class as the coroutine CancellationException, so
                    // an interrupted block surfaces as cancellation with the InterruptedException
                    // as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
                Unit
            }
            23 -> {
                // The page is passed unchanged to the captured callback.
                val page = value as Page
                (capture as Function1<Page, Unit>).invoke(page)
                Unit
            }
            24 -> {
                val scope = value as CoroutineScope
                val lifecycleScope = capture as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED.
                // Any state except DESTROYED registers the scope as an observer. DESTROYED cancels
                // the scope's context at once.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            25 -> {
                val scope = value as CoroutineScope
                val fragment = capture as ExploreFragment2
                // Three collectors, indexed 0 to 2, run side by side as children of the scope and
                // are all cancelled with it.
                scope.launch(block = StateFlowCollector2(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StateFlowCollector2(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StateFlowCollector2(fragment, null, 2) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            26 -> {
                (value as WaitingRoomViewModel).text.value = capture as String?
                Unit
            }
            27 -> {
                // The capture cast runs outside the try, while a value that is not a JSONObject is
                // caught and printed.
                val activity = capture as MainActivity
                try {
                    val data = value as JSONObject
                    // optBoolean gives false when the key is missing, so the dialog appears only
                    // when "isRequired" is true.
                    if (data.optBoolean("isRequired")) {
                        val binding = FaceTalkExitDialogBinding.inflate(activity.layoutInflater)
                        val builder = AlertDialogBuilder(activity)
                        builder.setView(binding.root)
                        val dialog = AppAlertDialog(builder)
                        binding.closeTextView.setOnClickListener(DialogDismissListener(dialog, 28))
                        binding.confirmTextView.setOnClickListener(DialogActionListener(dialog, activity, 2))
                        // With cancelling turned off, only the two buttons can close the dialog.
                        dialog.setCancelable(false)
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            28 -> {
                val scope = value as CoroutineScope
                val fragment = capture as MainTabsFragment
                // Both collectors are children of the given scope and stop when it is cancelled.
                scope.launch(block = MainTabsCollector(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = MainTabsCollector(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                value as CoroutineScope
                throw NullPointerException()
            }
        }
    }
}
