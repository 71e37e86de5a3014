/*
 * Runs the sign-up terms step: seven consent check boxes plus an agree-all box, a next button that
 * is enabled only while five required boxes are ticked, and icons that open a detail screen for
 * single terms. onCreateView inflates the layout and fills a RegisterTermsBinding. onViewCreated
 * then labels the boxes, fills checkBoxes and attaches this fragment as the click and
 * checked-change listener, so onCheckedChanged and onClick rely on both having run. Ticking
 * agree-all pushes its state out to boxes 1 to 7, and any single change recomputes agree-all and
 * the next button. On next, six of the choices are written to the auth handler's register
 * parameters and the flow moves to the email or basic-info step, depending on registeringType.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.terms.AppTermsDetailActivity

/**
 * The fragment is its own checked-change and click listener. One onCheckedChanged handles all
 * eight boxes, and one onClick dispatches by comparing the clicked view against the binding's
 * fields.
 */
class RegisterTermsFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Set only at the end of onCreateView, and only when every looked-up view exists. Reading it
     * earlier, or after onCreateView returned null, throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding : RegisterTermsBinding

    // Index 0 is the agree-all box, 1..7 are the single terms
    @JvmField
    val checkBoxes : Array<CheckBox?> = arrayOfNulls(8)

    /**
     * checkBoxes entries stay null until onViewCreated fills them, so the !! reads here depend on
     * that having happened. The agree-all box at index 0 takes the first branch, and every other
     * box takes the path below it.
     */
    override fun onCheckedChanged(compoundButton : CompoundButton, isChecked : Boolean) {
        if (compoundButton == viewBinding.checkboxAgreeAll) {
            // Assigning a box the value it already has fires no callback. Each box that does
            // change re-enters this method through the single-box path, so agree-all and the next
            // button are recomputed once per changed box.
            this.checkBoxes[1]!!.isChecked = isChecked
            this.checkBoxes[2]!!.isChecked = isChecked
            this.checkBoxes[3]!!.isChecked = isChecked
            this.checkBoxes[4]!!.isChecked = isChecked
            this.checkBoxes[5]!!.isChecked = isChecked
            this.checkBoxes[6]!!.isChecked = isChecked
            this.checkBoxes[7]!!.isChecked = isChecked
            return
        }
        // Detaches this listener from the agree-all box, so the setChecked below cannot re-enter
        // the agree-all branch. Without this, unticking box 5 while all were ticked would set
        // agree-all to false, and that branch would then untick the other six boxes.
        checkBoxes.get(0)!!.setOnCheckedChangeListener(null)
        // Scans indices 1 to 7 and stops at the first unchecked box. For example, if boxes 1 to 6
        // are checked and 7 is not, index reaches 7, allChecked becomes false and the loop breaks;
        // if all are checked, index runs to 8 and allChecked stays true.
        var allChecked = true
        var index = 1
        while (true) {
            if (index >= checkBoxes.size) {
                break
            }
            val checkBox = checkBoxes.get(index)!!
            if (!checkBox.isChecked) {
                allChecked = false
                break
            }
            index += 1
        }
        checkBoxes.get(0)!!.setChecked(allChecked)
        // The next button needs every required term checked
        if (checkBoxes.get(1)!!.isChecked) {
            // The required set is indices 1, 2, 3, 4 and 7 (service, privacy, data transfer,
            // location, age). Marketing (5) and night push (6) are left out, so ticking only the
            // five required boxes enables next while agree-all stays unchecked.
            if (checkBoxes.get(2)!!.isChecked) {
                if (checkBoxes.get(3)!!.isChecked) {
                    if (checkBoxes.get(4)!!.isChecked) {
                        if (checkBoxes.get(7)!!.isChecked) {
                            viewBinding.buttonNext.isEnabled = true
                        } else {
                            viewBinding.buttonNext.isEnabled = false
                        }
                    } else {
                        viewBinding.buttonNext.isEnabled = false
                    }
                } else {
                    viewBinding.buttonNext.isEnabled = false
                }
            } else {
                viewBinding.buttonNext.isEnabled = false
            }
        } else {
            viewBinding.buttonNext.isEnabled = false
        }
        // Posting to the agree-all box's queue makes the runnable run later on the UI thread,
        // after this callback has returned.
        checkBoxes.get(0)!!.post(ActionRunnable2(this, 12))
    }

    override fun onClick(view : View) {
        // registeringType is read once here and used only for the analytics bundles; the
        // navigation choice further down reads it from the auth handler again.
        val registeringType = GlobalApplication.instance.authHandler.registeringType
        if (view == viewBinding.buttonBack) {
            val bundle = bundleOf("account" to registeringType)
            logEvent(bundle, "signup_terms_exit")
            // If the fragment is no longer attached, activity is null and nothing happens.
            // Otherwise, back goes through the activity's OnBackPressedDispatcher, so registered
            // back callbacks get their turn first.
            activity?.let { appCompatActivity -> appCompatActivity.onBackPressedDispatcher }?.onBackPressed()
        } else if (view == viewBinding.buttonNext) {
            val bundle2 = bundleOf("account" to registeringType)
            // The next event is logged for every click that reaches this branch, including clicks
            // where the enabled check below stops the navigation.
            logEvent(bundle2, "signup_terms_next")
            if (viewBinding.buttonNext.isEnabled) {
                val application = GlobalApplication.instance
                val authHandler = application.authHandler
                // Each consent goes to the register parameters under its own key, read from the
                // box at the index set in onViewCreated: service as TOS, privacy as PRIVACY,
                // location as LOCATION, marketing as MARKETING, night push as NIGHT and age as
                // AGE.
                authHandler.setRegisterParamBoolean("TOS", this.checkBoxes[1]!!.isChecked)
                val authHandler2 = application.authHandler
                authHandler2.setRegisterParamBoolean("PRIVACY", this.checkBoxes[2]!!.isChecked)
                val authHandler3 = application.authHandler
                authHandler3.setRegisterParamBoolean("LOCATION", this.checkBoxes[4]!!.isChecked)
                val authHandler4 = application.authHandler
                authHandler4.setRegisterParamBoolean("MARKETING", this.checkBoxes[5]!!.isChecked)
                val authHandler5 = application.authHandler
                authHandler5.setRegisterParamBoolean("NIGHT", this.checkBoxes[6]!!.isChecked)
                val authHandler6 = application.authHandler
                authHandler6.setRegisterParamBoolean("AGE", this.checkBoxes[7]!!.isChecked)
                FragmentUtils.beforeNavigate(this)
                val fragmentManager = requireActivity().getSupportFragmentManager()
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Email sign-ups go to RegisterEmailFragment, and all other types go to
                // RegisterBasicInfoFragment. Both replace the container and are added to the back
                // stack, so pressing back returns to this terms step.
                if ("email" == GlobalApplication.instance.authHandler.registeringType) {
                    fragmentTransaction.replace(R.id.container, RegisterEmailFragment(), null)
                    fragmentTransaction.addToBackStack(null)
                } else {
                    fragmentTransaction.replace(R.id.container, RegisterBasicInfoFragment(), null)
                    fragmentTransaction.addToBackStack(null)
                }
                // commitAllowingStateLoss commits even after the activity has saved its state. The
                // trade-off is that this transaction can be lost if that saved state is later
                // restored.
                fragmentTransaction.commitAllowingStateLoss()
            }
        } else if (view == viewBinding.imageDetailService) {
            // Each detail view opens AppTermsDetailActivity with a single titleResId extra, chosen
            // by which view was tapped.
            val intent = Intent(activity, AppTermsDetailActivity::class.java)
            intent.putExtra("titleResId", R.string.ids_renewal_00022)
            startActivity(intent)
        } else if (view != viewBinding.imageDetailPrivacy && view != viewBinding.imageDetailSenddata) {
            if (view == viewBinding.imageDetailLocation) {
                val intent3 = Intent(activity, AppTermsDetailActivity::class.java)
                intent3.putExtra("titleResId", R.string.ids_renewal_00024)
                startActivity(intent3)
            } else if (view == viewBinding.buttonPrivatyLayout) {
                val intent2 = Intent(activity, AppTermsDetailActivity::class.java)
                intent2.putExtra("titleResId", R.string.ids_renewal_00797)
                startActivity(intent2)
            }
        } else {
            val intent4 = Intent(activity, AppTermsDetailActivity::class.java)
            intent4.putExtra("titleResId", R.string.ids_renewal_00023)
            startActivity(intent4)
        }
    }
    
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Looks up seventeen child views one at a time in a fixed order, starting with the age box
        // and ending with the progress bar. The first one found missing sets missingId, and the
        // views after it are never looked up.
        val inflate = layoutInflater.inflate(R.layout.fragment_register_terms, viewGroup, false)
        val missingId : Int
        val checkBox = ViewFinder.findChildViewById(R.id.age_checkbox, inflate) as CheckBox?
        if (checkBox != null) {
            val checkBox2 = ViewFinder.findChildViewById(R.id.agree_all_checkbox, inflate) as CheckBox?
            if (checkBox2 != null) {
                val textView = ViewFinder.findChildViewById(R.id.back_textview, inflate) as TextView?
                if (textView != null) {
                    val checkBox3 = ViewFinder.findChildViewById(R.id.data_transfer_checkbox, inflate) as CheckBox?
                    if (checkBox3 != null) {
                        val imageView = ViewFinder.findChildViewById(R.id.data_transfer_detail_imageview, inflate) as ImageView?
                        if (imageView != null) {
                            val checkBox4 = ViewFinder.findChildViewById(R.id.location_checkbox, inflate) as CheckBox?
                            if (checkBox4 != null) {
                                val imageView2 = ViewFinder.findChildViewById(R.id.location_detail_imageview, inflate) as ImageView?
                                if (imageView2 != null) {
                                    val checkBox5 = ViewFinder.findChildViewById(R.id.marketing_checkbox, inflate) as CheckBox?
                                    if (checkBox5 != null) {
                                        val textView2 = ViewFinder.findChildViewById(R.id.next_textview, inflate) as TextView?
                                        if (textView2 != null) {
                                            val checkBox6 = ViewFinder.findChildViewById(R.id.night_push_checkbox, inflate) as CheckBox?
                                            if (checkBox6 != null) {
                                                val checkBox7 = ViewFinder.findChildViewById(R.id.privacy_checkbox, inflate) as CheckBox?
                                                if (checkBox7 != null) {
                                                    val imageView3 = ViewFinder.findChildViewById(R.id.privacy_detail_imageview, inflate) as ImageView?
                                                    if (imageView3 != null) {
                                                        val textView3 = ViewFinder.findChildViewById(R.id.privacy_simple_detail_textview, inflate) as TextView?
                                                        if (textView3 != null) {
                                                            val linearLayout = ViewFinder.findChildViewById(R.id.privacy_simple_layout, inflate) as LinearLayout?
                                                            if (linearLayout != null) {
                                                                val checkBox8 = ViewFinder.findChildViewById(R.id.service_and_terms_checkbox, inflate) as CheckBox?
                                                                if (checkBox8 != null) {
                                                                    val imageView4 = ViewFinder.findChildViewById(R.id.service_detail_imageview, inflate) as ImageView?
                                                                    if (imageView4 != null) {
                                                                        val progressBar = ViewFinder.findChildViewById(R.id.step_progressbar, inflate) as ProgressBar?
                                                                        if (progressBar != null) {
                                                                            // The layout root must be a LinearLayout; any other
                                                                            // root type makes this cast throw.
                                                                            val rootLayout = inflate as LinearLayout
                                                                            val registerTermsBinding : RegisterTermsBinding = RegisterTermsBinding()
                                                                            registerTermsBinding.checkboxAge = checkBox
                                                                            registerTermsBinding.checkboxAgreeAll = checkBox2
                                                                            registerTermsBinding.buttonBack = textView
                                                                            registerTermsBinding.checkboxSenddata = checkBox3
                                                                            registerTermsBinding.imageDetailSenddata = imageView
                                                                            registerTermsBinding.checkboxLocation = checkBox4
                                                                            registerTermsBinding.imageDetailLocation = imageView2
                                                                            registerTermsBinding.checkboxMarketing = checkBox5
                                                                            registerTermsBinding.buttonNext = textView2
                                                                            registerTermsBinding.checkboxNightPush = checkBox6
                                                                            registerTermsBinding.checkboxPrivacy = checkBox7
                                                                            registerTermsBinding.imageDetailPrivacy = imageView3
                                                                            registerTermsBinding.buttonPrivatyDetail = textView3
                                                                            registerTermsBinding.buttonPrivatyLayout = linearLayout
                                                                            registerTermsBinding.checkboxService = checkBox8
                                                                            registerTermsBinding.imageDetailService = imageView4
                                                                            registerTermsBinding.progressStep = progressBar
                                                                            this.viewBinding = registerTermsBinding
                                                                            return rootLayout
                                                                        } else {
                                                                            missingId = R.id.step_progressbar
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.service_detail_imageview
                                                                    }
                                                                } else {
                                                                    missingId = R.id.service_and_terms_checkbox
                                                                }
                                                            } else {
                                                                missingId = R.id.privacy_simple_layout
                                                            }
                                                        } else {
                                                            missingId = R.id.privacy_simple_detail_textview
                                                        }
                                                    } else {
                                                        missingId = R.id.privacy_detail_imageview
                                                    }
                                                } else {
                                                    missingId = R.id.privacy_checkbox
                                                }
                                            } else {
                                                missingId = R.id.night_push_checkbox
                                            }
                                        } else {
                                            missingId = R.id.next_textview
                                        }
                                    } else {
                                        missingId = R.id.marketing_checkbox
                                    }
                                } else {
                                    missingId = R.id.location_detail_imageview
                                }
                            } else {
                                missingId = R.id.location_checkbox
                            }
                        } else {
                            missingId = R.id.data_transfer_detail_imageview
                        }
                    } else {
                        missingId = R.id.data_transfer_checkbox
                    }
                } else {
                    missingId = R.id.back_textview
                }
            } else {
                missingId = R.id.agree_all_checkbox
            }
        } else {
            missingId = R.id.age_checkbox
        }
        // Reports the resource name of the first missing ID and returns null, which leaves
        // viewBinding unset. With a null view, the Fragment skips onViewCreated.
        ErrorReporter3.fail("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view : View, bundle : Bundle?) {
        super.onViewCreated(view, bundle)
        // Email sign-ups have one more step, so the bar shows 1 of 11 for email and 1 of 10 for
        // every other registering type.
        viewBinding.progressStep.setMax(if ("email" == GlobalApplication.instance.authHandler.registeringType) 11 else 10)
        viewBinding.progressStep.setProgress(1)
        // Click listeners go only to the five detail views and the two buttons.
        // buttonPrivatyDetail sits inside buttonPrivatyLayout and has no listener of its own.
        viewBinding.imageDetailService.setOnClickListener(this)
        viewBinding.imageDetailPrivacy.setOnClickListener(this)
        viewBinding.buttonPrivatyLayout.setOnClickListener(this)
        viewBinding.imageDetailSenddata.setOnClickListener(this)
        viewBinding.imageDetailLocation.setOnClickListener(this)
        viewBinding.buttonBack.setOnClickListener(this)
        viewBinding.buttonNext.setOnClickListener(this)
        var stringBuilder : StringBuilder = StringBuilder()
        // Each label is built as HTML: a colored prefix string, a space, then the term's own text.
        // The five boxes that the next button requires get the ids_renewal_00021 prefix in
        // #ff1e60. Marketing and night push get the ids_renewal_00025 prefix in #999999.
        // Html.fromHtml turns the font tags into color spans.
        stringBuilder.append("<font color='#ff1e60'>")
        stringBuilder.append(getString(R.string.ids_renewal_00021))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_00022))
        viewBinding.checkboxService.setText(Html.fromHtml(stringBuilder.toString(), 0))
        // A fresh builder is created for each label, so no text carries over from the label
        // before.
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#ff1e60'>")
        stringBuilder.append(getString(R.string.ids_renewal_00021))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_01857))
        viewBinding.checkboxPrivacy.setText(Html.fromHtml(stringBuilder.toString(), 0))
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#ff1e60'>")
        stringBuilder.append(getString(R.string.ids_renewal_00021))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_01899))
        viewBinding.checkboxSenddata.setText(Html.fromHtml(stringBuilder.toString(), 0))
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#ff1e60'>")
        stringBuilder.append(getString(R.string.ids_renewal_00021))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_00024))
        viewBinding.checkboxLocation.setText(Html.fromHtml(stringBuilder.toString(), 0))
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#ff1e60'>")
        stringBuilder.append(getString(R.string.ids_renewal_00021))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_00802))
        viewBinding.checkboxAge.setText(Html.fromHtml(stringBuilder.toString(), 0))
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#999999'>")
        stringBuilder.append(getString(R.string.ids_renewal_00025))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_00026))
        viewBinding.checkboxMarketing.setText(Html.fromHtml(stringBuilder.toString(), 0))
        stringBuilder = StringBuilder()
        stringBuilder.append("<font color='#999999'>")
        stringBuilder.append(getString(R.string.ids_renewal_00025))
        stringBuilder.append("</font> ")
        stringBuilder.append(getString(R.string.ids_renewal_00027))
        viewBinding.checkboxNightPush.setText(Html.fromHtml(stringBuilder.toString(), 0))
        // Underline the privacy detail text
        val privacyDetail : TextView = viewBinding.buttonPrivatyDetail
        // Combines the flag with a bitwise or, so any paint flags the view already has are kept.
        privacyDetail.paintFlags = privacyDetail.paintFlags or 8
        val arrayOfCheckBoxes : Array<CheckBox?> = checkBoxes
        // This order sets the indices that onCheckedChanged and onClick read: 0 agree-all, 1
        // service, 2 privacy, 3 data transfer, 4 location, 5 marketing, 6 night push, 7 age. The
        // array outlives the view, so it is refilled with the new views each time the view is
        // created.
        arrayOfCheckBoxes[0] = viewBinding.checkboxAgreeAll
        arrayOfCheckBoxes[1] = viewBinding.checkboxService
        arrayOfCheckBoxes[2] = viewBinding.checkboxPrivacy
        arrayOfCheckBoxes[3] = viewBinding.checkboxSenddata
        arrayOfCheckBoxes[4] = viewBinding.checkboxLocation
        arrayOfCheckBoxes[5] = viewBinding.checkboxMarketing
        arrayOfCheckBoxes[6] = viewBinding.checkboxNightPush
        arrayOfCheckBoxes[7] = viewBinding.checkboxAge
        var i : Int = 0
        while (i < arrayOfCheckBoxes.size) {
            val checkBox : CheckBox? = arrayOfCheckBoxes[i]
            if (checkBox != null) {
                // Each box is unchecked before the listener is attached, so this reset fires no
                // onCheckedChanged and does not touch the next button. Every newly created view
                // therefore starts with all eight boxes off.
                checkBox.setChecked(false)
                checkBox.setOnCheckedChangeListener(this)
            }
            i += 1
        }
        // Logs signup_terms_view with the same account key that the exit and next events use.
        val bundle2 : Bundle = Bundle()
        bundle2.putString("account", GlobalApplication.instance.authHandler.registeringType)
        logEvent(bundle2, "signup_terms_view")
    }
}
