/*
 * Runs the blind match waiting room: six participant slots, swipeable tips and the background
 * music toggle. onViewCreated groups the bound views into participantViews, fills slot 0 with the
 * current user and observes three view model streams. bindParticipant fills or clears one slot by
 * index. The tips ViewFlipper changes page either on a swipe (onTouch) or automatically
 * (autoFlipTips). Both paths go through flipTips, which records lastFlipTime. The shared timestamp
 * means a swipe delays the next automatic flip by three seconds. pollRunnable is reposted every
 * 100 ms on the main-thread handler from onResume until onPause or a touch-down removes it.
 * onCreateView must set viewBinding before onViewCreated builds participantViews, and
 * bindParticipant needs participantViews.
 */
package com.quaranex.meeff.feature.blindmatch.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData
import com.quaranex.meeff.kr.R

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import unnamed.WaitRoomBackPressedCallback
import unnamed.BaseFragment2
import unnamed.BindingErrors
import unnamed.BlindMatchViewModel
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.CenterCropTransformation
import unnamed.GlideManagers
import unnamed.FunctionObserver
import unnamed.GlideRequestOptions
import unnamed.LayoutBindings
import unnamed.WaitRoomTipIndicatorListener
import unnamed.ParticipantViews
import unnamed.WaitRoomTipFlipAction
import unnamed.ViewFinder
import unnamed.WaitRoomCallback
import unnamed.WaitRoomClickListener

class BlindMatchWaitRoomFragment : BaseFragment2(), View.OnTouchListener {

    val viewModel: BlindMatchViewModel by activityViewModels()

    lateinit var viewBinding: LayoutBindings

    lateinit var participantViews: List<ParticipantViews>


    /**
     * Blurs with radius 20 and then center-crops every participant photo loaded here, including
     * the current user's own.
     */
    val photoOptions = GlideRequestOptions()
        .transform(BlurTransformation(20), CenterCropTransformation())

    var dialog: BlindMatchExitDialog? = null

    /**
     * X position of the last ACTION_DOWN on the flipper, compared against the ACTION_UP position
     * to pick a direction.
     */
    var touchDownX = 0f

    /**
     * Starts at 0, so on the first autoFlipTips call the current time is far past 0 + 3000 and the
     * tips flip at once.
     */
    var lastFlipTime = 0L

    val handler = Handler(Looper.getMainLooper())

    val pollRunnable = WaitRoomTipFlipAction(this, 24)


    fun bindParticipant(
        index: Int,
        participantData: BlindMatchUserData?
    ) {
        // index must be within 0..5, the size of participantViews, or the list lookup throws.
        val views = participantViews[index]

        // Clearing the tag as well makes the next non-null user for this slot reload a photo, even
        // the same user as before.
        if (participantData == null) {
            views.photo.setImageBitmap(null)
            views.name.tag = null
            views.name.text = null
            return
        }

        // The name view's tag holds the user id whose photo is already loaded.
        if (participantData.userId != views.name.tag) {
            GlideManagers.getGlideManagerForFragment(this)
                .load(participantData.profileImageUrl)
                .apply(photoOptions)
                .into(views.photo)
            // Tagged after the request starts. If the same userId arrives twice, the second call
            // skips Glide and only updates the name text.
            views.name.tag = participantData.userId
        }

        views.name.text = participantData.getDisplayName()
    }


    fun flipTips(next: Boolean) {
        // When detached from an activity nothing flips and lastFlipTime stays unchanged.
        val context = activity ?: return
        lastFlipTime = System.currentTimeMillis()

        // The animations must be set before showNext or showPrevious, because the flipper uses
        // them at the moment of the switch. Forward uses push_left, back uses push_right.
        val flipper = viewBinding.contentContainer as ViewFlipper
        flipper.inAnimation = AnimationUtils.loadAnimation(context,if (next)R.anim.push_left_in else R.anim.push_right_in)
        flipper.outAnimation = AnimationUtils.loadAnimation(context,if (next)R.anim.push_left_out else R.anim.push_right_out)

        if (next) {
            flipper.showNext()
        } else {
            flipper.showPrevious()
        }
    }

