/*
 * Lets the user choose one of up to six profile photos for face verification. onCreateView binds
 * the required views. onViewCreated then restores the saved selection, wires the click handlers,
 * fills the six slots through refreshPhotos and subscribes to changes of the current user, and
 * onDestroyView unsubscribes. selectedIndex is the shared state: it survives recreation under the
 * "profileIndex" key, marks the activated slot and decides whether Next is enabled. refreshPhotos
 * runs again whenever the data handler reports a changed current user, so the slots follow that
 * user's photoUrls list.
 */
package com.quaranex.meeff.feature.faceverification.fragment

import android.graphics.Paint
import com.quaranex.meeff.GlideApp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.SizeUtil
import unnamed.AdminVerifyBinding
import unnamed.BaseFragment2
import unnamed.CenterCropTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ErrorReporter
import unnamed.FaceVerificationPhotoClickListener
import unnamed.FaceVerificationErrorHandler2
import unnamed.FaceVerificationPhotoViewModel
import unnamed.FunctionObserver
import unnamed.ViewFinder
import com.quaranex.meeff.util.DataHandler

class FaceVerificationPhotoFragment : BaseFragment2(), DataHandler.OnMeChangedListener {
    lateinit var viewBinding: AdminVerifyBinding
    lateinit var viewModel: FaceVerificationPhotoViewModel

