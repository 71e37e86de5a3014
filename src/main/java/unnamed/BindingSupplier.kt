/*
 * Wraps a receiver and a byte code in a no-argument function whose invoke picks one action by that
 * code. The chosen branch casts the receiver to the type it needs, so a mismatched pair fails with
 * a cast exception when invoked, not when constructed. Codes 0 through 28 each select their own
 * branch, and any other value falls through to the final one. Many branches inflate a layout
 * through the receiver's layoutInflater and gather required child views into a binding object,
 * reporting through ErrorReporter3 and returning null when one is absent. The rest forward one
 * call, send a rejection, build a log message or render an IPv6 address; nothing but the two
 * constructor values survives between calls.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.amplifyframework.core.store.EncryptedKeyValueRepository
import com.amplifyframework.statemachine.codegen.data.IdToken
import com.amplifyframework.ui.liveness.state.LivenessState
import com.amplifyframework.ui.liveness.ui.a
import com.amplifyframework.ui.liveness.ui.l
import com.canhub.cropper.CropImageView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.EditImageActivity
import com.quaranex.meeff.activity.FacebookRecoveryActivity
import com.quaranex.meeff.activity.FaqActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R

import java.io.IOException

import kotlin.jvm.internal.KTypeParameterBase

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

/**
 * Runs one of several deferred actions on [receiver]; [kind] selects which one.
 */
class BindingSupplier(val receiver: Any?, val kind: Byte) : () -> Any? {