    // Shows the next tip once 3 seconds have passed since the last flip.
    fun autoFlipTips() {
        // Removing before reposting keeps a single pending pollRunnable, even when this runs while
        // a post is queued.
        handler.removeCallbacks(pollRunnable)

        // Example: with lastFlipTime 5000, a call at 7999 does not flip, while a call at 8100
        // flips because 8100 > 8000.
        if (System.currentTimeMillis() > lastFlipTime + 3000L) {
            flipTips(next = true)
        }

        // Reposted whether or not a flip happened; only onPause or a touch-down on the flipper
        // removes the pending post.
        handler.postDelayed(pollRunnable, 100L)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so the back handling is active only while this
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, WaitRoomBackPressedCallback(this, 8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated = inflater.inflate(R.layout.fragment_blind_match_wait_room, container, false)
        // The order of lookups decides which id is reported when several views are missing.
        var missingId = R.id.activated_user_view_0
        // Stops at the first required child view that is missing.
        run {
            val activatedUserView0 = ViewFinder.findChildViewById(R.id.activated_user_view_0, inflated) ?: return@run
            missingId = R.id.gender_icon_view_0
            val genderIconView0 = ViewFinder.findChildViewById(R.id.gender_icon_view_0, inflated) ?: return@run
            missingId = R.id.gender_icon_view_1
            val genderIconView1 = ViewFinder.findChildViewById(R.id.gender_icon_view_1, inflated) ?: return@run
            missingId = R.id.gender_icon_view_2
            val genderIconView2 = ViewFinder.findChildViewById(R.id.gender_icon_view_2, inflated) ?: return@run
            missingId = R.id.gender_icon_view_3
            val genderIconView3 = ViewFinder.findChildViewById(R.id.gender_icon_view_3, inflated) ?: return@run
            missingId = R.id.gender_icon_view_4
            val genderIconView4 = ViewFinder.findChildViewById(R.id.gender_icon_view_4, inflated) ?: return@run
            missingId = R.id.gender_icon_view_5
            val genderIconView5 = ViewFinder.findChildViewById(R.id.gender_icon_view_5, inflated) ?: return@run
            missingId = R.id.gender_text_textview_0
            val genderTextView0 = ViewFinder.findChildViewById(R.id.gender_text_textview_0, inflated) as TextView? ?: return@run
            missingId = R.id.gender_text_textview_1
            val genderTextView1 = ViewFinder.findChildViewById(R.id.gender_text_textview_1, inflated) as TextView? ?: return@run
            missingId = R.id.gender_text_textview_2
            val genderTextView2 = ViewFinder.findChildViewById(R.id.gender_text_textview_2, inflated) as TextView? ?: return@run
            missingId = R.id.gender_text_textview_3
            val genderTextView3 = ViewFinder.findChildViewById(R.id.gender_text_textview_3, inflated) as TextView? ?: return@run
            missingId = R.id.gender_text_textview_4
            val genderTextView4 = ViewFinder.findChildViewById(R.id.gender_text_textview_4, inflated) as TextView? ?: return@run
            missingId = R.id.gender_text_textview_5
            val genderTextView5 = ViewFinder.findChildViewById(R.id.gender_text_textview_5, inflated) as TextView? ?: return@run
            missingId = R.id.indicator
            val indicator = ViewFinder.findChildViewById(R.id.indicator, inflated) as LinearLayout? ?: return@run
            missingId = R.id.left_top_imageview
            val leftTopImageView = ViewFinder.findChildViewById(R.id.left_top_imageview, inflated) as ImageView? ?: return@run
            missingId = R.id.loading_heart_view
            ViewFinder.findChildViewById(R.id.loading_heart_view, inflated) as LottieAnimationView? ?: return@run
            missingId = R.id.name_textview_0
            val nameTextView0 = ViewFinder.findChildViewById(R.id.name_textview_0, inflated) as TextView? ?: return@run
            missingId = R.id.name_textview_1
            val nameTextView1 = ViewFinder.findChildViewById(R.id.name_textview_1, inflated) as TextView? ?: return@run
            missingId = R.id.name_textview_2
            val nameTextView2 = ViewFinder.findChildViewById(R.id.name_textview_2, inflated) as TextView? ?: return@run
            missingId = R.id.name_textview_3
            val nameTextView3 = ViewFinder.findChildViewById(R.id.name_textview_3, inflated) as TextView? ?: return@run
            missingId = R.id.name_textview_4
            val nameTextView4 = ViewFinder.findChildViewById(R.id.name_textview_4, inflated) as TextView? ?: return@run
            missingId = R.id.name_textview_5
            val nameTextView5 = ViewFinder.findChildViewById(R.id.name_textview_5, inflated) as TextView? ?: return@run
            missingId = R.id.opposite_gender_users_layout
            ViewFinder.findChildViewById(R.id.opposite_gender_users_layout, inflated) as LinearLayout? ?: return@run
            missingId = R.id.photo_imageview_0
            val photoImageView0 = ViewFinder.findChildViewById(R.id.photo_imageview_0, inflated) as ImageView? ?: return@run
            missingId = R.id.photo_imageview_1
            val photoImageView1 = ViewFinder.findChildViewById(R.id.photo_imageview_1, inflated) as ImageView? ?: return@run
            missingId = R.id.photo_imageview_2
            val photoImageView2 = ViewFinder.findChildViewById(R.id.photo_imageview_2, inflated) as ImageView? ?: return@run
            missingId = R.id.photo_imageview_3
            val photoImageView3 = ViewFinder.findChildViewById(R.id.photo_imageview_3, inflated) as ImageView? ?: return@run
            missingId = R.id.photo_imageview_4
            val photoImageView4 = ViewFinder.findChildViewById(R.id.photo_imageview_4, inflated) as ImageView? ?: return@run
            missingId = R.id.photo_imageview_5
            val photoImageView5 = ViewFinder.findChildViewById(R.id.photo_imageview_5, inflated) as ImageView? ?: return@run
            missingId = R.id.right_top_imageview
            val rightTopImageView = ViewFinder.findChildViewById(R.id.right_top_imageview, inflated) as ImageView? ?: return@run
            missingId = R.id.same_gender_user_0
            ViewFinder.findChildViewById(R.id.same_gender_user_0, inflated) as CardView? ?: return@run
            missingId = R.id.same_gender_user_1
            ViewFinder.findChildViewById(R.id.same_gender_user_1, inflated) as CardView? ?: return@run
            missingId = R.id.same_gender_user_2
            ViewFinder.findChildViewById(R.id.same_gender_user_2, inflated) as CardView? ?: return@run
            missingId = R.id.same_gender_users_layout
            ViewFinder.findChildViewById(R.id.same_gender_users_layout, inflated) as ConstraintLayout? ?: return@run
            missingId = R.id.tip_content1_textview
            ViewFinder.findChildViewById(R.id.tip_content1_textview, inflated) as TextView? ?: return@run
            missingId = R.id.tip_content2_textview
            ViewFinder.findChildViewById(R.id.tip_content2_textview, inflated) as TextView? ?: return@run
            missingId = R.id.tip_content3_textview
            ViewFinder.findChildViewById(R.id.tip_content3_textview, inflated) as TextView? ?: return@run
            missingId = R.id.tip_content4_textview
            ViewFinder.findChildViewById(R.id.tip_content4_textview, inflated) as TextView? ?: return@run
            missingId = R.id.tips_title_textview
            ViewFinder.findChildViewById(R.id.tips_title_textview, inflated) as TextView? ?: return@run
            missingId = R.id.tips_view_flipper
            val tipsViewFlipper = ViewFinder.findChildViewById(R.id.tips_view_flipper, inflated) as ViewFlipper? ?: return@run
            missingId = R.id.top_bar_layout
            ViewFinder.findChildViewById(R.id.top_bar_layout, inflated) as LinearLayout? ?: return@run
            // The inflated root is cast to ConstraintLayout; a different root type throws here.
            val root = inflated as ConstraintLayout

            // LayoutBindings takes its views by position, so reordering these arguments changes
            // which view each binding field refers to.
            viewBinding = LayoutBindings(
                root,
                activatedUserView0, genderIconView0, genderIconView1, genderIconView2, genderIconView3,
                genderIconView4, genderIconView5, genderTextView0, genderTextView1, genderTextView2,
                genderTextView3, genderTextView4, genderTextView5, indicator, leftTopImageView,
                nameTextView0, nameTextView1, nameTextView2, nameTextView3, nameTextView4,
                nameTextView5, photoImageView0, photoImageView1, photoImageView2, photoImageView3,
                photoImageView4, photoImageView5, rightTopImageView, tipsViewFlipper
            )
            return root
        }
        BindingErrors.fail("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
        return null
    }

    override fun onPause() {
        super.onPause()
        // Stops automatic flipping while paused; onResume starts it again through autoFlipTips.
        handler.removeCallbacks(pollRunnable)

        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BlindMatchActivity).setPanelVisible(false)
        autoFlipTips()
        // This runs after onViewCreated, so the activity's actual music state replaces the true
        // set there.
        viewBinding.eighthIcon.isActivated = (requireActivity() as BlindMatchActivity).isBgmPlaying()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val flipper = viewBinding.contentContainer as ViewFlipper
        // Touches on any other view return false and are left to that view's own handling.
        if (v != flipper) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                // Holds automatic flipping during a swipe, so the page does not change under the
                // finger.
                handler.removeCallbacks(pollRunnable)
            }
            MotionEvent.ACTION_UP -> {
                val touchUpX = event.x

                // Example: a down at x=300 and an up at x=120 shows the next tip, and the reverse
                // shows the previous one. An up at the same x, a plain tap, flips nothing.
                when {
                    touchUpX < touchDownX -> flipTips(next = true)
                    touchUpX > touchDownX -> flipTips(next = false)
                }

                // flipTips has just updated lastFlipTime, so the restarted polling waits three
                // more seconds before the next automatic flip.
                handler.postDelayed(pollRunnable, 100L)
            }
        }

