/*
 * Holds the views of the sign-up terms step as late-initialised properties. These are eight
 * checkboxes, four detail images named after the send-data, location, privacy and service items,
 * the back and next texts, the privaty detail text and its layout, and the step progress bar.
 * Reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package unnamed

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The views of fragment_register_terms that RegisterTermsFragment looks up. */
class RegisterTermsBinding {
    lateinit var checkboxAge: CheckBox
    lateinit var checkboxAgreeAll: CheckBox
    lateinit var buttonBack: TextView
    lateinit var checkboxSenddata: CheckBox
    lateinit var imageDetailSenddata: ImageView
    lateinit var checkboxLocation: CheckBox
    lateinit var imageDetailLocation: ImageView
    lateinit var checkboxMarketing: CheckBox
    lateinit var buttonNext: TextView
    lateinit var checkboxNightPush: CheckBox
    lateinit var checkboxPrivacy: CheckBox
    lateinit var imageDetailPrivacy: ImageView
    lateinit var buttonPrivatyDetail: TextView
    lateinit var buttonPrivatyLayout: LinearLayout
    lateinit var checkboxService: CheckBox
    lateinit var imageDetailService: ImageView
    lateinit var progressStep: ProgressBar
}
