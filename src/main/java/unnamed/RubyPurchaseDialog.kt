/*
 * Builds a family of purchase and discount dialogs in one class: each constructor inflates its own
 * layout, records a dialogType number, and stores a view binding and a callback in the untyped
 * binding and listener fields. Constructors look up their required child views in a fixed order
 * and stop with an error that names the first view they cannot find. onCreate then switches on
 * dialogType to fill in titles, prices and click handlers. show and onWindowFocusChanged refresh
 * the user's ruby balance for types 2, 3 and 4. The two handle methods compare the chosen price
 * with that balance, and then either report the choice to the listener and dismiss, or open a
 * shortage dialog.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

import kotlin.jvm.internal.Intrinsics

/**
 * One class serves twelve variants, numbered 0 to 11 in dialogType. Most members read binding and
 * listener by casting them to whatever that variant's constructor stored. A method called on the
 * wrong variant therefore fails at the cast instead of doing partial work.
 */
class RubyPurchaseDialog : ExpandedBottomSheetDialog {
    // Selects which purchase dialog this instance shows
    @JvmField
    val dialogType: Byte

    // View binding of the dialog, or the selected user in the blind match dialog
    @JvmField
    var binding: Any? = null

    /**
     * Host activity, set by each constructor. Code casts it to BaseActivity or BlindMatchActivity
     * when it needs strings, analytics or a Glide request owner.
     */
    @JvmField
    val activity: FragmentActivity

    // Callback of the dialog; the special like dialog keeps its binding here, the blind match dialog its lazy binding
    @JvmField
    val listener: Any?

    constructor(context: BlindMatchActivity) : super(context, 2) {
        // Type 1, the blind match dialog. No branch of onCreate, show or onWindowFocusChanged
        // handles type 1, so all of its setup happens here.
        dialogType = 1
        activity = context
        // Inflation is deferred until the first getBlindMatchBinding call, which happens a few
        // lines below in setContentView.
        listener = lazy { BlindMatchDialogBinding.inflate(layoutInflater) }
        val window = window
        if (window != null) {
            // A fresh LayoutParams replaces the window's whole attribute set. Only the popup
            // animation style is carried over; every other window attribute takes its default
            // value.
            val lp = WindowManager.LayoutParams()
            lp.windowAnimations = R.style.AnimationPopupStyle
            window.attributes = lp
        }
        // The first access here runs the lazy inflate. Later calls return the same cached binding,
        // so the click listeners and bindUserData all touch these same views.
        setContentView(getBlindMatchBinding().root)
        getBlindMatchBinding().closeView.setOnClickListener(BlindMatchDialogClickListener(this, 0))
        getBlindMatchBinding().okButton.setOnClickListener(BlindMatchDialogClickListener(this, 1))
    }

    /**
     * Needs bindUserData to have run first, because binding holds the user being reported. Without
     * it, the method throws an uninitialized-property exception before any request is sent.
     */
    fun reportUser(reason: String?) {
        val userData = binding as BlindMatchUserData?
        if (userData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData")
            throw NullPointerException()
        }
        // The reason and the bound user's id go to RestClient.reportUser, and the reply is handled
        // by ReportResponseHandler, built with this dialog and index 4.
        RestClient.reportUser(reason, userData.userId, null, null, ReportResponseHandler(this, 4))
    }

    /**
     * Stores the user in binding, then fills the avatar, name and gender of the blind match
     * layout. Each read of binding re-checks it and throws on null, so a null userData stops the
     * method after it is stored.
     */
    fun bindUserData(userData: BlindMatchUserData?) {
        binding = userData
        // The avatar is blurred with BlurTransformation(20) and then center-cropped. The flower
        // motion constructor builds the same options for its three avatars.
        val requestOptions =
            GlideRequestOptions()
                .transform(BlurTransformation(20), CenterCropTransformation()) as GlideRequestOptions
        val requests = com.bumptech.glide.Glide.with(activity as BlindMatchActivity) as GlideRequestManager
        val imageUser = binding as BlindMatchUserData?
        if (imageUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData")
            throw NullPointerException()
        }
        requests.load(imageUser.profileImageUrl).apply(requestOptions).into(getBlindMatchBinding().avatar)
        val nameText = getBlindMatchBinding().nameText
        val nameUser = binding as BlindMatchUserData?
        if (nameUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData")
            throw NullPointerException()
        }
        nameText.text = nameUser.displayName
        val genderText = getBlindMatchBinding().genderText
        val genderUser = binding as BlindMatchUserData?
        if (genderUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData")
            throw NullPointerException()
        }
        // isMale true selects string ids_blind_match_00161, false selects ids_blind_match_00160.
        genderText.setText(if (genderUser.isMale) R.string.ids_blind_match_00161 else R.string.ids_blind_match_00160)
    }