        // Returning true for ACTION_DOWN is what makes the view deliver the later ACTION_UP to
        // this listener.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slot indices 0..5 here are the indices bindParticipant uses. Several fields are cast to
        // TextView, which throws if the bound view is of another type.
        participantViews = listOf(
            ParticipantViews(viewBinding.secondDivider, viewBinding.firstLabel, viewBinding.secondIcon, viewBinding.seventhLabel),
            ParticipantViews(viewBinding.thirdDivider, viewBinding.secondLabel, viewBinding.thirdIcon, viewBinding.eighthLabel),
            ParticipantViews(viewBinding.fourthDivider, viewBinding.thirdLabel, viewBinding.fourthIcon, viewBinding.tenthDivider as TextView),
            ParticipantViews(viewBinding.fifthDivider, viewBinding.fourthLabel, viewBinding.fifthIcon, viewBinding.firstContainer as TextView),
            ParticipantViews(viewBinding.sixthDivider, viewBinding.fifthLabel, viewBinding.sixthIcon, viewBinding.secondContainer as TextView),
            ParticipantViews(viewBinding.ninthDivider, viewBinding.sixthLabel, viewBinding.seventhIcon, viewBinding.footerContainer as TextView)
        )

        val my = GlobalApplication.instance.dataHandler.getMe()

