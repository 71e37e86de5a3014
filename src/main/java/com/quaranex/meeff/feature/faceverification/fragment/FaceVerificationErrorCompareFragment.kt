/*
 * Shows a failure screen that displays one of the user's profile photos, chosen by the
 * "profileIndex" argument. onCreateView checks five required views but keeps only three in the
 * binding, plus the root. onViewCreated reads the index, attaches FinishClickListener instances 0
 * and 1 to the top-left image and the next text, loads the photo and logs
 * "verification_compare_fail". profileIndex must be set before the photo lookup, which is why the
 * arguments are read first.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.loadUserSmallSquarePhoto
import unnamed.BaseFragment
import unnamed.ErrorReporter
import unnamed.FinishClickListener
import unnamed.FragmentFaceVerificationErrorCompareBinding
import unnamed.ViewFinder

class FaceVerificationErrorCompareFragment : BaseFragment() {

    lateinit var viewBinding: FragmentFaceVerificationErrorCompareBinding

    /**
     * Overwritten from the "profileIndex" argument in onViewCreated; -1 remains when the key is
     * absent.
     */
    var profileIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_error_compare, container, false)
        var missingId = R.id.info_textview
        // info_textview and title_textview must exist, or the screen fails, but they are not
        // stored in the binding.
        if ((ViewFinder.findChildViewById(R.id.info_textview, view) as TextView?) != null) {
            missingId = R.id.next_textview
            val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextview != null) {
                // Each assignment moves missingId on to the next required view before it is looked
                // up.
                missingId = R.id.photo_imageview
                val photoImageview = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                if (photoImageview != null) {
                    missingId = R.id.title_textview
                    if ((ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?) != null) {
                        missingId = R.id.top_left_imageview
                        val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                        if (topLeftImageview != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val root = view as LinearLayout
                            viewBinding = FragmentFaceVerificationErrorCompareBinding(
                                root, nextTextview, photoImageview, topLeftImageview, 10
                            )
                            return root
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            profileIndex = it.getInt("profileIndex", -1)
        }

        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FinishClickListener(this, 0))

        (viewBinding.nextTextview as TextView).setOnClickListener(FinishClickListener(this, 1))
        // When a user exists, profileIndex must be a valid position in their photo URL list; for
        // example, index 2 needs at least three URLs, and the default -1 is never valid.
        val user = GlobalApplication.instance.dataHandler.getMe()
        user?.let {
            (viewBinding.photoImageview as ImageView).loadUserSmallSquarePhoto(it.getPhotoUrls()[profileIndex])
        }

        // This is logged whether or not a user was found.
        logAnalyticsEvent(Bundle(), "verification_compare_fail")
    }
}
