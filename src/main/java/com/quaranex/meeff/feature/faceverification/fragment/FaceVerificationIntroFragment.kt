/*
 * Runs the intro step of face verification. It checks four required child views, observes two
 * view-model states and shows a quota number taken from the current user. onCreate registers the
 * observers and onCreateView builds viewBinding. onViewCreated and onResume both read that
 * binding, so they depend on onCreateView having assigned it. The quota text is rebuilt on every
 * resume from the user held by the application's data handler.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.BaseFragment2
import unnamed.ErrorReporter
import unnamed.FaceVerificationIntroClickListener
import unnamed.FaceVerifyResultHandler
import unnamed.FaceVerificationViewModel
import unnamed.FunctionObserver
import unnamed.IdsRenewalBinding
import unnamed.ViewFinder

class FaceVerificationIntroFragment : BaseFragment2() {
    private lateinit var viewBinding: IdsRenewalBinding
    val viewModel by viewModels<FaceVerificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers take the fragment itself as lifecycle owner, so they follow the
        // fragment's lifecycle rather than its view's and are registered once per fragment
        // instance.
        viewModel.stateA.observe(this, FunctionObserver(FaceVerifyResultHandler(this, 0), 8))
        viewModel.stateB.observe(this, FunctionObserver(FaceVerifyResultHandler(this, 1), 8))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_intro, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.count_textview
        val countTextView = ViewFinder.findChildViewById(R.id.count_textview, view) as TextView?
        if (countTextView != null) {
            // missingId moves forward only after the previous view was found. For example, if
            // count_textview exists but next_layout does not, the reported name is that of
            // next_layout.
            missingId = R.id.next_layout
            val nextLayout = ViewFinder.findChildViewById(R.id.next_layout, view) as LinearLayout?
            if (nextLayout != null) {
                missingId = R.id.step_progressbar
                if (ViewFinder.findChildViewById(R.id.step_progressbar, view) as ProgressBar? != null) {
                    missingId = R.id.top_left_imageview
                    val topLeftImageView = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                    if (topLeftImageView != null) {
                        val root = view as LinearLayout
                        viewBinding = IdsRenewalBinding(root, countTextView, nextLayout, topLeftImageView)
                        return root
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()

        // With no current user the method returns early, and the count text keeps whatever it
        // showed before.
        val me = GlobalApplication.instance.dataHandler.getMe() ?: return
        // The quota shown depends on liveness: compareQuota() once faceLivenessPassed() is true,
        // otherwise livenessQuota(). For example, a user who has not passed liveness and has a
        // livenessQuota of 3 sees the label followed by 3.
        val quota = if (me.faceLivenessPassed()) me.compareQuota() else me.livenessQuota()

        viewBinding.countTextView.text = "${getString(R.string.ids_renewal_01375)} $quota"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.topLeftImageView.setOnClickListener(FaceVerificationIntroClickListener(this, 0))
        viewBinding.nextLayout.setOnClickListener(FaceVerificationIntroClickListener(this, 1))
    }
}