    /**
     * Only valid for type 1, whose constructor put a Lazy in listener. On any other variant this
     * cast fails.
     */
    fun getBlindMatchBinding(): BlindMatchDialogBinding {
        return (listener as Lazy<*>).value as BlindMatchDialogBinding
    }

    /**
     * Type 0, the flower motion dialog. It shows up to three users from userData.bottomUserArray_
     * and stores a DialogBlindMatchFlowerMotionBinding in binding.
     */
    constructor(
        context: FragmentActivity,
        userData: BlindMatchChannelData?,
        listener: BlindMatchFlowerMotionListener?
    ) : super(context, 2) {
        dialogType = 0
        val lp = WindowManager.LayoutParams()
        lp.windowAnimations = R.style.AnimationPopupStyle
        val window = window
        // Assumes the dialog already has a window. If window is null, construction stops here with
        // a NullPointerException.
        window!!.attributes = lp
        val view = layoutInflater.inflate(R.layout.dialog_blind_match_flower_motion, null, false)
        // missingViewId always holds the id of the lookup about to run. When any lookup returns
        // null, the message at the end names exactly that view.
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.flower_first_user_layout
            val firstUserView = ViewFinder.findChildViewById(R.id.flower_first_user_layout, view)
            if (firstUserView != null) {
                val firstUserLayout = FlowerUserLayoutBinding.bind(firstUserView)
                val firstContainer: View = firstUserLayout.container as FrameLayout
                missingViewId = R.id.flower_second_user_layout
                val secondUserView = ViewFinder.findChildViewById(R.id.flower_second_user_layout, view)
                if (secondUserView != null) {
                    val secondUserLayout = FlowerUserLayoutBinding.bind(secondUserView)
                    missingViewId = R.id.flower_third_user_layout
                    val thirdUserView = ViewFinder.findChildViewById(R.id.flower_third_user_layout, view)
                    if (thirdUserView != null) {
                        val thirdUserLayout = FlowerUserLayoutBinding.bind(thirdUserView)
                        missingViewId = R.id.flower_user_layout
                        // flower_user_layout is only checked for presence. The binding keeps the
                        // root, the close view and the three user layouts.
                        if (ViewFinder.findChildViewById(R.id.flower_user_layout, view) as LinearLayout? != null) {
                            val layout = view as LinearLayout
                            binding = DialogBlindMatchFlowerMotionBinding(
                                layout,
                                closeView,
                                firstUserLayout,
                                secondUserLayout,
                                thirdUserLayout
                            )
                            setContentView(layout)
                            // activity and listener are assigned only on this success path. The
                            // failure path ends in a throw, so no instance exists with them unset.
                            activity = context
                            this.listener = listener

                            closeView.setOnClickListener(FlowerMotionClickListener(this, 0))
                            val requestOptions =
                                GlideRequestOptions()
                                    .transform(BlurTransformation(20), CenterCropTransformation()) as GlideRequestOptions
                            // Each slot is filled in its own try block. If bottomUserArray_ holds
                            // only two users, the index-2 read in the third block throws, the
                            // exception is printed, and the first two slots stay filled. A null
                            // userData leaves all three slots exactly as inflated, with no click
                            // handlers.
                            if (userData != null) {
                                try {
                                    (com.bumptech.glide.Glide.with(context) as GlideRequestManager)
                                        .load(userData.bottomUserArray_[0].profileImageUrl)
                                        .apply(requestOptions)
                                        .into(firstUserLayout.avatar as ImageView)
                                    (firstUserLayout.nameText as TextView).text =
                                        userData.bottomUserArray_[0].displayName
                                    // The slot's user entry is attached to its container as the
                                    // view tag, alongside the click handler with index 1. The
                                    // handler receives that container when it is tapped.
                                    firstContainer.tag = userData.bottomUserArray_[0]
                                    firstContainer.setOnClickListener(FlowerMotionClickListener(this, 1))
                                } catch (why: Exception) {
                                    why.printStackTrace()
                                }
                            }
                            if (userData != null) {
                                // The second and third slots reach their views through binding
                                // instead of the local layout variables. Both paths point to the
                                // same objects created above.
                                try {
                                    (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
                                        .load(userData.bottomUserArray_[1].profileImageUrl)
                                        .apply(requestOptions)
                                        .into(((binding as DialogBlindMatchFlowerMotionBinding).secondUserLayout as FlowerUserLayoutBinding).avatar as ImageView)
                                    (((binding as DialogBlindMatchFlowerMotionBinding).secondUserLayout as FlowerUserLayoutBinding).nameText as TextView).text =
                                        userData.bottomUserArray_[1].displayName
                                    (((binding as DialogBlindMatchFlowerMotionBinding).secondUserLayout as FlowerUserLayoutBinding).container as FrameLayout).tag =
                                        userData.bottomUserArray_[1]
                                    (((binding as DialogBlindMatchFlowerMotionBinding).secondUserLayout as FlowerUserLayoutBinding).container as FrameLayout).setOnClickListener(
                                        FlowerMotionClickListener(this, 2)
                                    )
                                } catch (why: Exception) {
                                    why.printStackTrace()
                                }
                            }
                            if (userData != null) {
                                try {
                                    (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
                                        .load(userData.bottomUserArray_[2].profileImageUrl)
                                        .apply(requestOptions)
                                        .into(((binding as DialogBlindMatchFlowerMotionBinding).thirdUserLayout as FlowerUserLayoutBinding).avatar as ImageView)
                                    (((binding as DialogBlindMatchFlowerMotionBinding).thirdUserLayout as FlowerUserLayoutBinding).nameText as TextView).text =
                                        userData.bottomUserArray_[2].displayName
                                    (((binding as DialogBlindMatchFlowerMotionBinding).thirdUserLayout as FlowerUserLayoutBinding).container as FrameLayout).tag =
                                        userData.bottomUserArray_[2]
                                    (((binding as DialogBlindMatchFlowerMotionBinding).thirdUserLayout as FlowerUserLayoutBinding).container as FrameLayout).setOnClickListener(
                                        FlowerMotionClickListener(this, 3)
                                    )
                                } catch (why: Exception) {
                                    why.printStackTrace()
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of missingViewId is passed
        // to ErrorHelper.fail, and a NullPointerException is thrown after it.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Every branch calls super.onCreate first. Types 0 and 1 fall to the default branch because
     * their constructors already set up all views and clicks.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        when (dialogType.toInt()) {
            2 -> {
                super.onCreate(savedInstanceState)
                // Back presses go to BackPressedHandler with index 19. It is registered with this
                // dialog as the lifecycle owner, so the callback is removed when the dialog is
                // destroyed.
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 19))
                // For the special like variant the layout binding sits in listener, not binding;
                // its constructor never sets binding.
                val b = listener as ChatMeVoiceBinding
                (b.closeView as TextView).setOnClickListener(SpecialLikeClickListener(this, 0))
                (b.nextView as TextView).setOnClickListener(SpecialLikeClickListener(this, 1))
                val firstItem = b.firstItem as PurchaseItemBinding
                val context = activity as BaseActivity
                (firstItem.titleText as TextView).text =
                    context.getString(R.string.ids_renewal_01900)
                (firstItem.icon as ImageView).visibility = View.GONE
                (firstItem.badgeText as TextView).visibility = View.GONE
                (firstItem.subText as TextView).visibility = View.GONE
                (firstItem.originalPriceText as TextView).visibility = View.GONE
                val firstPriceText = firstItem.priceText as TextView
                val firstPriceFormat = context.getString(R.string.ids_renewal_00218)
                // thirdTitleArgs gets the same value, 10, here. It is used much later as the
                // argument of the third item's title.
                val thirdTitleArgs = arrayOfNulls<Any>(1)
                val firstPriceArgs = arrayOfNulls<Any>(1)
                firstPriceArgs[0] = 10
                thirdTitleArgs[0] = 10
                // The first item costs 10. It has no icon, badge, label or original price.
                FormatUtils.setFormattedText(firstPriceArgs, 1, firstPriceFormat, firstPriceText)
                val firstItemLayout: View = firstItem.itemLayout as LinearLayout
                firstItemLayout.isActivated = false
                firstItemLayout.setOnClickListener(SpecialLikeClickListener(this, 2))

                // The second item's title takes 5. It shows an original price of 50, struck
                // through, and a current price of 40, so the 20% label equals (50 - 40) / 50.
                val secondItem = b.secondItem as PurchaseItemBinding
                (secondItem.titleText as TextView).text =
                    context.getString(R.string.ids_renewal_01901, 5)
                (secondItem.icon as ImageView).visibility = View.VISIBLE
                (secondItem.badgeText as TextView).visibility = View.GONE
                val secondSubText = secondItem.subText as TextView
                secondSubText.visibility = View.VISIBLE
                secondSubText.text = "20%"
                val secondOriginalPrice = secondItem.originalPriceText as TextView
                secondOriginalPrice.visibility = View.VISIBLE
                secondOriginalPrice.text = String.format(
                    context.getString(R.string.ids_renewal_00218),
                    50
                )
                // The OR adds the strike-through flag to the existing paint flags instead of
                // replacing them, so other text styling stays.
                secondOriginalPrice.paintFlags =
                    secondOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val secondPriceText = secondItem.priceText as TextView
                val secondPriceFormat = context.getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(40), 1, secondPriceFormat, secondPriceText)
                val secondItemLayout: View = secondItem.itemLayout as LinearLayout
                // Only the second item starts activated, which makes it the preselected option
                // when the dialog opens.
                secondItemLayout.isActivated = true
                secondItemLayout.setOnClickListener(SpecialLikeClickListener(this, 3))

                // The third item's title takes 10 from thirdTitleArgs. Its original price is 100,
                // struck through, and its current price is 70, matching the 30% label: (100 - 70)
                // / 100.
                val thirdItem = b.thirdItem as PurchaseItemBinding
                (thirdItem.titleText as TextView).text =
                    context.getString(R.string.ids_renewal_01901, *thirdTitleArgs)
                (thirdItem.icon as ImageView).visibility = View.GONE
                (thirdItem.badgeText as TextView).visibility = View.GONE
                val thirdSubText = thirdItem.subText as TextView
                thirdSubText.visibility = View.VISIBLE
                thirdSubText.text = "30%"
                val thirdOriginalPrice = thirdItem.originalPriceText as TextView
                thirdOriginalPrice.visibility = View.VISIBLE
                thirdOriginalPrice.text = String.format(
                    context.getString(R.string.ids_renewal_00218),
                    100
                )
                thirdOriginalPrice.paintFlags =
                    thirdOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val thirdPriceText = thirdItem.priceText as TextView
                val thirdPriceFormat = context.getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(70), 1, thirdPriceFormat, thirdPriceText)
                val thirdItemLayout: View = thirdItem.itemLayout as LinearLayout
                thirdItemLayout.isActivated = false
                thirdItemLayout.setOnClickListener(SpecialLikeClickListener(this, 4))
                // Logs the view event with an empty bundle each time onCreate runs for this
                // variant.
                context.logAnalyticsEvent(Bundle(), "special_like_purchase_popup_view")
            }

            // Extend time offers three plans priced 10, 20 and 30. These are the same amounts
            // handleExtendTimePurchase checks against the balance.
            3 -> {
                super.onCreate(savedInstanceState)
                // binding is read with a non-null cast here, so this branch needs the extend time
                // constructor to have finished normally.
                val b = binding as ExtendTimeBinding
                val firstItem = b.firstItem as PurchaseItemBinding
                (firstItem.titleText as TextView).setText(R.string.ids_renewal_01134)
                (firstItem.icon as ImageView).visibility = View.GONE
                (firstItem.originalPriceText as TextView).visibility = View.GONE
                (firstItem.subText as TextView).visibility = View.GONE
                val firstPriceText = firstItem.priceText as TextView
                val context: Context = activity as BaseActivity
                val firstPriceFormat = context.getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(10), 1, firstPriceFormat, firstPriceText)
                val firstItemLayout: View = firstItem.itemLayout as LinearLayout
                // The first plan starts activated. handleExtendTimePurchase reads isActivated on
                // the item layouts, so with no change it buys plan "5" for 10 rubies.
                firstItemLayout.isActivated = true
                firstItemLayout.setOnClickListener(ExtendTimeClickListener(this, 0))

                val secondItem = b.secondItem as PurchaseItemBinding
                (secondItem.titleText as TextView).setText(R.string.ids_renewal_01135)
                (secondItem.icon as ImageView).visibility = View.VISIBLE
                (secondItem.originalPriceText as TextView).visibility = View.GONE
                (secondItem.subText as TextView).visibility = View.GONE
                val secondPriceText = secondItem.priceText as TextView
                val secondPriceFormat = context.getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(20), 1, secondPriceFormat, secondPriceText)
                val secondItemLayout: View = secondItem.itemLayout as LinearLayout
                secondItemLayout.isActivated = false
                secondItemLayout.setOnClickListener(ExtendTimeClickListener(this, 1))

                // Unlike the first two items, the third item keeps the layout's own visibility for
                // its original price and label. Its original price of 50 and current price of 30
                // give the 40% it shows.
                val thirdItem = b.thirdItem as PurchaseItemBinding
                (thirdItem.titleText as TextView).setText(R.string.ids_renewal_01136)
                (thirdItem.icon as ImageView).visibility = View.GONE
                val thirdOriginalPrice = thirdItem.originalPriceText as TextView
                thirdOriginalPrice.text = String.format(
                    context.getString(R.string.ids_renewal_00218),
                    50
                )
                thirdOriginalPrice.paintFlags =
                    thirdOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                (thirdItem.subText as TextView).text = "40%"
                val thirdPriceText = thirdItem.priceText as TextView
                val thirdPriceFormat = context.getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(30), 1, thirdPriceFormat, thirdPriceText)
                val thirdItemLayout: View = thirdItem.itemLayout as LinearLayout
                thirdItemLayout.isActivated = false
                thirdItemLayout.setOnClickListener(ExtendTimeClickListener(this, 2))
            }

            // Profile unlock sets only the price, 20, here. That is the same amount
            // handleProfilePurchase compares with the balance.
            4 -> {
                super.onCreate(savedInstanceState)
                val price = (binding as ProfileBinding).price
                val priceFormat = (activity as BaseActivity).getString(R.string.ids_renewal_00218)
                FormatUtils.setFormattedText(arrayOf<Any>(20), 1, priceFormat, price)
            }

            // Types 5 to 11 share one pattern. Each registers a back handler, builds its title
            // from format ids_renewal_01144 with a string that differs per variant, and wires
            // index 0 to the close view and index 1 to the next view.
            5 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 23))
                val b = binding as ChatRestoreBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00265)), 1, titleFormat, b.titleView
                )
                b.closeView.setOnClickListener(ChatRestoreClickListener(this, 0))
                b.nextView.setOnClickListener(ChatRestoreClickListener(this, 1))
            }

            // Type 6 uses back handler index 24 and takes its title argument from
            // ids_renewal_00291.
            6 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 24))
                val d = binding as ChatUpgradeBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00291)), 1, titleFormat, d.titleView
                )
                d.closeView.setOnClickListener(ChatUpgradeClickListener(this, 0))
                d.nextView.setOnClickListener(ChatUpgradeClickListener(this, 1))
            }

            // Type 7 reads a ResetAllBinding, the same binding class type 11 uses, but attaches
            // CrossFilterClickListener.
            7 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 25))
                val b = binding as ResetAllBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00485)), 1, titleFormat, b.titleView
                )
                b.closeView.setOnClickListener(CrossFilterClickListener(this, 0))
                b.nextView.setOnClickListener(CrossFilterClickListener(this, 1))
            }

            // Type 8's binding is a CollectTarget, so its views are cast to TextView and View here
            // before use.
            8 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 26))
                val b = binding as CollectTarget
                val titleView = b.titleView as TextView
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00182)), 1, titleFormat, titleView
                )
                (b.closeView as View).setOnClickListener(CustomLocationClickListener(this, 0))
                (b.nextView as TextView).setOnClickListener(CustomLocationClickListener(this, 1))
            }

            // Type 9 uses back handler index 27 and takes its title argument from
            // ids_renewal_00487.
            9 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 27))
                val b = binding as ExploreBlockBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00487)), 1, titleFormat, b.titleView
                )
                b.closeView.setOnClickListener(ExploreBlockClickListener(this, 0))
                b.nextView.setOnClickListener(ExploreBlockClickListener(this, 1))
            }

            // Type 10 reuses ChatUpgradeBinding, the class type 6 uses, but attaches
            // HistoryClickListener and back handler index 29.
            10 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 29))
                val d = binding as ChatUpgradeBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00489)), 1, titleFormat, d.titleView
                )
                d.closeView.setOnClickListener(HistoryClickListener(this, 0))
                d.nextView.setOnClickListener(HistoryClickListener(this, 1))
            }

            // Type 11 is the only discount variant that registers ResetAllBackPressedHandler
            // instead of BackPressedHandler.
            11 -> {
                super.onCreate(savedInstanceState)
                onBackPressedDispatcher.addCallback(this, ResetAllBackPressedHandler(this, 0))
                val b = binding as ResetAllBinding
                val context: Context = activity as BaseActivity
                val titleFormat = context.getString(R.string.ids_renewal_01144)
                FormatUtils.setFormattedText(
                    arrayOf<Any>(context.getString(R.string.ids_renewal_00497)), 1, titleFormat, b.titleView
                )
                b.closeView.setOnClickListener(ResetAllClickListener(this, 0))
                b.nextView.setOnClickListener(ResetAllClickListener(this, 1))
            }

            else -> super.onCreate(savedInstanceState)
        }
    }

    /**
     * Runs on every focus change, whether focus is gained or lost. For types 2, 3 and 4 it
     * rewrites the balance text, so a balance changed while another window had focus is shown
     * again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        when (dialogType.toInt()) {
            2 -> {
                super.onWindowFocusChanged(hasFocus)
                updateRubyTextForTwoButtons()
            }

            3 -> {
                super.onWindowFocusChanged(hasFocus)
                updateRubyTextForPlan()
            }

            4 -> {
                super.onWindowFocusChanged(hasFocus)
                updateRubyTextForPrice()
            }

            else -> super.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * For the variants that show a balance, it is written after super.show. onWindowFocusChanged
     * rewrites it again later.
     */
    override fun show() {
        when (dialogType.toInt()) {
            2 -> {
                super.show()
                updateRubyTextForTwoButtons()
            }

            3 -> {
                super.show()
                updateRubyTextForPlan()
            }

            4 -> {
                super.show()
                updateRubyTextForPrice()
            }

            else -> super.show()
        }
    }

    /**
     * Formats the current user's ruby count into string ids_renewal_01121 and renders the result
     * as HTML. Any failure, including a wrong cast of listener, is printed and leaves the previous
     * text in place.
     */
    fun updateRubyTextForTwoButtons() {
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val format = (activity as BaseActivity).getString(R.string.ids_renewal_01121)
            // For a balance of 35, the format's placeholder becomes 35 before Html.fromHtml parses
            // any markup in the string.
            val text = String.format(format, myUser.ruby)
            ((listener as ChatMeVoiceBinding).myRuby as TextView).text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the two-button version, but it reads the balance view from the ExtendTimeBinding in
     * binding.
     */
    fun updateRubyTextForPlan() {
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val format = (activity as BaseActivity).getString(R.string.ids_renewal_01121)
            val text = String.format(format, myUser.ruby)
            ((binding as ExtendTimeBinding).myRuby as TextView).text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same again for the profile dialog, writing into ProfileBinding.myRuby.
     */
    fun updateRubyTextForPrice() {
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val format = (activity as BaseActivity).getString(R.string.ids_renewal_01121)
            val text = String.format(format, myUser.ruby)
            (binding as ProfileBinding).myRuby.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type 4, the profile unlock dialog. It passes 2 to the superclass, as types 0, 1 and 3 do.
     */
    constructor(
        context: BaseActivity,
        listener: ProfileUnlockListener?
    ) : super(context, 2) {
        dialogType = 4
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_buy_voice_bloom_profile, null, false)
        var missingViewId = R.id.back_textview
        val backTextView = ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        if (backTextView != null) {
            missingViewId = R.id.description_textview
            // description_textview is only checked for presence; it is not kept in the binding.
            if (ViewFinder.findChildViewById(R.id.description_textview, view) as TextView? != null) {
                missingViewId = R.id.my_ruby_textview
                val myRubyTextView = ViewFinder.findChildViewById(R.id.my_ruby_textview, view) as TextView?
                if (myRubyTextView != null) {
                    missingViewId = R.id.next_textview
                    val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                    if (nextTextView != null) {
                        missingViewId = R.id.price_textview
                        val priceTextView = ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
                        if (priceTextView != null) {
                            val layout = view as FrameLayout
                            val profileBinding =
                                ProfileBinding(layout, backTextView, myRubyTextView, nextTextView, priceTextView)
                            setContentView(layout)
                            // Cancelling the dialog goes to DialogCancelListener with index 2.
                            // This variant registers no back callback of its own.
                            setOnCancelListener(DialogCancelListener(this, 2))
                            backTextView.setOnClickListener(ProfileClickListener(this, 0))
                            nextTextView.setOnClickListener(ProfileClickListener(this, 1))
                            // binding is assigned last, after the listeners are attached. Nothing
                            // in this constructor reads it earlier.
                            binding = profileBinding
                            return
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Handles both the back and the next action of the extend time dialog. It assumes binding and
     * listener hold ExtendTimeBinding and ExtendTimeListener.
     */
    fun handleExtendTimePurchase(cancel: Boolean) {
        val binding = binding as ExtendTimeBinding?
        var needRuby = 10
        val listener = listener as ExtendTimeListener?
        val context: Context = activity as BaseActivity
        // On cancel, the dialog is dismissed and onItemSelected receives two nulls. With a null
        // listener the call only dismisses.
        if (cancel) {
            dismiss()
            if (listener != null) {
                listener.onItemSelected(null, null)
                return
            }
        } else {
            val user: User = GlobalApplication.instance.dataHandler.me
            val priceFormat = context.getString(R.string.ids_voice_bloom_00062) + " / " +
                context.getString(R.string.ids_renewal_00218)
            context.getString(R.string.ids_voice_bloom_00041)
            String.format(priceFormat, 25, 30)
            val purchaseType: String
            // The plan comes from the first activated item layout, checked in order. First gives
            // type "5" for 10 rubies, second gives "10" for 20, and if neither is active the
            // result is "25" for 30.
            if (((binding!!.firstItem as PurchaseItemBinding).itemLayout as LinearLayout).isActivated) {
                context.getString(R.string.ids_voice_bloom_00041)
                String.format(priceFormat, 5, 10)
                purchaseType = "5"
            } else if (((binding.secondItem as PurchaseItemBinding).itemLayout as LinearLayout).isActivated) {
                context.getString(R.string.ids_voice_bloom_00041)
                needRuby = 20
                String.format(priceFormat, 10, 20)
                purchaseType = "10"
            } else {
                purchaseType = "25"
                needRuby = 30
            }
            // With a balance of 15 and the second plan active, 20 > 15, so the shortage dialog
            // opens over the listener fragment's activity and this dialog stays open. If the
            // listener is null, nothing further happens.
            if (needRuby > user.ruby) {
                if (listener != null) {
                    val fragment: Fragment = listener.fragment
                    ConfirmDialog3(
                        fragment.activity as BaseActivity, false,
                        fragment.getString(R.string.ids_voice_bloom_00075), "call",
                        RubyShortageCallback(listener, 8)
                    ).show()
                    return
                }
            } else {
                // A balance equal to the cost passes. The dialog is dismissed before the listener
                // gets the item key and plan type.
                dismiss()
                listener?.onItemSelected("item_voicebloom_extend", purchaseType)
            }
        }
    }

    /**
     * Handles both actions of the profile dialog. The price is fixed at 20 rubies, matching what
     * onCreate shows.
     */
    fun handleProfilePurchase(cancel: Boolean) {
        val listener = listener as ProfileUnlockListener?
        if (cancel) {
            dismiss()
            if (listener != null) {
                listener.onItemSelected(null)
                return
            }
        } else {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            (activity as BaseActivity).getString(R.string.ids_voice_bloom_00061)
            // A balance of exactly 20 is enough. A balance of 19 opens the shortage dialog instead
            // of dismissing.
            if (20 > myUser.ruby) {
                if (listener != null) {
                    // The shortage dialog is built on the listener's VoiceBloomResultActivity, not
                    // on this dialog's activity, with a true flag and tag "user_profile".
                    val resultActivity: VoiceBloomResultActivity = listener.activity
                    ConfirmDialog3(
                        resultActivity, true, resultActivity.getString(R.string.ids_voice_bloom_00093),
                        "user_profile", RubyShortageCallback(listener, 9)
                    ).show()
                    return
                }
            } else {
                // The dialog closes before the listener receives the item key, so the listener
                // runs with the dialog already gone.
                dismiss()
                listener?.onItemSelected("item_voicebloom_profile")
            }
        }
    }

    /**
     * Type 3, the extend time dialog. The three plan items are bound here, and their prices and
     * selection are set in onCreate.
     */
    constructor(
        context: BaseActivity,
        listener: ExtendTimeListener?
    ) : super(context, 2) {
        dialogType = 3
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_buy_voice_bloom_extend_time, null, false)
        var missingViewId = R.id.back_textview
        val backTextView: View? = ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        if (backTextView != null) {
            missingViewId = R.id.discription_textview
            if (ViewFinder.findChildViewById(R.id.discription_textview, view) as TextView? != null) {
                missingViewId = R.id.first_item_layout
                val firstItemView = ViewFinder.findChildViewById(R.id.first_item_layout, view)
                if (firstItemView != null) {
                    val firstItem = PurchaseItemBinding.bind(firstItemView)
                    missingViewId = R.id.my_ruby_textview
                    val myRubyTextView = ViewFinder.findChildViewById(R.id.my_ruby_textview, view) as TextView?
                    if (myRubyTextView != null) {
                        missingViewId = R.id.next_textview
                        val nextTextView: View? = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                        if (nextTextView != null) {
                            missingViewId = R.id.second_item_layout
                            val secondItemView = ViewFinder.findChildViewById(R.id.second_item_layout, view)
                            if (secondItemView != null) {
                                val secondItem = PurchaseItemBinding.bind(secondItemView)
                                // Unlike the other lookups, missingViewId moves to
                                // third_item_layout only after this lookup fails, so the error
                                // message still names the right view.
                                val thirdItemView = ViewFinder.findChildViewById(R.id.third_item_layout, view)
                                if (thirdItemView != null) {
                                    val thirdItem = PurchaseItemBinding.bind(thirdItemView)
                                    ExtendTimeBinding.sharedDefault
                                    val layout = view as FrameLayout
                                    // ExtendTimeBinding is created empty and filled field by
                                    // field. The back and next views are not stored in it; they
                                    // only get click listeners here.
                                    val extendTimeBinding = ExtendTimeBinding(0)
                                    extendTimeBinding.root = layout
                                    extendTimeBinding.firstItem = firstItem
                                    extendTimeBinding.myRuby = myRubyTextView
                                    extendTimeBinding.secondItem = secondItem
                                    extendTimeBinding.thirdItem = thirdItem
                                    setContentView(layout)
                                    // Cancelling goes to DialogCancelListener with index 1. The
                                    // profile dialog uses index 2 instead.
                                    setOnCancelListener(DialogCancelListener(this, 1))
                                    // Back uses index 3 and next uses index 4, because indices 0
                                    // to 2 go to the three plan items in onCreate.
                                    backTextView.setOnClickListener(ExtendTimeClickListener(this, 3))
                                    nextTextView.setOnClickListener(ExtendTimeClickListener(this, 4))
                                    binding = extendTimeBinding
                                    return
                                }
                                missingViewId = R.id.third_item_layout
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 2, the special like dialog. It passes 6 to the superclass and leaves binding null. No
     * click listeners are attached here; onCreate adds all of them.
     */
    constructor(context: BaseActivity) : super(context, 6) {
        dialogType = 2
        activity = context
        val view = layoutInflater.inflate(R.layout.dialog_buy_special_like, null, false)
        var missingViewId = R.id.back_textview
        val backTextView = ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        if (backTextView != null) {
            missingViewId = R.id.discription_textview
            if (ViewFinder.findChildViewById(R.id.discription_textview, view) as TextView? != null) {
                missingViewId = R.id.first_item_layout
                val firstItemView = ViewFinder.findChildViewById(R.id.first_item_layout, view)
                if (firstItemView != null) {
                    val firstItem = PurchaseItemBinding.bind(firstItemView)
                    missingViewId = R.id.my_ruby_textview
                    val myRubyTextView = ViewFinder.findChildViewById(R.id.my_ruby_textview, view) as TextView?
                    if (myRubyTextView != null) {
                        missingViewId = R.id.next_textview
                        val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                        if (nextTextView != null) {
                            missingViewId = R.id.second_item_layout
                            val secondItemView = ViewFinder.findChildViewById(R.id.second_item_layout, view)
                            if (secondItemView != null) {
                                val secondItem = PurchaseItemBinding.bind(secondItemView)
                                missingViewId = R.id.third_item_layout
                                val thirdItemView = ViewFinder.findChildViewById(R.id.third_item_layout, view)
                                if (thirdItemView != null) {
                                    val thirdItem = PurchaseItemBinding.bind(thirdItemView)
                                    val layout = view as FrameLayout
                                    val specialLikeBinding = ChatMeVoiceBinding(
                                        layout,
                                        backTextView,
                                        firstItem,
                                        myRubyTextView,
                                        nextTextView,
                                        secondItem,
                                        thirdItem
                                    )
                                    setContentView(layout)
                                    // listener receives the layout binding rather than a callback.
                                    // onCreate and updateRubyTextForTwoButtons both read it from
                                    // here.
                                    listener = specialLikeBinding
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 5, chat restore. The listener is stored for the click handlers. Title, back handling
     * and clicks are added in onCreate, and unlike types 3 and 4 no cancel listener is set.
     */
    constructor(context: BaseActivity, listener: ChatRestoreListener?) : super(context, 6) {
        dialogType = 5
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_chat_restore, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    // The binding keeps the close, next and title views, which is everything type
                    // 5's branch in onCreate reads.
                    val chatRestoreBinding = ChatRestoreBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = chatRestoreBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 6, chat upgrade. It has the same three required views and lookup order as the other
     * discount dialogs.
     */
    constructor(context: BaseActivity, listener: ChatUpgradeListener?) : super(context, 6) {
        dialogType = 6
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_chat_upgrade, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val chatUpgradeBinding = ChatUpgradeBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = chatUpgradeBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 7, cross filter. It stores a ResetAllBinding, the same binding class the reset all
     * constructor uses.
     */
    constructor(context: BaseActivity, listener: CrossFilterListener?) : super(context, 6) {
        dialogType = 7
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_cross_filter, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val crossFilterBinding = ResetAllBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = crossFilterBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 11, reset all. It has the same lookup order and failure message as the other discount
     * constructors.
     */
    constructor(context: BaseActivity, listener: ResetAllListener?) : super(context, 6) {
        dialogType = 11
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_reset_all, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val resetAllBinding = ResetAllBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = resetAllBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 8, custom location. CollectTarget takes an extra argument, 8, which is passed here as
     * given.
     */
    constructor(context: BaseActivity, listener: CustomLocationListener?) : super(context, 6) {
        dialogType = 8
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_custom_location, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val customLocationBinding = CollectTarget(layout, closeView, nextTextView, titleTextView, 8)
                    setContentView(layout)
                    binding = customLocationBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 9, explore block. Its binding exposes closeView, nextView and titleView to onCreate.
     */
    constructor(context: BaseActivity, listener: ExploreBlockListener?) : super(context, 6) {
        dialogType = 9
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_explore_block, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val exploreBlockBinding = ExploreBlockBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = exploreBlockBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }

    /**
     * Type 10, history. It stores a ChatUpgradeBinding, so its views are read through the same
     * binding class as type 6.
     */
    constructor(context: BaseActivity, listener: HistoryListener?) : super(context, 6) {
        dialogType = 10
        activity = context
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_discount_history, null, false)
        var missingViewId = R.id.close_view
        val closeView = ViewFinder.findChildViewById(R.id.close_view, view)
        if (closeView != null) {
            missingViewId = R.id.next_textview
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
            if (nextTextView != null) {
                missingViewId = R.id.title_textview
                val titleTextView = ViewFinder.findChildViewById(R.id.title_textview, view) as TextView?
                if (titleTextView != null) {
                    val layout = view as FrameLayout
                    val historyBinding = ChatUpgradeBinding(layout, closeView, nextTextView, titleTextView)
                    setContentView(layout)
                    binding = historyBinding
                    return
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        throw NullPointerException()
    }
}