        // The first three slots hold users of the same gender as the current user.
        participantViews.forEachIndexed { index, views ->
            val isMaleSlot = (index < 3) == my.isMale
            views.genderIcon.isActivated = isMaleSlot
            views.genderText.setText(if (isMaleSlot) R.string.ids_blind_match_00113 else R.string.ids_blind_match_00112)
        }

        // Slot 0 is filled directly and its name tag is left unset, so a later bindParticipant
        // call for slot 0 reloads the photo.
        val myViews = participantViews.first()
        GlideManagers.getGlideManagerForFragment(this)
            .load(my.firstPhotoUrl)
            .apply(photoOptions)
            .into(myViews.photo)
        myViews.name.text = my.name


        // Observed with viewLifecycleOwner, so these observers go away with the view and are
        // registered anew each time the view is created.
        viewModel.channelData.observe(viewLifecycleOwner, FunctionObserver(WaitRoomCallback(this, 2), 3))
        viewModel.blindMatchData.observe(viewLifecycleOwner, FunctionObserver(WaitRoomCallback(this, 0), 3))
        viewModel.participantData.observe(viewLifecycleOwner, FunctionObserver(WaitRoomCallback(this, 1), 3))

        // The fragment is the touch listener, so onTouch's check that v is the flipper passes for
        // these events.
        viewBinding.contentContainer.setOnTouchListener(this)
        viewBinding.contentContainer.addOnLayoutChangeListener(WaitRoomTipIndicatorListener(this, 0))

        viewBinding.firstIcon.setOnClickListener(WaitRoomClickListener(this, 0))
        viewBinding.eighthIcon.setOnClickListener(WaitRoomClickListener(this, 1))

        // The icon starts activated and the activity is asked to play music. onResume later sets
        // the icon from isBgmPlaying().
        viewBinding.eighthIcon.isActivated = true
        val activity = requireActivity() as BlindMatchActivity
        activity.setBgmPlaying(true, false)
    }
}