    lateinit var imageViews: List<ImageView>
    @JvmField val code: Short = 7724
    /**
     * Index of the chosen slot, or -1 when none is chosen. refreshPhotos tests it against the
     * photoUrls indices, so a value past the end of the list counts as no usable selection.
     */
    var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FaceVerificationPhotoViewModel::class.java]
        // stateA, stateB and stateC each get a handler built from this fragment with a distinct
        // index. They are observed for the fragment's lifecycle rather than the view's.
        viewModel.stateA.observe(this, FunctionObserver(FaceVerificationErrorHandler2(this, 0), 10))
        viewModel.stateB.observe(this, FunctionObserver(FaceVerificationErrorHandler2(this, 1), 10))
        viewModel.stateC.observe(this, FunctionObserver(FaceVerificationErrorHandler2(this, 2), 10))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_face_verification_photo, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.guide_textview
        val guideTextView = ViewFinder.findChildViewById(R.id.guide_textview, view) as TextView?
        if (guideTextView != null) {
            missingId = R.id.img1
            val img1 = ViewFinder.findChildViewById(R.id.img1, view) as ImageView?
            if (img1 != null) {
                missingId = R.id.img2
                val img2 = ViewFinder.findChildViewById(R.id.img2, view) as ImageView?
                if (img2 != null) {
                    missingId = R.id.img3
                    val img3 = ViewFinder.findChildViewById(R.id.img3, view) as ImageView?
                    if (img3 != null) {
                        missingId = R.id.img4
                        val img4 = ViewFinder.findChildViewById(R.id.img4, view) as ImageView?
                        if (img4 != null) {
                            missingId = R.id.img5
                            val img5 = ViewFinder.findChildViewById(R.id.img5, view) as ImageView?
                            if (img5 != null) {
                                missingId = R.id.img6
                                val img6 = ViewFinder.findChildViewById(R.id.img6, view) as ImageView?
                                if (img6 != null) {
                                    missingId = R.id.next_textview
                                    val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                                    if (nextTextView != null) {
                                        missingId = R.id.photo_edit_textview
                                        val photoEditTextView = ViewFinder.findChildViewById(R.id.photo_edit_textview, view) as TextView?
                                        if (photoEditTextView != null) {
                                            missingId = R.id.step_progressbar
                                            if (ViewFinder.findChildViewById(R.id.step_progressbar, view) as ProgressBar? != null) {
                                                missingId = R.id.top_left_imageview
                                                val topLeftImageView = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                                                if (topLeftImageView != null) {
                                                    val root = view as LinearLayout
                                                    viewBinding = AdminVerifyBinding(
                                                        root, guideTextView, img1, img2,
                                                        img3, img4, img5, img6, nextTextView, photoEditTextView, topLeftImageView
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Unsubscribing here pairs with the subscription at the end of onViewCreated. This keeps
        // onMeChanged callbacks to the period when the bound views exist.
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        super.onDestroyView()
    }

    // DataHandler.OnMeChangedListener 구현
    override fun onMeChanged() {
        // me 가 갱신됐을 때 UI 업데이트
        refreshPhotos()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // This uses the same key that onViewCreated reads back, where -1 is the default when
            // nothing was stored.
            outState.putInt("profileIndex", selectedIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("profileIndex", -1)
        }

        // The list order fixes which photoUrls index each slot shows: img1 shows index 0 and img6
        // shows index 5.
        imageViews = listOf(
            viewBinding.img1,
            viewBinding.img2,
            viewBinding.img3,
            viewBinding.img4,
            viewBinding.img5,
            viewBinding.img6
        )

        viewBinding.topLeftImageView.setOnClickListener(
            FaceVerificationPhotoClickListener(this, 1)
        )
        with(viewBinding.nextTextView) {
            // Next starts disabled. The refreshPhotos call below re-evaluates it from the restored
            // selection.
            isEnabled = false
            setOnClickListener(FaceVerificationPhotoClickListener(this@FaceVerificationPhotoFragment, 2))
        }

        viewBinding.photoEditTextView.setOnClickListener(FaceVerificationPhotoClickListener(this, 3))
        with(viewBinding.guideTextView) {
            // OR-ing the flag adds an underline while keeping the text's other paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(FaceVerificationPhotoClickListener(this@FaceVerificationPhotoFragment, 4))
        }

        refreshPhotos()
        // Registration comes after imageViews is set and the first refresh, so data-handler
        // callbacks only reach refreshPhotos once the list is initialised.
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
    }

    fun refreshPhotos() {
        val me = GlobalApplication.instance.dataHandler.getMe()
        // The corner radius is 16dp converted to pixels for the fragment's activity. The crop
        // transformation is listed first, so the corners are rounded on the already cropped image.
        val cornerTransformation = RoundedCorners(SizeUtil.getPxFromDp(16, activity))

        imageViews.forEachIndexed { index, iv ->
            try {
                // If getMe returned null, me!! throws inside the try for each slot. The stack
                // trace is then printed six times, and every slot keeps its previous content.
                if (index < me!!.photoUrls.size) {
                    val url = me.photoUrls[index]
                    // Glide shows the placeholder while loading, the error drawable when the load
                    // fails and the fallback drawable when the URL is null.
                    GlideApp
                        .with(this)
                        .load(url)
                        .placeholder(2131231750)
                        .fallback(2131231756)
                        .error(2131231756)
                        .transform(CenterCropTransformation(), cornerTransformation)
                        .into(iv)

                    // The tag keeps the URL the slot currently shows, and empty slots get a null
                    // tag.
                    iv.tag = url
                    // Only the slot matching selectedIndex is activated. For example, with three
                    // URLs and selectedIndex 1, img2 is activated and Next is enabled. With
                    // selectedIndex 4, no slot is activated and Next stays disabled.
                    iv.isActivated = selectedIndex == index
                    iv.setOnClickListener(FaceVerificationPhotoClickListener(this, 0))
                    // This is set for every slot, so Next follows whether the selection still
                    // points at a loaded photo.
                    viewBinding.nextTextView.isEnabled = selectedIndex in me.photoUrls.indices
                } else {
                    // Slots beyond the photo list are emptied: image, tag, activation and click
                    // handler are all cleared, so a photo from an earlier, longer list can no
                    // longer be tapped.
                    iv.setImageDrawable(null)
                    iv.tag = null
                    iv.isActivated = false
                    iv.setOnClickListener(null)
                    viewBinding.nextTextView.isEnabled = selectedIndex in me.photoUrls.indices
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
