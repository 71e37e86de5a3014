/*
 * Shows the six blind-match participants after the choice step and moves the user on once a result
 * arrives. onCreateView binds every required child view. onViewCreated groups them into per-slot
 * views and fills photos and names from the shared view model's channel data, then observes
 * chatResult so showResult runs for each result. showResult marks activated slots, enables the
 * next button, schedules timeoutRunnable five seconds later and registers any chat room.
 * moveToMatchedScreen opens either the matched screen or the direct-message screen and finishes
 * the activity. The slot lists built in onViewCreated must exist before showResult,
 * playSelectionAnimation or resetSelectionAnimations run.
 */
package com.quaranex.meeff.feature.blindmatch.fragment

import android.content.Intent
import com.quaranex.meeff.GlideApp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDirectMessageActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchMatchedActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchResultData
import com.quaranex.meeff.kr.R
import java.io.Serializable
import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import unnamed.ChoiceResultBackPressedCallback
import unnamed.BaseFragment2
import unnamed.BlindMatchChoiceResultBinding
import unnamed.BlindMatchViewModel
import unnamed.ChoiceResultNextClickListener
import unnamed.ErrorReporter3
import unnamed.FunctionWrapper2
import unnamed.ChoiceResultSlotViews
import unnamed.ChoiceResultTimeoutAction
import unnamed.ViewFinder

class BlindMatchChoiceResultFragment : BaseFragment2() {

    private lateinit var viewBinding: BlindMatchChoiceResultBinding
    /**
     * Six slots in layout order: slots 0 to 2 hold the top-row users and slots 3 to 5 the bottom
     * row, matching the split used in both onViewCreated and showResult.
     */
    private lateinit var participantViews: List<ChoiceResultSlotViews>
    /**
     * One animation view per slot, in the same order as participantViews; playSelectionAnimation
     * indexes it directly, so a valid index is 0 to 5.
     */
    private lateinit var selectionAnimationViews: List<LottieAnimationView>
    /**
     * Public and never assigned in this class; onPause dismisses it only while it is showing.
     */
    var dialog: BlindMatchExitDialog? = null

    private val topMaleLineRawIds = arrayOf(
        intArrayOf(
            R.raw.match_line_top_l_male_l_to_l,
            R.raw.match_line_top_l_male_l_to_c,
            R.raw.match_line_top_l_male_l_to_r
        ),
        intArrayOf(
            R.raw.match_line_top_c_male_c_to_l,
            R.raw.match_line_top_c_male_c_to_c,
            R.raw.match_line_top_c_male_c_to_r
        ),
        intArrayOf(
            R.raw.match_line_top_r_male_r_to_l,
            R.raw.match_line_top_r_male_r_to_c,
            R.raw.match_line_top_r_male_r_to_r
        )
    )
    private val topFemaleLineRawIds = arrayOf(
        intArrayOf(
            R.raw.match_line_top_l_female_l_to_l,
            R.raw.match_line_top_l_female_l_to_c,
            R.raw.match_line_top_l_female_l_to_r
        ),
        intArrayOf(
            R.raw.match_line_top_c_female_c_to_l,
            R.raw.match_line_top_c_female_c_to_c,
            R.raw.match_line_top_c_female_c_to_r
        ),
        intArrayOf(
            R.raw.match_line_top_r_female_r_to_l,
            R.raw.match_line_top_r_female_r_to_c,
            R.raw.match_line_top_r_female_r_to_r
        )
    )
    private val bottomMaleLineRawIds = arrayOf(
        intArrayOf(
            R.raw.match_line_bottom_l_male_l_to_l,
            R.raw.match_line_bottom_l_male_l_to_c,
            R.raw.match_line_bottom_l_male_l_to_r
        ),
        intArrayOf(
            R.raw.match_line_bottom_c_male_c_to_l,
            R.raw.match_line_bottom_c_male_c_to_c,
            R.raw.match_line_bottom_c_male_c_to_r
        ),
        intArrayOf(
            R.raw.match_line_bottom_r_male_r_to_l,
            R.raw.match_line_bottom_r_male_r_to_c,
            R.raw.match_line_bottom_r_male_r_to_r
        )
    )
    private val bottomFemaleLineRawIds = arrayOf(
        intArrayOf(
            R.raw.match_line_bottom_l_female_l_to_l,
            R.raw.match_line_bottom_l_female_l_to_c,
            R.raw.match_line_bottom_l_female_l_to_r
        ),
        intArrayOf(
            R.raw.match_line_bottom_c_female_c_to_l,
            R.raw.match_line_bottom_c_female_c_to_c,
            R.raw.match_line_bottom_c_female_c_to_r
        ),
        intArrayOf(
            R.raw.match_line_bottom_r_female_r_to_l,
            R.raw.match_line_bottom_r_female_r_to_c,
            R.raw.match_line_bottom_r_female_r_to_r
        )
    )

