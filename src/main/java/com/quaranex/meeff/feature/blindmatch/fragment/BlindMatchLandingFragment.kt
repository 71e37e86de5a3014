/*
 * Shows the blind match landing screen and moves on to the chat screen once the landing entry of
 * the match time table has passed. Each resume sets the right-top icon from the activity's
 * background music state and runs checkExpiry. checkExpiry reads channel and match data from the
 * activity-scoped view model. It either launches navigation in the view lifecycle scope or reposts
 * pollRunnable on the main-thread handler. onPause removes the pending post and closes a showing
 * exit dialog. viewBinding is set in onCreateView, so onViewCreated and onResume must run after
 * it.
 */
package com.quaranex.meeff.feature.blindmatch.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.activityViewModels

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchData
import com.quaranex.meeff.feature.blindmatch.model.DefineBlindMatch
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DateUtil

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import unnamed.LandingBackPressedCallback
import unnamed.BaseFragment2
import unnamed.BindingErrors
import unnamed.BlindMatchViewModel
import unnamed.CoroutineLauncher
import unnamed.LandingClickListener
import unnamed.LifecycleScopeProvider
import unnamed.LandingExpiryCheckAction
import unnamed.BlindMatchLandingBinding
import unnamed.BlindMatchStepNavigation
import unnamed.ViewFinder

class BlindMatchLandingFragment : BaseFragment2() {

    val viewModel: BlindMatchViewModel by activityViewModels()

    lateinit var viewBinding: BlindMatchLandingBinding

    var dialog: BlindMatchExitDialog? = null


    val handler = Handler(Looper.getMainLooper())

    val pollRunnable = LandingExpiryCheckAction(this, 23)

    // Polls every 100 ms until the landing slot of the time table has passed.
    fun checkExpiry() {
        // Clearing first keeps at most one pollRunnable queued, even when checkExpiry is called
        // while an earlier post is still pending.
        handler.removeCallbacks(pollRunnable)

        val channelData: BlindMatchChannelData? = viewModel.channelData.value
        val matchData: BlindMatchData? = viewModel.blindMatchData.value
        // getOrNull yields null when the time table is shorter than the landing index; that counts
        // as not expired, so polling goes on.
        val expiryTime: Long? = matchData?.timeTable?.getOrNull(DefineBlindMatch.EXPIRE_TIME_INDEX_0_LANDING.index)

        // Both values must be present. With a device-adjusted expiry of 10000 and a current time
        // of 10000, the <= test already treats the slot as expired.
        val isExpired = channelData != null && expiryTime != null && DateUtil.getDeviceDate(expiryTime) <= System.currentTimeMillis()
        if (isExpired) {
            // No repost happens on this branch, so polling ends once navigation to the chat
            // fragment is launched.
            CoroutineLauncher.launch(LifecycleScopeProvider.lifecycleScope(viewLifecycleOwner), null, null, BlindMatchStepNavigation(this, R.id.blindMatchLandingFragment, R.id.action_blindMatchLandingFragment_to_blindMatchChatFragment), 3)
        } else {
            handler.postDelayed(pollRunnable, 100L)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, LandingBackPressedCallback(this, 7))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated = inflater.inflate(R.layout.fragment_blind_match_landing, container, false)
        // Tracks the id currently being looked up, so the error below names the first view that
        // was not found.
        var missingId = R.id.left_top_imageview
        // Stops at the first required child view that is missing.
        run {
            val leftTopImageView = ViewFinder.findChildViewById(R.id.left_top_imageview, inflated) as ImageView? ?: return@run
            missingId = R.id.right_top_imageview
            val rightTopImageView = ViewFinder.findChildViewById(R.id.right_top_imageview, inflated) as ImageView? ?: return@run
            val root = inflated as FrameLayout

            viewBinding = BlindMatchLandingBinding(root, leftTopImageView, rightTopImageView)
            return root
        }
        BindingErrors.fail("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
        return null
    }

    override fun onPause() {
        super.onPause()
        // The check only restarts when onResume calls checkExpiry again.
        handler.removeCallbacks(pollRunnable)

        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.rightTopImageView.isActivated = (requireActivity() as BlindMatchActivity).isBgmPlaying()
        checkExpiry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.leftTopImageView.setOnClickListener(LandingClickListener(this, 0))
        viewBinding.rightTopImageView.setOnClickListener(LandingClickListener(this, 1))
    }
}
