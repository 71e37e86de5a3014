/*
 * Handles clicks on the signup colour screen by kind: 0 logs signup_color_back and goes back, 1
 * logs signup_color_next and opens NationalityFragment, any other kind selects the clicked colour
 * swatch.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

internal class SignupClickListener(private val fragment: PersonalColorFragment, private val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind.toInt()) {
            0 -> {
                fragment.logEvent(Bundle().apply {
                    putString("account", GlobalApplication.instance.authHandler.registeringType)
                }, "signup_color_back")

                fragment.activity!!.onBackPressed()
            }

            1 -> {
                fragment.logEvent(Bundle().apply {
                    putString("account", GlobalApplication.instance.authHandler.registeringType)
                }, "signup_color_next")

                // Added to the back stack so back returns here; committing with state loss allowed
                // avoids an exception after state is saved.
                fragment.activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, NationalityFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }

            else -> {
                // Only the swatch equal to the clicked view is activated; if none matches,
                // selectedIndex keeps its previous value.
                fragment.colorViews.forEachIndexed { index, colorView ->
                    colorView as ImageView
                    if (colorView == view) {
                        fragment.selectedIndex = index
                        colorView.isActivated = true

                    } else {
                        colorView.isActivated = false
                    }
                }

                // gradientDrawables, colorArgbs and colorHexes are read at the same index, so they
                // must share order and cover every swatch.
                fragment.viewBinding_.gradientImageview.setBackgroundResource(PersonalColorFragment.gradientDrawables[fragment.selectedIndex])
                fragment.viewBinding_.bottomColorImageview.setBackgroundColor(PersonalColorFragment.colorArgbs[fragment.selectedIndex].toInt())
                GlobalApplication.instance.authHandler.setRegisterParamString("personal_color", PersonalColorFragment.colorHexes[fragment.selectedIndex])
            }
        }
    }
}