    /**
     * Scoped to the host activity, so channelData and chatResult are the same instances the
     * activity's other fragments see.
     */
    val viewModel: BlindMatchViewModel by activityViewModels()

    /**
     * Posted on the next button by showResult and removed in onDestroyView and
     * moveToMatchedScreen, so it cannot fire after the view is gone or after navigation has
     * started.
     */
    private val timeoutRunnable = ChoiceResultTimeoutAction(this, 21)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback only receives back
        // presses while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, ChoiceResultBackPressedCallback(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_blind_match_choice_result, container, false)
        // Each lookup records its id first so a missing view can be reported by name
        var missingId = R.id.activated_user1_view
        // Leaving this block through return@run means a lookup failed; the success path returns
        // the bound root from inside the block.
        run {
            val activated1 = ViewFinder.findChildViewById(R.id.activated_user1_view, view) ?: return@run
            missingId = R.id.activated_user2_view
            val activated2 = ViewFinder.findChildViewById(R.id.activated_user2_view, view) ?: return@run
            missingId = R.id.activated_user3_view
            val activated3 = ViewFinder.findChildViewById(R.id.activated_user3_view, view) ?: return@run
            missingId = R.id.activated_user4_view
            val activated4 = ViewFinder.findChildViewById(R.id.activated_user4_view, view) ?: return@run
            missingId = R.id.activated_user5_view
            val activated5 = ViewFinder.findChildViewById(R.id.activated_user5_view, view) ?: return@run
            missingId = R.id.activated_user6_view
            val activated6 = ViewFinder.findChildViewById(R.id.activated_user6_view, view) ?: return@run
            missingId = R.id.name1_textview
            val name1 = ViewFinder.findChildViewById(R.id.name1_textview, view) as TextView? ?: return@run
            missingId = R.id.name2_textview
            val name2 = ViewFinder.findChildViewById(R.id.name2_textview, view) as TextView? ?: return@run
            missingId = R.id.name3_textview
            val name3 = ViewFinder.findChildViewById(R.id.name3_textview, view) as TextView? ?: return@run
            missingId = R.id.name4_textview
            val name4 = ViewFinder.findChildViewById(R.id.name4_textview, view) as TextView? ?: return@run
            missingId = R.id.name5_textview
            val name5 = ViewFinder.findChildViewById(R.id.name5_textview, view) as TextView? ?: return@run
            missingId = R.id.name6_textview
            val name6 = ViewFinder.findChildViewById(R.id.name6_textview, view) as TextView? ?: return@run
            missingId = R.id.next_textview
            val nextText = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView? ?: return@run
            missingId = R.id.photo1_imageview
            val photo1 = ViewFinder.findChildViewById(R.id.photo1_imageview, view) as ImageView? ?: return@run
            missingId = R.id.photo2_imageview
            val photo2 = ViewFinder.findChildViewById(R.id.photo2_imageview, view) as ImageView? ?: return@run
            missingId = R.id.photo3_imageview
            val photo3 = ViewFinder.findChildViewById(R.id.photo3_imageview, view) as ImageView? ?: return@run
            missingId = R.id.photo4_imageview
            val photo4 = ViewFinder.findChildViewById(R.id.photo4_imageview, view) as ImageView? ?: return@run
            missingId = R.id.photo5_imageview
            val photo5 = ViewFinder.findChildViewById(R.id.photo5_imageview, view) as ImageView? ?: return@run
            missingId = R.id.photo6_imageview
            val photo6 = ViewFinder.findChildViewById(R.id.photo6_imageview, view) as ImageView? ?: return@run
            missingId = R.id.user_1_lottie
            val lottie1 = ViewFinder.findChildViewById(R.id.user_1_lottie, view) as LottieAnimationView? ?: return@run
            missingId = R.id.user_2_lottie
            val lottie2 = ViewFinder.findChildViewById(R.id.user_2_lottie, view) as LottieAnimationView? ?: return@run
            missingId = R.id.user_3_lottie
            val lottie3 = ViewFinder.findChildViewById(R.id.user_3_lottie, view) as LottieAnimationView? ?: return@run
            missingId = R.id.user_4_lottie
            val lottie4 = ViewFinder.findChildViewById(R.id.user_4_lottie, view) as LottieAnimationView? ?: return@run
            missingId = R.id.user_5_lottie
            val lottie5 = ViewFinder.findChildViewById(R.id.user_5_lottie, view) as LottieAnimationView? ?: return@run
            missingId = R.id.user_6_lottie
            val lottie6 = ViewFinder.findChildViewById(R.id.user_6_lottie, view) as LottieAnimationView? ?: return@run
            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // instead of being reported as a missing id.
            val layout = view as LinearLayout
            viewBinding = BlindMatchChoiceResultBinding(
                layout,
                activated1,
                activated2,
                activated3,
                activated4,
                activated5,
                activated6,
                name1,
                name2,
                name3,
                name4,
                name5,
                name6,
                nextText,
                photo1,
                photo2,
                photo3,
                photo4,
                photo5,
                photo6,
                lottie1,
                lottie2,
                lottie3,
                lottie4,
                lottie5,
                lottie6
            )
            return layout
        }
        // missingId still holds the id of the lookup that failed; for example, if photo3 is absent
        // it names photo3_imageview, and the fragment then gets no view.
        ErrorReporter3.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each slot bundles the photo, name and activated marker that share one index, so later
        // loops can treat the six users uniformly.
        participantViews = listOf(
            ChoiceResultSlotViews(viewBinding.photo1, viewBinding.name1, viewBinding.activated1),
            ChoiceResultSlotViews(viewBinding.photo2, viewBinding.name2, viewBinding.activated2),
            ChoiceResultSlotViews(viewBinding.photo3, viewBinding.name3, viewBinding.activated3),
            ChoiceResultSlotViews(viewBinding.photo4, viewBinding.name4, viewBinding.activated4),
            ChoiceResultSlotViews(viewBinding.photo5, viewBinding.name5, viewBinding.activated5),
            ChoiceResultSlotViews(viewBinding.photo6, viewBinding.name6, viewBinding.activated6)
        )
        selectionAnimationViews = listOf(
            viewBinding.lottie1,
            viewBinding.lottie2,
            viewBinding.lottie3,
            viewBinding.lottie4,
            viewBinding.lottie5,
            viewBinding.lottie6
        )
        // Read once, so later changes to channelData are not reflected in the photos and names set
        // here.
        val channelData = viewModel.channelData.value
        participantViews.forEachIndexed { index, target ->
            target.activated.visibility = View.GONE
            // Index 4, for example, maps to bottomUserArray_[1]. A missing or short array yields
            // null, so Glide receives a null model and the name text is set to null.
            val user = if (index < 3) {
                channelData?.topUserArray_?.getOrNull(index)
            } else {
                channelData?.bottomUserArray_?.getOrNull(index - 3)
            }
            // Loading with this fragment ties the request to the fragment's lifecycle.
            GlideApp.with(this).load(user?.getProfileImageUrl())
                .into(target.photo)
            target.name.text = user?.getDisplayName()
        }
        // Stays disabled until showResult enables it, so next cannot be pressed before a result
        // exists.
        viewBinding.nextTextView.isEnabled = false
        viewBinding.nextTextView.setOnClickListener(ChoiceResultNextClickListener(this, 6))
        // Observed with viewLifecycleOwner so delivery stops when the view is destroyed; a
        // recreated view receives the current result again and reruns showResult.
        viewModel.chatResult.observe(viewLifecycleOwner, FunctionWrapper2({ showResult(it as BlindMatchResultData) }, 0))

    }

    override fun onDestroyView() {
        // The pending timeout is cleared before the views go away, and the animation reset drops
        // listeners so none are notified on a destroyed view.
        viewBinding.nextTextView.removeCallbacks(timeoutRunnable)
        resetSelectionAnimations()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the dialog from staying attached while the fragment is paused.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun moveToMatchedScreen() {
        try {
            // Cancels the pending timeout first, so it cannot trigger again once this navigation
            // is under way.
            viewBinding.nextTextView.removeCallbacks(timeoutRunnable)
            val activity = requireActivity()
            val result = viewModel.chatResult.value
            val room = result?.chatRoom_
            // A chat room in the result means a match: the matched screen receives the room's user
            // data as a string plus the room id. Otherwise the channel data goes to the
            // direct-message screen, cast to Serializable so it can travel as an extra.
            if (room != null) {
                val intent = Intent(activity, BlindMatchMatchedActivity::class.java)
                intent.putExtra("user", room.user.data.toString())
                intent.putExtra("chatRoomId", room.id)
                startActivity(intent)
            } else {
                val intent = Intent(activity, BlindMatchDirectMessageActivity::class.java)
                intent.putExtra("channelData", viewModel.channelData.value as Serializable?)
                startActivity(intent)
            }
            // Finishing the activity means back from the next screen does not return to this flow.
            activity.finish()
        } catch (_: Throwable) {
        }
    }

    /**
     * index selects both the animation view and the entry in selectedAnimations, so the list needs
     * at least index+1 raw ids; for example, index 2 plays selectedAnimations[2] on lottie3.
     */
    fun playSelectionAnimation(index: Int, selectedAnimations: ArrayList<Int>) {
        val v = selectionAnimationViews[index]
        v.setAnimation(selectedAnimations[index])
        v.playAnimation()
    }

    fun resetSelectionAnimations() {
        // Listeners are removed before cancelling so the cancel does not notify them. Progress 0
        // then leaves each view on its first frame.
        selectionAnimationViews.forEach { target ->
            target.removeAllAnimatorListeners()
            target.cancelAnimation()
            target.progress = 0f
        }
    }

    /**
     * Can run more than once. Every slot's marker is recomputed and the timer is restarted each
     * time.
     */
    fun showResult(result: BlindMatchResultData) {
        val channelData = viewModel.channelData.value
        participantViews.forEachIndexed { index, target ->
            val userId = if (index < 3) {
                channelData?.topUserIds_?.getOrNull(index)
            } else {
                channelData?.bottomUserIds_?.getOrNull(index - 3)
            }
            // A slot is shown activated only when its user id exists and the result reports it
            // activated; every other slot is hidden, so a repeat call fully refreshes the markers.
            target.activated.visibility =
                if (userId != null && result.isMatchActivated(userId)) View.VISIBLE else View.GONE
        }
        viewBinding.nextTextView.isEnabled = true
        // Removing before posting restarts the five-second window on a repeated result instead of
        // queueing a second run.
        viewBinding.nextTextView.removeCallbacks(timeoutRunnable)
        viewBinding.nextTextView.postDelayed(timeoutRunnable, 5000L)
        val chatRoom = result.chatRoom_
        // Registers the new room with the application's chat handler before the user leaves this
        // screen.
        if (chatRoom != null) {
            GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
        }
        Toast.makeText(requireContext(), R.string.ids_blind_match_00063, Toast.LENGTH_SHORT).show()
    }

}
