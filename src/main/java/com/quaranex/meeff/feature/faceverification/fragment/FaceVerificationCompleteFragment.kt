/*
 * Shows the screen after a successful face verification. onCreateView checks that the layout has
 * five required child views and wraps them in a binding. onViewCreated then loads the current
 * user's first photo as a circle, shows one of two text views depending on the user's recommend
 * event status, wires the next button and logs two analytics events. onCreate registers a
 * back-press callback tied to this fragment, and every onResume launches a
 * FaceVerificationCompleteAnimation block in the lifecycle scope.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import com.quaranex.meeff.GlideApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import java.util.HashMap
import unnamed.FaceVerificationCompleteAnimation
import unnamed.BackPressedCallback
import unnamed.BaseFragment
import unnamed.FaceVerificationCompleteNextListener
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter
import unnamed.FragmentFaceVerificationCompleteBinding
import unnamed.GlideRequestBuilder
import unnamed.LifecycleScopeProvider
import unnamed.ViewFinder

class FaceVerificationCompleteFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, and only when every required view is found, so onViewCreated
     * and onResume depend on that call having succeeded first.
     */
    lateinit var viewBinding: FragmentFaceVerificationCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the fragment is passed as lifecycle owner, the dispatcher uses this callback
        // only while the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_complete, container, false)
        // missingId always holds the ID being looked up, so a null result reports that exact view;
        // for example, if close_textview exists but lottie_animation_view does not, the message
        // names lottie_animation_view.
        var missingId = R.id.close_textview
        val closeTextview = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
        if (closeTextview != null) {
            missingId = R.id.lottie_animation_view
            val lottieAnimationView = ViewFinder.findChildViewById(R.id.lottie_animation_view, view) as LottieAnimationView?
            if (lottieAnimationView != null) {
                missingId = R.id.matched_textview
                val matchedTextview = ViewFinder.findChildViewById(R.id.matched_textview, view) as TextView?
                if (matchedTextview != null) {
                    missingId = R.id.next_layout
                    val nextLayout = ViewFinder.findChildViewById(R.id.next_layout, view) as FrameLayout?
                    if (nextLayout != null) {
                        missingId = R.id.photo_imageview
                        val photoImageview = ViewFinder.findChildViewById(R.id.photo_imageview, view) as ImageView?
                        if (photoImageview != null) {
                            // The cast assumes the layout's top-level element is a FrameLayout;
                            // any other root type throws ClassCastException.
                            val root = view as FrameLayout
                            viewBinding = FragmentFaceVerificationCompleteBinding(
                                root, closeTextview, lottieAnimationView, matchedTextview, nextLayout, photoImageview, 7
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // readable "package:type/name" form for the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just on first display, so the block is launched again
        // each time the fragment returns to the foreground.
        CoroutineLauncher.launch(
            LifecycleScopeProvider.getLifecycleScope(this), null, null, FaceVerificationCompleteAnimation(this), 3
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current user, the photo, the visibility of both text views and the next click
        // handler all stay as the layout defines them, but the analytics below are still logged.
        val user = GlobalApplication.instance.dataHandler.getMe()
        user?.let {
            val request: GlideRequestBuilder = GlideApp.with(this).load(it.getFirstPhotoUrl()).circleCrop()
            // The two visibility lines below are complementary: a status equal to "CONFIRMED"
            // shows close_textview and hides matched_textview, and any other value, including a
            // different letter case, does the reverse.
            request.into(viewBinding.photoImageview as ImageView)
            (viewBinding.matchedTextview as TextView).isVisible = !it.recommendEventStatus().equals("CONFIRMED")
            (viewBinding.closeTextview as TextView).isVisible = it.recommendEventStatus().equals("CONFIRMED")
            (viewBinding.nextLayout as FrameLayout).setOnClickListener(FaceVerificationCompleteNextListener(this, 11))
        }

        // Both events are sent each time the view is created, whether or not a user was found; the
        // AppsFlyer event carries an empty value map.
        logAnalyticsEvent(Bundle(), "verified_photo")
        val eventValues = HashMap<String, Any>()
        AppsFlyerLib.getInstance().logEvent(GlobalApplication.instance, "photo_verify_complete", eventValues)
    }
}
