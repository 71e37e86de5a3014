/*
 * Hosts the face-detection step, rendering FaceVerificationContent in a ComposeView and sending
 * clicks on the top-left image view to a FaceVerificationStartClickListener. In onCreate,
 * observers are attached to the view model's resultEvent and stateEvent, each feeding a
 * FaceVerificationErrorHandler told apart by 0 or 1. onViewCreated copies sessionId and
 * profileIndex from the arguments. startVerification launches a FaceVerificationDetectorAction in
 * the fragment's lifecycle scope.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.quaranex.meeff.kr.R
import unnamed.BaseFragment
import unnamed.FaceVerificationStartClickListener
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter
import unnamed.FaceVerificationContent
import unnamed.FaceVerificationDetectorAction
import unnamed.FaceVerificationErrorHandler
import unnamed.FaceVerificationViewModel
import unnamed.FragmentFaceVerificationDetectorBinding
import unnamed.FunctionObserver
import unnamed.LifecycleScopeProvider
import unnamed.ViewFinder

class FaceVerificationDetectorFragment : BaseFragment() {

    lateinit var viewBinding: FragmentFaceVerificationDetectorBinding

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily, so the first
     * access is the observe calls in onCreate.
     */
    val viewModel: FaceVerificationViewModel by viewModels()

    /**
     * Stays null when there are no arguments or they lack "sessionId".
     */
    var sessionId: String? = null

    /**
     * -1 means the argument was absent, both before onViewCreated runs and when the key is
     * missing.
     */
    var profileIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself, not the view lifecycle owner, is the observer owner, so these
        // observers last for the whole fragment lifetime, across view recreation.
        viewModel.resultEvent.observe(this, FunctionObserver(FaceVerificationErrorHandler(0, this), 7))
        viewModel.stateEvent.observe(this, FunctionObserver(FaceVerificationErrorHandler(1, this), 7))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_detector, container, false)
        // missingId follows the lookup in progress so the error names the first view not found.
        var missingId = R.id.compose_view
        val composeView = ViewFinder.findChildViewById(R.id.compose_view, view) as ComposeView?
        if (composeView != null) {
            missingId = R.id.top_left_imageview
            val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
            if (topLeftImageview != null) {
                val root = view as LinearLayout
                viewBinding = FragmentFaceVerificationDetectorBinding(root, composeView, topLeftImageview, 23)
                return root
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            sessionId = it.getString("sessionId")
            profileIndex = it.getInt("profileIndex", -1)
        }

        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FaceVerificationStartClickListener(this, 12))
        (viewBinding.composeView as ComposeView).setContent {
            // The composable receives the fragment itself as its argument, which gives it access
            // to the fragment's public members such as viewModel and startVerification.
            FaceVerificationContent(this)
        }
    }

    /**
     * Every call launches a new coroutine; nothing here prevents two runs from overlapping if it
     * is called twice.
     */
    fun startVerification() {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.getLifecycleScope(this), null, null, FaceVerificationDetectorAction(this, 0), 3
        )
    }

}
