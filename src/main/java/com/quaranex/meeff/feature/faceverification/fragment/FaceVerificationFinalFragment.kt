/*
 * Final step: it parses the JSON in the "tos" argument into JsonParams with Gson and wraps the
 * result in a ShortTermsOfService. The parsed terms choose between two button setups. If the terms
 * report "MARKETING", the top-left image is hidden and the next text shows btn_confirm with action
 * 1. Otherwise the top-left image is shown and the next text shows ids_renewal_01507 with action
 * 2. onCreate registers a back-press callback bound to this fragment's lifecycle.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.quaranex.meeff.kr.R
import unnamed.BackPressedCallback
import unnamed.BaseFragment
import unnamed.ErrorReporter
import unnamed.FaceVerificationTermsAction
import unnamed.FragmentFaceVerificationFinalBinding
import unnamed.ShortTermsOfService
import unnamed.JsonParams
import unnamed.ViewFinder

class FaceVerificationFinalFragment : BaseFragment() {

    lateinit var viewBinding: FragmentFaceVerificationFinalBinding

    /**
     * Stays null when there is no "tos" argument, which always leads to the non-MARKETING setup.
     */
    var termsOfService: ShortTermsOfService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the fragment is the owner, the dispatcher drops the callback automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_final, container, false)
        // missingId names the view being looked up, so the error reports the first one not found.
        var missingId = R.id.next_textview
        val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
        if (nextTextview != null) {
            missingId = R.id.sub_title_textview
            if ((ViewFinder.findChildViewById(R.id.sub_title_textview, view) as TextView?) != null) {
                missingId = R.id.top_left_imageview
                val topLeftImageview = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                if (topLeftImageview != null) {
                    val root = view as LinearLayout
                    viewBinding = FragmentFaceVerificationFinalBinding(root, nextTextview, topLeftImageview)
                    return root
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Gson.fromJson throws JsonSyntaxException on malformed JSON, which aborts
            // onViewCreated before any listener is attached.
            val tos = it.getString("tos")
            if (tos != null) {
                termsOfService = ShortTermsOfService(
                    Gson().fromJson(tos, JsonParams::class.java)
                )
            }
        }

        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FaceVerificationTermsAction(this, 0))

        // takeIf returns null when hasTerms is false, so both null terms and terms without
        // "MARKETING" fall through to the default setup below. The top-left image keeps its
        // action-0 listener even when hidden here.
        termsOfService?.takeIf { it.hasTerms("MARKETING") }?.let {
            (viewBinding.topLeftImageview as ImageView).isVisible = false
            (viewBinding.nextTextview as TextView).text = getString(R.string.btn_confirm)
            (viewBinding.nextTextview as TextView).setOnClickListener(FaceVerificationTermsAction(this, 1))
            // let is inline, so this return exits onViewCreated itself and skips the default
            // setup.
            return
        }

        (viewBinding.topLeftImageview as ImageView).isVisible = true
        (viewBinding.nextTextview as TextView).text = getString(R.string.ids_renewal_01507)
        (viewBinding.nextTextview as TextView).setOnClickListener(FaceVerificationTermsAction(this, 2))
    }
}
