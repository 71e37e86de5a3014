/*
 * Builds one bottom-sheet dialog class that serves three layouts. Each constructor fixes variant,
 * inflates its own view and stores the matching binding in _binding. onCreate,
 * onWindowFocusChanged and show then branch on variant, and they wire listeners only for the views
 * that variant has. The shared fields user and listener hold different types per variant, so every
 * reader casts them back to what its constructor stored. Calling an accessor that does not match
 * the variant fails with a cast error.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

class SaleDiscountDialog : ExpandedBottomSheetDialog {
    // 0: undo sale dialog, 1: chat now discount dialog, 2: face verification terms dialog
    val variant: Byte
    /**
     * Holds a Lazy of BuyExploreUndoBinding for variant 0 and a binding object for variants 1 and
     * 2. Only the accessor that matches the variant may be used.
     */
    private val _binding: Any
    val binding: BuyExploreUndoBinding
        get() = (_binding as Lazy<*>).value as BuyExploreUndoBinding

    val activity: BaseActivity
    /**
     * For variant 2 this holds the ActivityRef, not a User, and onCreate casts it back.
     */
    val user: Any?
    val isDiscounted: Boolean
    val listener: Any?

    constructor(
        activity: BaseActivity,
        user: User?,
        isDiscounted: Boolean,
        listener: SaleDiscountListener?
    ) : super(activity, 6) {
        this.variant = 0
        this.activity = activity
        this.user = user
        this.isDiscounted = isDiscounted
        this.listener = listener
        this._binding = kotlin.lazy { 
            BuyExploreUndoBinding.inflate(this.layoutInflater, null, false) 
        }
        // Reading binding here forces the lazy inflation at once, so the view is in place before
        // onCreate runs.
        setContentView(binding.root)
        // The discounted view is logged when the dialog is built, not when it is shown.
        if (isDiscounted) {
            StringHelper.logAnalyticsEvent(activity, "shop_undo_sale50_view")
        }
    }

    val binding1: ExploreBlockBinding
        get() = _binding as ExploreBlockBinding

    constructor(
        activity: BaseActivity,
        user: User?,
        isDiscounted: Boolean,
        listener: ChatNowListener?
    ) : super(activity, 6) {
        this.variant = 1
        this.activity = activity
        this.user = user
        this.isDiscounted = isDiscounted
        this.listener = listener
        val view = this.layoutInflater.inflate(R.layout.dialog_discount_chat_now, null, false)
        // id follows each lookup in turn, so if a view is missing the error message names the
        // first view that was absent.
        var id = R.id.close_view
        val closeView = ViewFinder.findChildView(R.id.close_view, view)
        if (closeView != null) {
            id = R.id.next_textview
            val nextTextview = ViewFinder.findChildView(R.id.next_textview, view) as TextView?
            if (nextTextview != null) {
                id = R.id.title_textview
                val titleTextview = ViewFinder.findChildView(R.id.title_textview, view) as TextView?
                if (titleTextview != null) {
                    // The inflated root must be a FrameLayout, because the binding and
                    // setContentView both take it as that type.
                    val layout = view as FrameLayout
                    val chatNowBinding = ExploreBlockBinding(layout, closeView, nextTextview, titleTextview)
                    setContentView(layout)
                    this._binding = chatNowBinding
                    return
                }
            }
        }
        // Reached only when one of the required views is missing; the constructor never returns
        // with _binding unset.
        ErrorReporter3.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
    }

    val termsBinding: ComponentContainer
        get() = _binding as ComponentContainer

    constructor(
        activity: BaseActivity,
        activityRef: ActivityRef,
        isDiscounted: Boolean,
        listener: DialogInterface.OnClickListener?
    ) : super(activity, 2) {
        this.variant = 2
        this.activity = activity
        // The ActivityRef is kept in user so the third onCreate branch can read the toggle states.
        this.user = activityRef
        this.isDiscounted = isDiscounted
        this.listener = listener
        val view = this.layoutInflater.inflate(R.layout.dialog_face_verification_terms, null, false)
        // Same lookup chain as the chat-now constructor, over five views; the first one that is
        // missing stops it, and its ID goes into the message.
        var id = R.id.close_imageview
        val closeImageview = ViewFinder.findChildView(R.id.close_imageview, view) as ImageView?
        if (closeImageview != null) {
            id = R.id.next_textview
            val nextTextview = ViewFinder.findChildView(R.id.next_textview, view) as TextView?
            if (nextTextview != null) {
                id = R.id.sub_title_textview
                val subTitleTextview = ViewFinder.findChildView(R.id.sub_title_textview, view) as TextView?
                if (subTitleTextview != null) {
                    id = R.id.switch_marketing_push
                    val switchMarketingPush = ViewFinder.findChildView(R.id.switch_marketing_push, view) as TextView?
                    if (switchMarketingPush != null) {
                        id = R.id.switch_night_push
                        val switchNightPush = ViewFinder.findChildView(R.id.switch_night_push, view) as LinearLayout?
                        if (switchNightPush != null) {
                            val layout = view as FrameLayout
                            val cco = ComponentContainer(layout, closeImageview, nextTextview, subTitleTextview,
                                switchMarketingPush, switchNightPush, 5.toByte())
                            setContentView(layout)
                            this._binding = cco
                            return
                        }
                    }
                }
            }
        }
        ErrorReporter3.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (variant.toInt()) {
            0 -> {
                super.onCreate(savedInstanceState)
                // Without a user the dialog closes itself right away and no listeners are
                // attached.
                if (user == null) {
                    dismiss()
                } else {
                    val dispatcher = onBackPressedDispatcher
                    dispatcher.addCallback(this, DialogBackPressedCallback(this, 15.toByte()))
                    binding.closeView.setOnClickListener(SaleDiscountClickListener(this, 0.toByte()))
                    binding.purchaseView.setOnClickListener(SaleDiscountClickListener(this, 1.toByte()))
                    val undoDiscountTextview: TextView = binding.discountTextView
                    // Example: when isDiscounted is true, the 50% badge and the struck-through
                    // price built with 5 are shown, and the price line is formatted with 2. When
                    // it is false, both extras are hidden and the price line uses 5.
                    undoDiscountTextview.visibility = if (isDiscounted) View.VISIBLE else View.GONE
                    undoDiscountTextview.text = "50%"
                    val beforeFiftyPriceTextview: TextView = binding.originalPriceTextView
                    beforeFiftyPriceTextview.visibility = if (isDiscounted) View.VISIBLE else View.GONE
                    beforeFiftyPriceTextview.text = String.format(activity.getString(R.string.ids_renewal_00218), 5)
                    beforeFiftyPriceTextview.paintFlags = beforeFiftyPriceTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.priceTextView.text = String.format(activity.getString(R.string.ids_renewal_00218), if (isDiscounted) 2 else 5)
                }
            }
            1 -> {
                super.onCreate(savedInstanceState)
                val dispatcher = onBackPressedDispatcher
                dispatcher.addCallback(this, DialogBackPressedCallback(this, 22.toByte()))
                val chatNowBinding = binding1
                chatNowBinding.titleTextview.text = String.format(activity.getString(R.string.ids_renewal_01144),
                    activity.getString(R.string.ids_renewal_00226))
                chatNowBinding.closeView.setOnClickListener(ChatNowClickListener(this, 0.toByte()))
                chatNowBinding.nextTextview.setOnClickListener(ChatNowClickListener(this, 1.toByte()))
            }
            else -> {
                // The cast comes before super.onCreate, so a wrong type in user fails before any
                // setup happens.
                val activityRef = user as ActivityRef
                super.onCreate(savedInstanceState)
                // Turns off back-press and outside-touch dismissal, so the user can leave only
                // through the listeners wired below.
                setCancelable(false)
                val cco = termsBinding
                val subTitleTextView = cco.thirdView as TextView
                val termsTextView = cco.secondView as TextView
                val nightContainer: View = cco.fifthView as LinearLayout
                val marketingTextView = cco.fourthView as TextView
                // Here isDiscounted only chooses which subtitle string appears; it has no price
                // meaning in this variant.
                subTitleTextView.setText(if (isDiscounted) R.string.ids_renewal_01689 else R.string.ids_renewal_01510)
                // Both toggles start from the ActivityRef's stored checks for MARKETING and NIGHT.
                marketingTextView.isSelected = activityRef.isChecked("MARKETING")
                marketingTextView.setOnClickListener(FaceVerificationTermsClickListener(this, 0.toByte()))
                nightContainer.isSelected = activityRef.isChecked("NIGHT")
                nightContainer.setOnClickListener(SwitchClickListener(5.toByte()))
                (cco.firstView as ImageView).setOnClickListener(FaceVerificationTermsClickListener(this, 1.toByte()))
                // termsTextView starts enabled only when MARKETING is already checked.
                termsTextView.isEnabled = activityRef.isChecked("MARKETING")
                termsTextView.setOnClickListener(FaceVerificationTermsClickListener(this, 2.toByte()))
            }
        }
    }

    /**
     * Variant 0 refreshes the ruby count each time focus changes, so the balance stays current
     * after the user comes back from another screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        when (variant.toInt()) {
            0 -> {
                super.onWindowFocusChanged(hasFocus)
                updateRubyText()
            }
            else -> super.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * Valid only for variant 0, because it reads binding. Any failure, such as the wrong variant
     * or a missing current user, is printed and ignored rather than passed up.
     */
    fun updateRubyText() {
        try {
            val me = GlobalApplication.instance.dataHandler.me
            // The ruby count is inserted into the 01121 template and shown as HTML in legacy mode,
            // so markup in the template is rendered.
            val text = String.format(activity.getString(R.string.ids_renewal_01121), me.ruby)
            binding.rubyTextView.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Variant 0 fills in the ruby count as soon as the dialog appears, before any focus change
     * happens.
     */
    override fun show() {
        when (variant.toInt()) {
            0 -> {
                super.show()
                updateRubyText()
            }
            else -> super.show()
        }
    }
}