    /**
     * Tests kind against each code in turn from 0 upward and returns from the first match. The
     * result type differs by branch (a String, a binding or null, Unit, a factory, a service
     * manager, or whatever a forwarded call yields), so a caller must know which code it built the
     * object with. For example, kind 12 with a FaqActivity returns an ActivityFaqBinding or null,
     * while kind 40 reaches the last line and needs a KTypeParameterBase receiver.
     */
    override operator fun invoke(): Any? {
        if (kind == 0.toByte()) {
            // The receiver must be a CredentialsResult here and a CredentialsRecord on the next
            // line; if either cast does not hold, an exception is thrown instead of a message
            // being returned.
            val result = receiver as CredentialsResult
            val expiration = (result as CredentialsRecord).expiration
            // The expiration is joined by string concatenation, so a null expiration yields the
            // literal text expiration=null; otherwise the timestamp is rendered in the ISO_8601
            // style of TimestampStyle.
            return "obtained credentials from container metadata service; expiration=" +
                (expiration?.format(TimestampStyle.ISO_8601))
        }
        // Each call inflates a fresh view tree, so invoking this twice gives two unrelated
        // bindings rather than a cached one.
        if (kind == 1.toByte()) {
            // With a null parent and attachToRoot false, the root comes back detached and its XML
            // layout attributes have no parent to be resolved against.
            val view = (receiver as EditImageActivity).layoutInflater
                .inflate(R.layout.activity_edit_image, null, false)
            // Each required child is looked up under the inflated root. The first absent one is
            // reported with its resource name and ends invoke with null, so later lookups never
            // run and no partial binding is built. Every layout branch below repeats this pattern.
            val cropImageView = ViewFinder.findChild(R.id.crop_imageview, view) as CropImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.crop_imageview))
                return null
            }
            val doneTextView = ViewFinder.findChild(R.id.done_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.done_textview))
                return null
            }
            val backImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_left_imageview))
                return null
            }
            // The root is cast to LinearLayout, so a layout whose top-level element is another
            // view type throws here instead of returning null.
            return ActivityEditImageBinding(view as LinearLayout, cropImageView, doneTextView, backImageView)
        }
        if (kind == 2.toByte()) {
            // Casts and forwards to the static b of EncryptedKeyValueRepository, passing the
            // repository itself, and returns that result unchanged.
            return EncryptedKeyValueRepository.b(receiver as EncryptedKeyValueRepository)
        }
        if (kind == 3.toByte()) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this kind must be invoked while the ExploreFragment is attached.
            val requireActivity = (receiver as ExploreFragment).requireActivity()
            // This bare cast only checks that the host is a MainActivity and throws
            // ClassCastException otherwise; the object returned is the same activity.
            requireActivity as MainActivity
            return requireActivity
        }
        // Kinds 4 and 5 only cast the receiver and delegate to the imported functions a and l,
        // returning whatever those produce.
        if (kind == 4.toByte()) {
            return a(receiver as StateValue)
        }
        if (kind == 5.toByte()) {
            return l(receiver as LivenessState)
        }
        if (kind == 6.toByte()) {
            // The task's own kind field, not this supplier's kind, decides which wrapper object
            // accompanies the reject message; both wrappers receive the task and the byte 1.
            val flow = receiver as ChoiceTask
            val taskKind = flow.kind
            if (taskKind != 0) {
                try {
                    // Any exception thrown by send is printed and swallowed, so the caller
                    // receives Unit whether or not the message went out.
                    flow.channel.send("reject", ChoiceTaskCallback(flow, 1.toByte()))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return Unit
            }
            // Reached only when the task's kind is 0; it sends the same reject message but wraps
            // the task in a ChoiceTaskAction instead of a ChoiceTaskCallback.
            try {
                flow.channel.send("reject", ChoiceTaskAction(flow, 1.toByte()))
            } catch (exception: Exception) {
                exception.printStackTrace()
                return Unit
            }
            return Unit
        }
        if (kind == 7.toByte()) {
            // Builds the dialog_face_talk_explore binding from a LoadingDialog; the root must be a
            // FrameLayout.
            val view = (receiver as LoadingDialog).layoutInflater
                .inflate(R.layout.dialog_face_talk_explore, null, false)
            // Lookups run in a different order from the binding's parameters, so a missing
            // description_textview is reported first even though iconImageView is the first child
            // passed to the constructor.
            val descriptionTextView = ViewFinder.findChild(R.id.description_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.description_textview))
                return null
            }
            val iconImageView = ViewFinder.findChild(R.id.icon_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.icon_imageview))
                return null
            }
            val topLayout = ViewFinder.findChild(R.id.top_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_layout))
                return null
            }
            val topLeftImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_left_imageview))
                return null
            }
            // The constructor takes the FrameLayout root, then icon, top-left image, top layout
            // and description, which is why the arguments differ from the lookup order above.
            return DialogFaceTalkExploreBinding(view as FrameLayout, iconImageView, topLeftImageView, topLayout, descriptionTextView)
        }
        if (kind == 8.toByte()) {
            // Builds the history screen binding from a FaceTalkHistoryActivity; all five children,
            // including the item banner layout, its expiry text and the recycler, must exist.
            val view = (receiver as FaceTalkHistoryActivity).layoutInflater
                .inflate(R.layout.activity_face_talk_history, null, false)
            val closeImageView = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val emptyTextView = ViewFinder.findChild(R.id.empty_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.empty_textview))
                return null
            }
            val itemBannerExpireTextview = ViewFinder.findChild(R.id.item_banner_expire_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.item_banner_expire_textview))
                return null
            }
            val itemBannerLayout = ViewFinder.findChild(R.id.item_banner_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.item_banner_layout))
                return null
            }
            val recyclerview = ViewFinder.findChild(R.id.recyclerview, view) as RecyclerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.recyclerview))
                return null
            }
            // The root must be a LinearLayout, and the five children are passed in the order they
            // were looked up.
            return ActivityFaceTalkHistoryBinding(view as LinearLayout, closeImageView, emptyTextView, itemBannerExpireTextview, itemBannerLayout, recyclerview)
        }
        if (kind == 9.toByte()) {
            // Builds the random-choice dialog binding from a FaceTalkPartnerDialog; fifteen child
            // lookups must all succeed before anything is returned.
            val view = (receiver as FaceTalkPartnerDialog).layoutInflater
                .inflate(R.layout.dialog_face_talk_random_choice, null, false)
            val ageTextView = ViewFinder.findChild(R.id.age_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.age_textview))
                return null
            }
            val cancelTextView = ViewFinder.findChild(R.id.cancel_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.cancel_textview))
                return null
            }
            val flagImageView = ViewFinder.findChild(R.id.flag_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.flag_imageview))
                return null
            }
            val keyword1Textview = ViewFinder.findChild(R.id.keyword_1_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_1_textview))
                return null
            }
            val keyword2Textview = ViewFinder.findChild(R.id.keyword_2_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_2_textview))
                return null
            }
            val keywordBpmLayout = ViewFinder.findChild(R.id.keyword_bpm_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_bpm_layout))
                return null
            }
            val keywordBpmScoreTextview = ViewFinder.findChild(R.id.keyword_bpm_score_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_bpm_score_textview))
                return null
            }
            // The flexbox is only checked for presence and is not handed to the binding, yet a
            // missing one still makes invoke return null.
            ViewFinder.findChild(R.id.keyword_flexbox_layout, view) as FlexboxLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_flexbox_layout))
                return null
            }
            val keywordNewLayout = ViewFinder.findChild(R.id.keyword_new_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.keyword_new_layout))
                return null
            }
            val languageContainer = ViewFinder.findChild(R.id.language_container, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.language_container))
                return null
            }
            val nameTextview = ViewFinder.findChild(R.id.name_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.name_textview))
                return null
            }
            val nextLayout = ViewFinder.findChild(R.id.next_layout, view) as FrameLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.next_layout))
                return null
            }
            val photoImageview = ViewFinder.findChild(R.id.photo_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.photo_imageview))
                return null
            }
            // top_layout is likewise required but not stored, which leaves thirteen child views in
            // the binding alongside the FrameLayout root.
            ViewFinder.findChild(R.id.top_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_layout))
                return null
            }
            val topLeftImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_left_imageview))
                return null
            }
            // The argument order matches the lookup order above, minus the two views that are only
            // checked.
            return DialogFaceTalkRandomChoiceBinding(
                view as FrameLayout,
                ageTextView,
                cancelTextView,
                flagImageView,
                keyword1Textview,
                keyword2Textview,
                keywordBpmLayout,
                keywordBpmScoreTextview,
                keywordNewLayout,
                languageContainer,
                nameTextview,
                nextLayout,
                photoImageview,
                topLeftImageView
            )
        }
        if (kind == 10.toByte()) {
            // Builds the face verification match binding with eight required children, among them
            // a TabLayout indicator and a ViewPager2 for users.
            val view = (receiver as FaceVerificationMatchActivity).layoutInflater
                .inflate(R.layout.activity_face_verification_match, null, false)
            val actionLayout = ViewFinder.findChild(R.id.action_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.action_layout))
                return null
            }
            val closeImageView = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val goToChatRoomTextView = ViewFinder.findChild(R.id.go_to_chat_room_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.go_to_chat_room_textview))
                return null
            }
            val indicator = ViewFinder.findChild(R.id.indicator, view) as TabLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.indicator))
                return null
            }
            val likeDisableImageView = ViewFinder.findChild(R.id.like_disable_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.like_disable_imageview))
                return null
            }
            val likeImageView = ViewFinder.findChild(R.id.like_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.like_imageview))
                return null
            }
            val openChatImageView = ViewFinder.findChild(R.id.open_chat_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.open_chat_imageview))
                return null
            }
            val userViewPager = ViewFinder.findChild(R.id.user_viewpager, view) as ViewPager2? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.user_viewpager))
                return null
            }
            // The root must be a LinearLayout; the eight children follow the lookup order.
            return ActivityFaceVerificationMatchBinding(
                view as LinearLayout,
                actionLayout,
                closeImageView,
                goToChatRoomTextView,
                indicator,
                likeDisableImageView,
                likeImageView,
                openChatImageView,
                userViewPager
            )
        }
        if (kind == 11.toByte()) {
            // The navigation host container must exist, but only the title text and the top-left
            // back image are passed to the binding with the root.
            val view = (receiver as FacebookRecoveryActivity).layoutInflater
                .inflate(R.layout.activity_facebook_recovery, null, false)
            ViewFinder.findChild(R.id.nav_host_activity_facebook_recovery, view) as FragmentContainerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.nav_host_activity_facebook_recovery))
                return null
            }
            val titleTextview = ViewFinder.findChild(R.id.title_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.title_textview))
                return null
            }
            val backImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_left_imageview))
                return null
            }
            return ActivityFacebookRecoveryBinding(view as LinearLayout, titleTextview, backImageView)
        }
        if (kind == 12.toByte()) {
            // The FAQ screen needs a TabLayout, the back image and a ViewPager2. The tab layout's
            // ID is tabLayout in camel case while the others use underscores, so each ID must
            // match its resource name exactly.
            val view = (receiver as FaqActivity).layoutInflater
                .inflate(R.layout.activity_faq, null, false)
            val tabLayout = ViewFinder.findChild(R.id.tabLayout, view) as TabLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.tabLayout))
                return null
            }
            val backImageView = ViewFinder.findChild(R.id.top_left_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.top_left_imageview))
                return null
            }
            val viewPager = ViewFinder.findChild(R.id.viewpager2, view) as ViewPager2? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.viewpager2))
                return null
            }
            return ActivityFaqBinding(view as LinearLayout, tabLayout, backImageView, viewPager)
        }
        if (kind == 13.toByte()) {
            // Kinds 13, 14 and 15 look up the same six IDs and differ only in receiver type,
            // layout resource and binding class, so a change to the shared ID set touches all
            // three branches.
            val view = (receiver as ExcludedNationalityDialog).layoutInflater
                .inflate(R.layout.dialog_filter_excluded_nationality, null, false)
            val bottomSelectedLayout = ViewFinder.findChild(R.id.bottom_selected_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.bottom_selected_layout))
                return null
            }
            val closeImageview = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val contentsRecyclerview = ViewFinder.findChild(R.id.contents_recyclerview, view) as RecyclerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.contents_recyclerview))
                return null
            }
            val emptyTextview = ViewFinder.findChild(R.id.empty_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.empty_textview))
                return null
            }
            val nextTextview = ViewFinder.findChild(R.id.next_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.next_textview))
                return null
            }
            // search_edittext must be a TextInputEditText; if the layout declared a plain EditText
            // under this ID, the cast would throw rather than return null.
            val searchEdittext = ViewFinder.findChild(R.id.search_edittext, view) as TextInputEditText? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.search_edittext))
                return null
            }
            // The root must be a FrameLayout; the six children follow the lookup order.
            return DialogFilterExcludedNationalityBinding(
                view as FrameLayout,
                bottomSelectedLayout,
                closeImageview,
                contentsRecyclerview,
                emptyTextview,
                nextTextview,
                searchEdittext
            )
        }
        if (kind == 14.toByte()) {
            // Reads the same six IDs as kind 13, but from dialog_filter_included_nationality on a
            // NationalityDialog.
            val view = (receiver as NationalityDialog).layoutInflater
                .inflate(R.layout.dialog_filter_included_nationality, null, false)
            val bottomSelectedLayout = ViewFinder.findChild(R.id.bottom_selected_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.bottom_selected_layout))
                return null
            }
            val closeImageview = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val contentsRecyclerview = ViewFinder.findChild(R.id.contents_recyclerview, view) as RecyclerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.contents_recyclerview))
                return null
            }
            val emptyTextview = ViewFinder.findChild(R.id.empty_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.empty_textview))
                return null
            }
            val nextTextview = ViewFinder.findChild(R.id.next_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.next_textview))
                return null
            }
            val searchEdittext = ViewFinder.findChild(R.id.search_edittext, view) as TextInputEditText? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.search_edittext))
                return null
            }
            return DialogFilterIncludedNationalityBinding(
                view as FrameLayout,
                bottomSelectedLayout,
                closeImageview,
                contentsRecyclerview,
                emptyTextview,
                nextTextview,
                searchEdittext
            )
        }
        if (kind == 15.toByte()) {
            // Reads the same six IDs again, from dialog_filter_language_interest on a
            // LanguageFilterDialog, and returns a LanguageFilterBinding.
            val view = (receiver as LanguageFilterDialog).layoutInflater
                .inflate(R.layout.dialog_filter_language_interest, null, false)
            val bottomSelectedLayout = ViewFinder.findChild(R.id.bottom_selected_layout, view) as LinearLayout? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.bottom_selected_layout))
                return null
            }
            val closeImageview = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val contentsRecyclerview = ViewFinder.findChild(R.id.contents_recyclerview, view) as RecyclerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.contents_recyclerview))
                return null
            }
            val emptyTextview = ViewFinder.findChild(R.id.empty_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.empty_textview))
                return null
            }
            val nextTextview = ViewFinder.findChild(R.id.next_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.next_textview))
                return null
            }
            val searchEdittext = ViewFinder.findChild(R.id.search_edittext, view) as TextInputEditText? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.search_edittext))
                return null
            }
            return LanguageFilterBinding(
                view as FrameLayout,
                bottomSelectedLayout,
                closeImageview,
                contentsRecyclerview,
                emptyTextview,
                nextTextview,
                searchEdittext
            )
        }
        // The call returns only after the task latch's await returns, so invoking this kind on a
        // thread that must not block will stall that thread.
        if (kind == 16.toByte()) {
            (receiver as LatchTask).latch.await()
            return Unit
        }
        // Calls complete on the node and returns Unit; any value complete produces is discarded.
        if (kind == 17.toByte()) {
            (receiver as NodeAfter).complete()
            return Unit
        }
        if (kind == 18.toByte()) {
            // Returns the fragment's default ViewModelProvider.Factory, which androidx uses when a
            // view model is requested without an explicit factory.
            return (receiver as Fragment).getDefaultViewModelProviderFactory()
        }
        if (kind == 19.toByte()) {
            // Builds the chat-now dialog binding; here the input field is cast to a plain
            // EditText, unlike the TextInputEditText of the filter dialogs.
            val view = (receiver as ProfileDialog).layoutInflater
                .inflate(R.layout.dialog_hot_pick_chat_now, null, false)
            val closeView = ViewFinder.findChild(R.id.close_view, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_view))
                return null
            }
            val enterImageview = ViewFinder.findChild(R.id.enter_imageview, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.enter_imageview))
                return null
            }
            val inputEdittext = ViewFinder.findChild(R.id.input_edittext, view) as EditText? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.input_edittext))
                return null
            }
            return DialogHotPickChatNowBinding(view as FrameLayout, closeView, enterImageview, inputEdittext)
        }
        if (kind == 20.toByte()) {
            // Only the fragment's hotPickActivity is read; the remaining arguments are fixed
            // constants, so every invocation starts the same purchase request.
            BaseActivity.startPurchase((receiver as HotPickDefaultFragment).hotPickActivity, "plus", 0, "hotpick", 2)
            return Unit
        }
        if (kind == 21.toByte()) {
            // Unlike the other screen bindings, this root must be a ConstraintLayout, and it holds
            // only the close image and the fragment container.
            val root = (receiver as HotPickMainActivity).layoutInflater
                .inflate(R.layout.activity_hot_pick_main, null, false)
            val closeImageView = ViewFinder.findChild(R.id.close_imageview, root) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.close_imageview))
                return null
            }
            val fragmentContainer = ViewFinder.findChild(R.id.fragment_container, root) as FragmentContainerView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    root.resources.getResourceName(R.id.fragment_container))
                return null
            }
            return ActivityHotPickMainBinding(root as ConstraintLayout, closeImageView, fragmentContainer)
        }
        if (kind == 22.toByte()) {
            // DialogHost supplies the inflater, and both close_view and confirm_textview are
            // required for the binding.
            val view = (receiver as DialogHost).layoutInflater
                .inflate(R.layout.dialog_hot_pick_suggestion_subs, null, false)
            val closeView = ViewFinder.findChild(R.id.close_view, view) as ImageView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.close_view))
                return null
            }
            val confirmTextview = ViewFinder.findChild(R.id.confirm_textview, view) as TextView? ?: run {
                ErrorReporter3.report("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.confirm_textview))
                return null
            }
            return DialogHotPickSuggestionSubsBinding(view as FrameLayout, closeView, confirmTextview)
        }
        if (kind == 23.toByte()) {
            // An IOException from the call on x is handled by calling h with PROTOCOL_ERROR as
            // both error codes plus the caught exception; other exception types propagate to the
            // caller.
            val http2Connection = receiver as Http2Connection
            try {
                http2Connection.x.o(false, 2, 0)
            } catch (exception: IOException) {
                http2Connection.h(
                    ErrorCode.PROTOCOL_ERROR,
                    ErrorCode.PROTOCOL_ERROR,
                    exception
                )
            }
            // Unit is returned whether the call succeeded or its IOException was handled.
            return Unit
        }
        if (kind == 24.toByte()) {
            // Returns the receiver itself after the cast, so the supplier yields the object it was
            // built with and throws if that object is not a SuppliedValue.
            return receiver as SuppliedValue
        }
        if (kind == 25.toByte()) {
            // Casts and forwards to the static c of IdToken, returning its result unchanged.
            return IdToken.c(receiver as IdToken)
        }
        if (kind == 26.toByte()) {
            // The host's coroutine context is read on every call, so a host whose context changes
            // gets a result for its current context each time.
            return TimeUtil.forContext((receiver as ScopeHost).getCoroutineContext())
        }
        if (kind == 27.toByte()) {
            // The string input_method equals Context.INPUT_METHOD_SERVICE. The host must be a View
            // to supply a context, and the service it returns is cast to InputMethodManager.
            return ((receiver as ChildContext).host as View).getContext()
                .getSystemService("input_method") as InputMethodManager
        }
        if (kind == 28.toByte()) {
            // Renders the address as text: fixed spellings for loopback and unspecified, a dotted
            // tail for IPv4-mapped addresses, otherwise the segments with the longest zero run
            // compressed, plus an optional scope suffix.
            val address = receiver as Ipv6Address
            val segments = address.segments
            val bytes = address.bytes
            val scopeId = address.scopeId
            val prefix = Ipv6Address.IPV4_MAPPED_PREFIX
            // An address that starts with the IPv4-mapped prefix is written with its IPv4 tail
            var ipv4: Ipv4Address? = null
            // Compares leading bytes with the prefix one at a time. Reaching index prefix.size
            // means every prefix byte matched, and only then is ipv4 built from the bytes after
            // the prefix; any mismatch leaves ipv4 null.
            var index = 0
            while (true) {
                if (index >= prefix.size) {
                    ipv4 = Ipv4Address(bytes.sliceArray(prefix.size until bytes.size))
                    break
                }
                if (bytes[index] != prefix[index]) {
                    break
                }
                index++
            }
            // Loopback and unspecified are tested before the IPv4-mapped case, so their fixed
            // forms take precedence over a prefix match.
            val text: String = if (address == Ipv6Address.LOOPBACK) {
                "::1"
            } else if (address == Ipv6Address.UNSPECIFIED) {
                "::"
            } else if (ipv4 != null) {
                "::ffff:$ipv4"
            } else {
                val builder = StringBuilder()
                // run tracks the zero sequence in progress and longest the best one so far.
                // Assigning longest = run shares one object, so further growth of run keeps
                // longest current until a non-zero segment replaces run with a new ZeroRun.
                var run = ZeroRun()
                var longest = ZeroRun()
                var position = 0
                // The longest run of zero segments is collapsed to "::"
                for (segment in segments.value) {
                    if (segment.toInt() == 0) {
                        var length = run.length
                        if (length == 0) {
                            run.start = position
                        }
                        length++
                        run.length = length
                        // The comparison is strict, so among equally long runs the first is kept.
                        // For segments 1, 0, 0, 2, 0, 0, 3, 4, both runs have length 2, and the
                        // one starting at index 1 is chosen.
                        if (length > longest.length) {
                            longest = run
                        }
                    } else {
                        run = ZeroRun()
                    }
                    position++
                }
                // A run of length one is never compressed. For segments 2001, db8, 0, 0, 0, 0, 2,
                // 1 the run starts at 2 with length 4, so indices 0 to 1 are written before the
                // double colon and indices 6 to 7 after it.
                if (longest.length > 1) {
                    address.appendSegments(builder, 0 until longest.start)
                    builder.append("::")
                    address.appendSegments(builder, longest.start + longest.length until segments.value.size)
                } else {
                    // With no run of two or more zeros, every segment from index 0 to the last is
                    // appended in order.
                    address.appendSegments(builder, IntRange(0, segments.value.size - 1))
                }
                builder.toString()
            }
            // A non-null scope ID is appended after a percent sign, so scope 3 adds %3 to the end
            // of the text built above.
            return if (scopeId != null) "$text%$scopeId" else text
        }
        // Any kind not matched above, including negative byte values, lands here and requires a
        // KTypeParameterBase receiver; the result is whatever findJavaDeclaration on its a
        // returns.
        return (receiver as KTypeParameterBase).a.findJavaDeclaration()
    }
}
