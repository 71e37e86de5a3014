/*
 * Lets a registering user pick one of twelve colors and previews it over their first uploaded
 * photo. The three companion arrays are parallel to colorViews, so selectedIndex picks the
 * drawable, the ARGB value and the hex string together. The choice lives in authHandler's
 * personal_color register param: clicks write it, applyColorAndPhoto reads it back to set
 * selectedIndex and the preview, and onPause writes it again on leaving.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

class PersonalColorFragment : BaseFragment2() {
    lateinit var viewBinding_: PersonalColorBinding
    var colorViews = arrayListOf<ImageView>()
    /**
     * Index into colorViews and the three arrays; stays at its last value (0 at first) when the
     * stored hex matches none.
     */
    var selectedIndex = 0

    companion object {
        /**
         * Position i in all three arrays and in colorViews must describe the same color, so adding
         * one means adding an entry to each and a view.
         */
        val gradientDrawables = arrayOf(
            R.drawable.gradient_user_photo_3f9e2f,
            R.drawable.gradient_user_photo_124cd1,
            R.drawable.gradient_user_photo_ff7044,
            R.drawable.gradient_user_photo_a512d1,
            R.drawable.gradient_user_photo_6a30d4,
            R.drawable.gradient_user_photo_ae742d,
            R.drawable.gradient_user_photo_33b089,
            R.drawable.gradient_user_photo_4d9aee,
            R.drawable.gradient_user_photo_ffb344,
            R.drawable.gradient_user_photo_dd647f,
            R.drawable.gradient_user_photo_fa5abf,
            R.drawable.gradient_user_photo_777777
        )

        /**
         * Written as Long literals because values with the top byte set exceed Int range; toInt
         * later keeps the low 32 bits, giving the signed ARGB Int Android takes.
         */
        val colorArgbs = arrayOf(
            0xff3f9e2f,
            0xff124cd1,
            0xffff7044,
            0xffa512d1,
            0xff6a30d4,
            0xffae742d,
            0xff33b089,
            0xff4d9aee,
            0xffffb344,
            0xffdd647f,
            0xfffa5abf,
            0xff777777
        )

        /**
         * Stored form of the choice; applyColorAndPhoto matches the saved param against these
         * strings exactly.
         */
        val colorHexes = arrayOf(
            "3f9e2f",
            "124cd1",
            "ff7044",
            "a512d1",
            "6a30d4",
            "ae742d",
            "33b089",
            "4d9aee",
            "ffb344",
            "dd647f",
            "fa5abf",
            "777777"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_register_personal_color, container, false)
        viewBinding_ = PersonalColorBinding.bind(view)
        return viewBinding_.root
    }

    override fun onPause() {
        super.onPause()
        // Saves the selection even when no color was clicked, so the default first color is stored
        // too.
        GlobalApplication.instance.authHandler.setRegisterParamString("personal_color", colorHexes[selectedIndex])
    }

    override fun onResume() {
        super.onResume()

        // Re-reads the stored color and photo so the preview reflects values set on other signup
        // steps.
        applyColorAndPhoto()
    }

    fun applyColorAndPhoto() {
        // Defaults to the first hex when nothing is stored, so a new user starts with the first
        // color selected.
        val personalColor = GlobalApplication.instance.authHandler.getRegisterParamString("personal_color", colorHexes[0])
        val photosUrls = GlobalApplication.instance.authHandler.getRegisterParamString("photosUrl")
        try {
            // Needs colorViews filled first, which onViewCreated does before its own call and
            // before onResume runs.
            colorHexes.forEachIndexed { index, color ->
                colorViews[index].run {
                    if (color == personalColor) {
                        this.isActivated = true
                        selectedIndex = index
                    } else {
                        this.isActivated = false
                    }
                }
            }

            // photosUrl holds URLs joined by a pipe, escaped because TextUtils.split takes a
            // regex; only the first URL is previewed, and a placeholder is loaded when none is
            // stored.
            val photoUrls = photosUrls?.let { TextUtils.split(it, "\\|") } ?: arrayOf<String>()
            if (photoUrls.isEmpty()) {
                Glide.with(this).load(R.drawable.bg_empty_user).centerCrop().into(viewBinding_.photoImageview)
            } else {
                Glide.with(this).load(photoUrls[0]).centerCrop().into(viewBinding_.photoImageview)
            }

            viewBinding_.gradientImageview.setBackgroundResource(gradientDrawables[selectedIndex])
            viewBinding_.bottomColorImageview.setBackgroundColor(colorArgbs[selectedIndex].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Email signup has one more step, so the bar reads 5 of 11 instead of 4 of 10.
        viewBinding_.stepProgressbar.max = if ("email" == GlobalApplication.instance.authHandler.registeringType) 11 else 10
        viewBinding_.stepProgressbar.progress = if ("email" == GlobalApplication.instance.authHandler.registeringType) 5 else 4

        viewBinding_.backTextview.setOnClickListener {
            BaseActivity.vibrateView(it)
        }
        viewBinding_.nextTextview.setOnClickListener {
            BaseActivity.vibrateView(it)
            if (viewBinding_.nextTextview.isEnabled) {
                SignupClickListener(this, 1.toByte()).onClick(it)
            }
        }
        viewBinding_.nextTextview.setEnabled(true)

        // Order must match the companion arrays: color1 is index 0, color12 is index 11.
        colorViews = arrayListOf(viewBinding_.color1, viewBinding_.color2, viewBinding_.color3, viewBinding_.color4,
                viewBinding_.color5, viewBinding_.color6, viewBinding_.color7, viewBinding_.color8,
                viewBinding_.color9, viewBinding_.color10, viewBinding_.color11, viewBinding_.color12)

        colorViews.forEach {
            it.isActivated = false
            it.clipToOutline = true
            // The clicked view is matched by id so only it ends up activated; the hex is stored at
            // once and the preview is then rebuilt from storage.
            it.setOnClickListener { clickedView ->
                BaseActivity.vibrateView(clickedView)
                colorViews.forEachIndexed { index, imageView ->
                    if (imageView.id == clickedView.id) {
                        this.selectedIndex = index
                    }
                    imageView.isActivated = imageView.id == clickedView.id
                }
                GlobalApplication.instance.authHandler.setRegisterParamString("personal_color", colorHexes[selectedIndex])

                applyColorAndPhoto()
            }
        }

        applyColorAndPhoto()

        // Tags the view event with the registering type, such as email.
        val eventArguments = Bundle()
        eventArguments.putString("account", GlobalApplication.instance.authHandler.registeringType)
        logEvent(eventArguments, "signup_color_view")
    }
}
