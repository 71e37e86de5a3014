/*
 * Shows a screen with two clickable views, the top-left image and the next text, which get
 * FinishOnClickListener instances 0 and 1. onCreateView checks that both exist and that the root
 * is a LinearLayout, then builds the binding. onViewCreated attaches the listeners and logs
 * "verification_limit_fail".
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R
import unnamed.BaseFragment
import unnamed.ErrorReporter
import unnamed.FinishOnClickListener
import unnamed.FragmentFaceVerificationErrorLimitBinding
import unnamed.ViewFinder

class FaceVerificationErrorLimitFragment : BaseFragment() {

    lateinit var viewBinding: FragmentFaceVerificationErrorLimitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_error_limit, container, false)
        // missingId is advanced before each lookup so the thrown message names the first view that
        // could not be found.
        var missingId = R.id.next_textview
        val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
        if (nextTextview != null) {
            missingId = R.id.top_left_imageview
            val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
            if (topLeftImageview != null) {
                // The cast fails with ClassCastException if the layout's root is not a
                // LinearLayout.
                val root = view as LinearLayout
                viewBinding = FragmentFaceVerificationErrorLimitBinding(root, nextTextview, topLeftImageview, 20)
                return root
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FinishOnClickListener(this, 0))
        (viewBinding.nextTextview as TextView).setOnClickListener(FinishOnClickListener(this, 1))
        // This is logged on every view creation, so it fires again when the view is recreated, for
        // example on returning from the back stack.
        logAnalyticsEvent(Bundle(), "verification_limit_fail")
    }
}
