/*
 * Shows the terms step of face verification as pager pages with a tab indicator. onCreateView
 * binds the required views and reports the resource name of the first missing one. onViewCreated
 * then wires the top-left and next buttons, gives the pager its adapter and page-change callback,
 * and links the tab layout to the pager. Everything in onViewCreated reads viewBinding, so it
 * relies on onCreateView having assigned it.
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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.kr.R
import unnamed.BaseFragment2
import unnamed.ErrorReporter
import unnamed.FaceVerificationTermsNextListener
import unnamed.FragmentFaceVerificationTermsBinding
import unnamed.FaceVerificationTermsAdapter
import unnamed.FaceVerificationTermsPageCallback
import unnamed.TabLayoutMediator
import unnamed.ViewFinder

class FaceVerificationTermsFragment : BaseFragment2() {
    lateinit var viewBinding: FragmentFaceVerificationTermsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_terms, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.indicator
        // The indicator id is cast to TabLayout, so a layout where that id belongs to another view
        // type throws ClassCastException on this cast.
        val tabLayout = ViewFinder.findChildViewById(R.id.indicator, view) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingId = R.id.step_progressbar
                if (ViewFinder.findChildViewById(R.id.step_progressbar, view) as ProgressBar? != null) {
                    missingId = R.id.top_left_imageview
                    val topLeftImageView = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                    if (topLeftImageView != null) {
                        missingId = R.id.viewpager2
                        val viewPager = ViewFinder.findChildViewById(R.id.viewpager2, view) as ViewPager2?
                        if (viewPager != null) {
                            val root = view as LinearLayout
                            viewBinding = FragmentFaceVerificationTermsBinding(
                                8, tabLayout, topLeftImageView, viewPager, root, nextTextView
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
        // Both buttons use the same listener class, told apart by index 0 for the top-left image
        // and 1 for Next.
        viewBinding.topLeftImageView.setOnClickListener(
            FaceVerificationTermsNextListener(this, 0)
        )

        viewBinding.nextTextView.setOnClickListener(
            FaceVerificationTermsNextListener(this, 1)
        )

        with(viewBinding.viewPager) {
            adapter = FaceVerificationTermsAdapter(this@FaceVerificationTermsFragment)
            registerOnPageChangeCallback(FaceVerificationTermsPageCallback(this@FaceVerificationTermsFragment))
        }

        // attach() runs only after the adapter is set above, so the mediator sees the pager with
        // its adapter in place. The lambda does nothing with the tab or position it receives.
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            { _, _ -> }
        ).attach()
    }
}
