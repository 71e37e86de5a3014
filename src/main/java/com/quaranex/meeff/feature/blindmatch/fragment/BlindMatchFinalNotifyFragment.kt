/*
 * Holds a blind-match step until the final-notify time from the timetable has passed, then
 * launches BlindMatchStepNavigation with the action toward the choice fragment. onResume hides the
 * activity panel, syncs the right-top icon with background music and starts the check.
 * checkFinalNotifyTime either launches that navigation in the view's lifecycle scope or posts
 * hideRunnable again after 100 ms. onPause and onDestroyView remove the pending runnable.
 * showNoticeDialog builds the exit dialog once and reuses it.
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
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.DefineBlindMatch
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import unnamed.FinalNotifyBackPressedCallback
import unnamed.BaseFragment2
import unnamed.BlindMatchClickListener
import unnamed.BlindMatchViewModel
import unnamed.BlindMatchLeaveListener
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter3
import unnamed.FragmentBlindMatchFinalNotifyBinding
import unnamed.LifecycleScopeProvider
import unnamed.FinalNotifyCheckAction
import unnamed.BlindMatchStepNavigation
import unnamed.ViewFinder

class BlindMatchFinalNotifyFragment : BaseFragment2() {

    private val viewModel: BlindMatchViewModel by activityViewModels()
    /**
     * Bound to the main looper, so posted runnables run on the UI thread alongside view access.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one copy is pending at a time, because checkFinalNotifyTime removes it before
     * deciding whether to post again.
     */
    private val hideRunnable = FinalNotifyCheckAction(this, 22)

    private lateinit var viewBinding: FragmentBlindMatchFinalNotifyBinding
    /**
     * Created on the first showNoticeDialog call and kept for reuse.
     */
    private var dialog: BlindMatchExitDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, FinalNotifyBackPressedCallback(this, 6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_blind_match_final_notify, container, false)
        // Each lookup records its id first so a missing view can be reported by name
        var missingId = R.id.left_top_imageview
        run {
            val leftTop = ViewFinder.findChildViewById(R.id.left_top_imageview, view) as ImageView? ?: return@run
            missingId = R.id.right_top_imageview
            val rightTop = ViewFinder.findChildViewById(R.id.right_top_imageview, view) as ImageView? ?: return@run
            // The root must be a FrameLayout; any other root type throws here instead of being
            // reported as missing.
            val layout = view as FrameLayout
            viewBinding = FragmentBlindMatchFinalNotifyBinding(
                layout,
                leftTop,
                rightTop
            )
            return layout
        }
        // missingId names whichever of the two image views was not found.
        ErrorReporter3.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding.leftTopImageView as ImageView).setOnClickListener(BlindMatchClickListener(this, 0))
        (viewBinding.rightTopImageView as ImageView).setOnClickListener(BlindMatchClickListener(this, 1))
    }

    override fun onDestroyView() {
        // Stops the pending check so it cannot run against a destroyed view.
        handler.removeCallbacks(hideRunnable)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BlindMatchActivity).setPanelVisible(false)
        (viewBinding.rightTopImageView as ImageView).isActivated = (requireActivity() as BlindMatchActivity).isBgmPlaying()
        // Runs on every resume because onPause cancels the pending check. The host must be a
        // BlindMatchActivity, or the casts above throw.
        checkFinalNotifyTime()
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic check while the fragment is not in the foreground.
        handler.removeCallbacks(hideRunnable)
        dialog?.dismiss()
    }

    fun checkFinalNotifyTime() {
        handler.removeCallbacks(hideRunnable)
        // Null when blind-match data is absent, has no timetable, or the timetable is too short
        // for the final-notify index.
        val finalNotifyTime = viewModel.blindMatchData.value?.timeTable?.getOrNull(DefineBlindMatch.EXPIRE_TIME_INDEX_2_FINAL_NOTIFY.index)
        // Channel data must be present too. If the final-notify time converts to 12:00:00.000 on
        // the device and now is 11:59:59.950, this is false, so the check repeats about 100 ms
        // later.
        if (viewModel.channelData.value != null && finalNotifyTime != null && DateUtil.getDeviceDate(finalNotifyTime) <= System.currentTimeMillis()) {
            // Launched in the view's lifecycle scope, so the navigation is cancelled if the view
            // is destroyed first; the step gets both the current destination id and the action id.
            CoroutineLauncher.launch(
                LifecycleScopeProvider.scopeOf(viewLifecycleOwner),
                null,
                null,
                BlindMatchStepNavigation(this, R.id.blindMatchFinalNotifyFragment, R.id.action_blindMatchFinalNotifyFragment_to_blindMatchChoiceFragment),
                3
            )
        } else {
            // Rechecks roughly every 100 ms until the time passes or the fragment is paused.
            handler.postDelayed(hideRunnable, 100L)
        }
    }

    fun showNoticeDialog() {
        // The title is set only when the dialog is first created; later calls show the cached
        // instance.
        val target = dialog ?: BlindMatchExitDialog(requireActivity(), BlindMatchLeaveListener(this, 4)).also {
            it.viewBinding_.titleTextview.setText(R.string.ids_blind_match_00228)
            dialog = it
        }
        target.show()
    }

}
