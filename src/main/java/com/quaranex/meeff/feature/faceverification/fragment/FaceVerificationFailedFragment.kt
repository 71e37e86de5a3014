/*
 * Shows a failure screen that can display the image passed in the "livenessResult" argument and
 * shows the user's remaining liveness quota. onCreateView checks six required views and keeps four
 * of them in the binding. onViewCreated loads the image, attaches FaceVerificationFailedAction
 * instances 0 and 1 to the top-left image and the next layout, and logs
 * "verification_liveness_fail". onResume runs after onViewCreated, so the binding is ready when
 * the quota text is refreshed there.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import com.quaranex.meeff.GlideApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.BaseFragment
import unnamed.ErrorReporter
import unnamed.FaceVerificationFailedAction
import unnamed.GlideRequestBuilder
import unnamed.FragmentFaceVerificationFailedBinding
import unnamed.ViewFinder

class FaceVerificationFailedFragment : BaseFragment() {

    lateinit var viewBinding: FragmentFaceVerificationFailedBinding

    /**
     * Passed directly to Glide as the load model; null or empty skips the load.
     */
    var livenessResult: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_failed, container, false)
        // missingId tracks the lookup in progress so the error names the first absent view.
        var missingId = R.id.count_textview
        val countTextview = ViewFinder.findChildViewById(R.id.count_textview, view) as TextView?
        if (countTextview != null) {
            missingId = R.id.info_textview
            // info_textview and title_textview only need to exist; they are not kept in the
            // binding.
            if ((ViewFinder.findChildViewById(R.id.info_textview, view) as TextView?) != null) {
                missingId = R.id.next_layout
                val nextLayout = ViewFinder.findChildViewById(R.id.next_layout, view) as LinearLayout?
                if (nextLayout != null) {
                    missingId = R.id.photo_imageview
                    val photoImageview = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                    if (photoImageview != null) {
                        missingId = R.id.title_textview
                        if ((ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?) != null) {
                            missingId = R.id.top_left_imageview
                            val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                            if (topLeftImageview != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                val root = view as LinearLayout
                                viewBinding = FragmentFaceVerificationFailedBinding(
                                    root, countTextview, nextLayout, photoImageview, topLeftImageview
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        // The quota is read again on every resume, so a value changed while the fragment was in
        // the background is shown when it returns. The text is the resource string, a space, then
        // the quota, giving "<label> 3" for a quota of 3. With no user, the text keeps whatever it
        // last showed.
        val user = GlobalApplication.instance.dataHandler.getMe()
        user?.let {
            (viewBinding.countTextview as TextView).text = getString(R.string.ids_renewal_01375) + " " + it.livenessQuota()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            livenessResult = it.getString("livenessResult")
        }

        // A missing argument or an empty string leaves the photo view with the layout's own image.
        if (!livenessResult.isNullOrEmpty()) {
            val request: GlideRequestBuilder = GlideApp.with(this).load(livenessResult).circleCrop()
            request.into(viewBinding.photoImageview as ImageView)
        }

        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FaceVerificationFailedAction(this, 0))
        (viewBinding.nextLayout as LinearLayout).setOnClickListener(FaceVerificationFailedAction(this, 1))
        // This is logged on every view creation, whether or not an image was loaded.
        logAnalyticsEvent(Bundle(), "verification_liveness_fail")
    }
}
