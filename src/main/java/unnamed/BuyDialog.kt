/*
 * Shows a bottom-sheet purchase dialog in one of two modes, chosen by which constructor runs: a
 * four-option ruby offer for the cross filter, or a single ruby offer for visitors. Each
 * constructor inflates its layout, checks each child view it looks up, stores the mode's binding
 * object in binding and sets the content view. onCreate then casts binding back according to mode
 * and sets up prices, selection and click handling. The discounted flag switches prices,
 * struck-through original prices, discount labels and analytics event names. show and
 * onWindowFocusChanged both rewrite the ruby balance line from current user data after the base
 * class has run.
 */
package unnamed

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R

class BuyDialog : ExpandedBottomSheetDialog {
  /**
   * Set once by the constructor to CROSS_FILTER or VISITOR. onCreate, show and
   * onWindowFocusChanged branch on it and treat any value other than CROSS_FILTER as VISITOR.
   */
  val mode: Byte
  val activity: BaseActivity
  /**
   * When true, selects the sale prices, shows discount labels and struck-through original prices,
   * and switches analytics events to their sale names.
   */
  val discounted: Boolean
  val source: Any?
  /**
   * Holds a BuyCrossFilterBinding in CROSS_FILTER mode and a BuyVisitorBinding in VISITOR mode. Casting it to
   * the other type throws ClassCastException.
   */
  val binding: Any

  /**
   * Builds the cross-filter variant. Only layout binding happens here; prices and click listeners
   * for the four items are set in onCreate.
   */
  constructor(activity: BaseActivity, discounted: Boolean, source: CrossFilterSource?) : super(
    activity,
    6
  ) {
    mode = CROSS_FILTER
    this.activity = activity
    this.discounted = discounted
    this.source = source

    // Inflated with no parent and attachToRoot false, so the view gets a parent only at
    // setContentView.
    val view = layoutInflater.inflate(R.layout.dialog_buy_cross_filter, null, false)
    // Each lookup either yields the child or throws through missingView, which names the absent
    // resource. A layout lacking any of these IDs therefore fails at construction rather than
    // later in onCreate.
    val backTextView =
      ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        ?: missingView(view, R.id.back_textview)
    // The result is discarded; this lookup only asserts that the description view exists.
    ViewFinder.findChildViewById(R.id.discription_textview, view) as TextView?
      ?: missingView(view, R.id.discription_textview)
    val firstItemView =
      ViewFinder.findChildViewById(R.id.first_item_layout, view)
        ?: missingView(view, R.id.first_item_layout)
    // Each item layout is wrapped in its own IceBreakingMessageBinding; onCreate later treats
    // their four roots as one single-choice group.
    val firstItem = IceBreakingMessageBinding.bind(firstItemView)
    val fourthItemView =
      ViewFinder.findChildViewById(R.id.fourth_item_layout, view)
        ?: missingView(view, R.id.fourth_item_layout)
    val fourthItem = IceBreakingMessageBinding.bind(fourthItemView)
    val myRubyTextView =
      ViewFinder.findChildViewById(R.id.my_ruby_textview, view) as TextView?
        ?: missingView(view, R.id.my_ruby_textview)
    val nextTextView =
      ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
        ?: missingView(view, R.id.next_textview)
    val secondItemView =
      ViewFinder.findChildViewById(R.id.second_item_layout, view)
        ?: missingView(view, R.id.second_item_layout)
    val secondItem = IceBreakingMessageBinding.bind(secondItemView)
    val thirdItemView =
      ViewFinder.findChildViewById(R.id.third_item_layout, view)
        ?: missingView(view, R.id.third_item_layout)
    val thirdItem = IceBreakingMessageBinding.bind(thirdItemView)

    // Casting the root to FrameLayout requires the layout's top element to be a FrameLayout;
    // otherwise a ClassCastException is thrown here.
    val binding =
      BuyCrossFilterBinding(
        view as FrameLayout,
        backTextView,
        firstItem,
        fourthItem,
        myRubyTextView,
        nextTextView,
        secondItem,
        thirdItem,
      )
    this.binding = binding

    setContentView(view)

    // The view event is logged only for the sale variant; the regular cross-filter dialog logs
    // nothing on construction.
    if (discounted) {
      StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale50_view")
    }
  }

  /**
   * Builds the visitor variant. Unlike cross filter, all prices, visibilities and click listeners
   * are set here in the constructor, and onCreate only configures the subscription suggestion
   * card.
   */
  constructor(activity: BaseActivity, discounted: Boolean, source: VisitorSource) : super(
    activity,
    6
  ) {
    mode = VISITOR
    this.activity = activity
    this.discounted = discounted
    this.source = source

    val view = layoutInflater.inflate(R.layout.dialog_buy_visitor, null, false)
    // Typed as View because only a click listener is attached to it.
    val backTextView: View =
      ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        ?: missingView(view, R.id.back_textview)
    val badeEventView =
      ViewFinder.findChildViewById(R.id.bade_event_view, view)
        ?: missingView(view, R.id.bade_event_view)
    // The result is discarded; this lookup only asserts that the description view exists.
    ViewFinder.findChildViewById(R.id.description_textview, view) as TextView?
      ?: missingView(view, R.id.description_textview)
    val discountHalfTextView =
      ViewFinder.findChildViewById(R.id.discount_half_textview, view) as TextView?
        ?: missingView(view, R.id.discount_half_textview)
    val itemTextView =
      ViewFinder.findChildViewById(R.id.item_textview, view) as TextView?
        ?: missingView(view, R.id.item_textview)
    val myRubyTextView =
      ViewFinder.findChildViewById(R.id.my_ruby_textview, view) as TextView?
        ?: missingView(view, R.id.my_ruby_textview)
    val nextTextView: View =
      ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
        ?: missingView(view, R.id.next_textview)
    val originalTextView =
      ViewFinder.findChildViewById(R.id.original_textview, view) as TextView?
        ?: missingView(view, R.id.original_textview)
    val priceTextView =
      ViewFinder.findChildViewById(R.id.price_textview, view) as TextView?
        ?: missingView(view, R.id.price_textview)
    val suggestionOrTextView =
      ViewFinder.findChildViewById(R.id.suggestion_or_textview, view) as TextView?
        ?: missingView(view, R.id.suggestion_or_textview)
    val suggestionSubsBackground =
      ViewFinder.findChildViewById(R.id.suggestion_subs_background, view) as LinearLayout?
        ?: missingView(view, R.id.suggestion_subs_background)
    val suggestionSubsIconImageView =
      ViewFinder.findChildViewById(R.id.suggestion_subs_icon_imageview, view) as ImageView?
        ?: missingView(view, R.id.suggestion_subs_icon_imageview)
    val suggestionSubsLayout: View =
      ViewFinder.findChildViewById(R.id.suggestion_subs_layout, view) as CardView?
        ?: missingView(view, R.id.suggestion_subs_layout)
    val suggestionSubsRewardTextView =
      ViewFinder.findChildViewById(R.id.suggestion_subs_reward_textview, view) as TextView?
        ?: missingView(view, R.id.suggestion_subs_reward_textview)
    val suggestionSubsTitleTextView =
      ViewFinder.findChildViewById(R.id.suggestion_subs_title_textview, view) as TextView?
        ?: missingView(view, R.id.suggestion_subs_title_textview)

    val root = view as FrameLayout
    // Only the views that onCreate and refreshRubyTextVisitor read are stored. The price, item and
    // discount views stay local to this constructor.
    val binding = BuyVisitorBinding()
    binding.root = root
    binding.badeEventView = badeEventView
    binding.myRubyTextView = myRubyTextView
    binding.suggestionOrTextView = suggestionOrTextView
    binding.suggestionSubsBackground = suggestionSubsBackground
    binding.suggestionSubsIconImageView = suggestionSubsIconImageView
    binding.suggestionSubsLayout = suggestionSubsLayout
    binding.suggestionSubsRewardTextView = suggestionSubsRewardTextView
    binding.suggestionSubsTitleTextView = suggestionSubsTitleTextView
    this.binding = binding

    setContentView(root)

    itemTextView.setText(
      if (discounted) R.string.ids_renewal_01261 else R.string.ids_renewal_01260
    )

    // The badge, discount label and struck-through original price are shown together, and only in
    // the sale variant.
    badeEventView.visibility = if (discounted) View.VISIBLE else View.GONE

    discountHalfTextView.visibility = if (discounted) View.VISIBLE else View.GONE
    discountHalfTextView.text = 70.toString().plus('%')

    originalTextView.visibility = if (discounted) View.VISIBLE else View.GONE
    // The original price is fixed at 10 whatever discounted is. The strike-through flag is OR-ed
    // in, so other paint flags already on the view are kept.
    originalTextView.text = String.format(activity.getString(R.string.ids_renewal_00218), 10)
    originalTextView.paintFlags =
      originalTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // The shown price is 3 when discounted, else 1. The same expression is passed to
    // BuyConfirmDialog below, so both dialogs use one amount.
    priceTextView.text = String.format(activity.getString(R.string.ids_renewal_00218), if (discounted) 3 else 1)

    backTextView.setOnClickListener { dismiss() }
    nextTextView.setOnClickListener {
      if (discounted) {
        StringHelper.logAnalyticsEvent(activity, "shop_visitor_sale70_click")
      } else {
        StringHelper.logAnalyticsEvent(activity, "shop_visitor_click")
      }

      // The confirm dialog is shown before this one is dismissed. It receives
      // VisitorItemPurchase::buy and the discounted flag.
      BuyConfirmDialog(activity, if (discounted) 3 else 1, false)
        .show(VisitorItemPurchase::buy, discounted)
      dismiss()
    }
    // Opens the shop with the plus subscription dialog requested and start_email_mode false. This
    // dialog is not dismissed here.
    suggestionSubsLayout.setOnClickListener {
      if (discounted) {
        StringHelper.logAnalyticsEvent(activity, "shop_plus_sale_click")
      } else {
        StringHelper.logAnalyticsEvent(activity, "shop_plus_click")
      }

      activity.startActivity(
        Intent(activity, ShopActivity::class.java).also {
          it.putExtra("showPlusSubscriptionDialog", true)
          it.putExtra("start_email_mode", false)
        }
      )
    }
  }

  /**
   * Finishes setup after the base dialog is created. In cross-filter mode it registers a
   * dismissing back callback, wires back and next, and fills in four items that behave as a radio
   * group with item one preselected. In visitor mode it shows or hides the subscription suggestion
   * according to the current user's flags.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    when (mode) {
      CROSS_FILTER -> {
        super.onCreate(savedInstanceState)

        // Registered with this dialog as lifecycle owner, so the system back action dismisses the
        // sheet while it is alive.
        onBackPressedDispatcher.addCallback(
          this,
          object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
              dismiss()
            }
          }
        )

        val binding = binding as BuyCrossFilterBinding
        // The roots are captured once, so every item's click handler and the next button read and
        // write the same four activated flags.
        val firstItemRoot = (binding.firstItem as IceBreakingMessageBinding).root as View
        val secondItemRoot = (binding.secondItem as IceBreakingMessageBinding).root as View
        val thirdItemRoot = (binding.thirdItem as IceBreakingMessageBinding).root as View
        val fourthItemRoot = (binding.fourthItem as IceBreakingMessageBinding).root as View

        (binding.backTextView as TextView).setOnClickListener { dismiss() }
        (binding.nextTextView as TextView).setOnClickListener {
          // Loading is shown before the selection is checked.
          activity.showLoading()

          // The first activated item, checked in order, picks the analytics suffix 04, 15, 30 or
          // 60. If none is activated, the handler returns before any navigation.
          when {
            firstItemRoot.isActivated -> {
              if (discounted) {
                StringHelper.logAnalyticsEvent(
                  activity,
                  "shop_cross_filter_sale_payment_04"
                )
              } else {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_payment_04")
              }
            }
            secondItemRoot.isActivated -> {
              if (discounted) {
                StringHelper.logAnalyticsEvent(
                  activity,
                  "shop_cross_filter_sale_payment_15"
                )
              } else {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_payment_15")
              }
            }
            thirdItemRoot.isActivated -> {
              if (discounted) {
                StringHelper.logAnalyticsEvent(
                  activity,
                  "shop_cross_filter_sale_payment_30"
                )
              } else {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_payment_30")
              }
            }
            fourthItemRoot.isActivated -> {
              if (discounted) {
                StringHelper.logAnalyticsEvent(
                  activity,
                  "shop_cross_filter_sale_payment_60"
                )
              } else {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_payment_60")
              }
            }
            else -> return@setOnClickListener
          }

          when {
            // For a user with an active subscription, only the loading is hidden and the dialog
            // stays open. Anyone else is sent to the shop's plus subscription dialog with
            // start_email_mode equal to discounted, and the dialog is dismissed.
            GlobalApplication.instance.dataHandler.me.hasActiveSubscription() -> {
              activity.hideLoading()
            }
            else -> {
              val intent = Intent(activity, ShopActivity::class.java)
              intent.putExtra("showPlusSubscriptionDialog", true)
              intent.putExtra("start_email_mode", discounted)
              activity.startActivity(intent)

              if (discounted) {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale_pay_skip")
              } else {
                StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_pay_skip")
              }

              // Hidden after startActivity and logging; dismissing the sheet is the last step.
              activity.hideLoading()

              dismiss()
            }
          }
        }

        // First item. The 50% label and the struck-through original price of 2 appear only when
        // discounted. The price is 1 on sale and 2 otherwise. Trophy and earn text are hidden.
        with(binding.firstItem as IceBreakingMessageBinding) {
          val title = descriptionTextview as TextView
          val originalPrice = regularTextview as TextView

          title.setText(R.string.ids_renewal_01124)

          (trophy as ImageView).visibility = View.GONE
          (earnTextview as TextView).visibility = View.GONE

          val discount = discountTextview as TextView
          discount.visibility = if (discounted) View.VISIBLE else View.GONE
          discount.text = 50.toString().plus('%')

          originalPrice.visibility = if (discounted) View.VISIBLE else View.GONE
          originalPrice.text = String.format(activity.getString(R.string.ids_renewal_00218), 2)
          originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

          // The price value goes in a one-element array, passed with the price format string and
          // the price view to ReportHelper.setFormattedText.
          ReportHelper.setFormattedText(
            arrayOf<Any>(if (discounted) 1 else 2),
            1,
            activity.getString(R.string.ids_renewal_00218),
            priceTextview as TextView
          )

          val itemRoot = root as LinearLayout
          // Only this item starts activated, so pressing next without touching the list counts as
          // the 04 option.
          itemRoot.isActivated = true
          // Selecting an item activates it and clears the other three, so at most one stays
          // activated. The pop event carries the item's suffix.
          itemRoot.setOnClickListener {
            firstItemRoot.isActivated = true
            secondItemRoot.isActivated = false
            thirdItemRoot.isActivated = false
            fourthItemRoot.isActivated = false

            if (discounted) {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale_pop_04")
            } else {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_pop_04")
            }
          }
        }
        // Second item, the only one with the trophy shown. Its discount label and struck-through
        // original price are always visible: 50% off 15 with price 7 on sale, 25% off 20 with
        // price 15 otherwise.
        with(binding.secondItem as IceBreakingMessageBinding) {
          val title = descriptionTextview as TextView
          val originalPrice = regularTextview as TextView

          title.setText(R.string.ids_renewal_01127)

          (trophy as ImageView).visibility = View.VISIBLE
          (earnTextview as TextView).visibility = View.GONE

          val discount = discountTextview as TextView
          discount.visibility = View.VISIBLE
          discount.text = (if (discounted) 50 else 25).toString().plus('%')

          originalPrice.visibility = View.VISIBLE
          originalPrice.text =
            if (discounted) {
              String.format(activity.getString(R.string.ids_renewal_00218), 15)
            } else {
              String.format(activity.getString(R.string.ids_renewal_00218), 20)
            }
          originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

          ReportHelper.setFormattedText(
            arrayOf<Any>(if (discounted) 7 else 15),
            1,
            activity.getString(R.string.ids_renewal_00218),
            priceTextview as TextView
          )

          val itemRoot = root as LinearLayout
          itemRoot.isActivated = false
          itemRoot.setOnClickListener {
            firstItemRoot.isActivated = false
            secondItemRoot.isActivated = true
            thirdItemRoot.isActivated = false
            fourthItemRoot.isActivated = false

            if (discounted) {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale_pop_15")
            } else {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_pop_15")
            }
          }
        }
        // Third item always shows 50%: original 30 and price 15 on sale, original 60 and price 30
        // otherwise, so the label matches in both cases.
        with(binding.thirdItem as IceBreakingMessageBinding) {
          val title = descriptionTextview as TextView
          val originalPrice = regularTextview as TextView

          title.setText(R.string.ids_renewal_01128)

          (trophy as ImageView).visibility = View.GONE
          (earnTextview as TextView).visibility = View.GONE

          val discount = discountTextview as TextView
          discount.visibility = View.VISIBLE
          discount.text = 50.toString().plus('%')

          originalPrice.visibility = View.VISIBLE
          originalPrice.text =
            if (discounted) {
              String.format(activity.getString(R.string.ids_renewal_00218), 30)
            } else {
              String.format(activity.getString(R.string.ids_renewal_00218), 60)
            }
          originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

          ReportHelper.setFormattedText(
            arrayOf<Any>(if (discounted) 15 else 30),
            1,
            activity.getString(R.string.ids_renewal_00218),
            priceTextview as TextView
          )

          val itemRoot = root as LinearLayout
          itemRoot.isActivated = false
          itemRoot.setOnClickListener {
            firstItemRoot.isActivated = false
            secondItemRoot.isActivated = false
            thirdItemRoot.isActivated = true
            fourthItemRoot.isActivated = false

            if (discounted) {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale_pop_30")
            } else {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_pop_30")
            }
          }
        }
        // Fourth item: 50% off 60 with price 30 on sale, 67% off 180 with price 60 otherwise,
        // since 60 is about 33% of 180.
        with(binding.fourthItem as IceBreakingMessageBinding) {
          val title = descriptionTextview as TextView
          val originalPrice = regularTextview as TextView

          title.setText(R.string.ids_renewal_01129)

          (trophy as ImageView).visibility = View.GONE
          (earnTextview as TextView).visibility = View.GONE

          val discount = discountTextview as TextView
          discount.visibility = View.VISIBLE
          discount.text = (if (discounted) 50 else 67).toString().plus('%')

          originalPrice.visibility = View.VISIBLE
          originalPrice.text =
            if (discounted) {
              String.format(activity.getString(R.string.ids_renewal_00218), 60)
            } else {
              String.format(activity.getString(R.string.ids_renewal_00218), 180)
            }
          originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

          ReportHelper.setFormattedText(
            arrayOf<Any>(if (discounted) 30 else 60),
            1,
            activity.getString(R.string.ids_renewal_00218),
            priceTextview as TextView
          )

          val itemRoot = root as LinearLayout
          itemRoot.isActivated = false
          itemRoot.setOnClickListener {
            firstItemRoot.isActivated = false
            secondItemRoot.isActivated = false
            thirdItemRoot.isActivated = false
            fourthItemRoot.isActivated = true

            if (discounted) {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_sale_pop_60")
            } else {
              StringHelper.logAnalyticsEvent(activity, "shop_cross_filter_pop_60")
            }
          }
        }
      }
      else -> {
        // The cast happens before super.onCreate, so a binding of the wrong type fails before the
        // base dialog is created.
        val binding = binding as BuyVisitorBinding

        super.onCreate(savedInstanceState)

        // With no current user, the method returns early and the suggestion card keeps whatever
        // visibility the layout declares.
        val me = GlobalApplication.instance.dataHandler.me ?: return
        // Users with any of the three subscription kinds see neither the suggestion card nor the
        // suggestion_or text.
        if (me.isBasicSubscriptionUser || me.isPlusSubscriptionUser || me.isHourPassUser) {
          (binding.suggestionSubsLayout as CardView).visibility = View.GONE
          (binding.suggestionOrTextView as TextView).visibility = View.GONE
        } else {
          (binding.suggestionSubsLayout as CardView).visibility = View.VISIBLE
          (binding.suggestionOrTextView as TextView).visibility = View.VISIBLE

          // Chooses between two card styles. Each branch sets background, icon, title and reward
          // text together, so the card never mixes the two styles.
          if (me.canPurchasePassSubscription()) {
            (binding.suggestionSubsBackground as LinearLayout).setBackgroundResource(2131231056)
            (binding.suggestionSubsIconImageView as ImageView).setBackgroundResource(2131232025)
            (binding.suggestionSubsTitleTextView as TextView).setText(R.string.ids_renewal_01646)
            (binding.suggestionSubsRewardTextView as TextView).setText(R.string.ids_renewal_01647)
          } else {
            (binding.suggestionSubsBackground as LinearLayout).setBackgroundResource(2131231049)
            (binding.suggestionSubsIconImageView as ImageView).setBackgroundResource(2131232020)
            (binding.suggestionSubsTitleTextView as TextView).setText(R.string.ids_renewal_01614)
            (binding.suggestionSubsRewardTextView as TextView).setText(R.string.ids_renewal_01610)
          }
        }
      }
    }
  }

  /**
   * Re-reads the ruby balance on every focus change, for example after returning from the shop.
   * The base implementation runs first.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    when (mode) {
      CROSS_FILTER -> {
        super.onWindowFocusChanged(hasFocus)
        refreshRubyTextCrossFilter()
      }
      else -> {
        super.onWindowFocusChanged(hasFocus)
        refreshRubyTextVisitor()
      }
    }
  }

  /**
   * The balance is filled in right after the base show, so it is current each time the dialog
   * appears, not only at construction.
   */
  override fun show() {
    when (mode) {
      CROSS_FILTER -> {
        super.show()
        refreshRubyTextCrossFilter()
      }
      else -> {
        super.show()
        refreshRubyTextVisitor()
      }
    }
  }

  /**
   * Formats the user's ruby count into the balance string and parses it with Html.fromHtml using
   * flags 0, so markup in the resource is rendered. Any exception, including a ClassCastException
   * if called in visitor mode, is printed and leaves the previous text in place.
   */
  fun refreshRubyTextCrossFilter() {
    try {
      ((binding as BuyCrossFilterBinding).myRubyTextView as TextView).text =
        Html.fromHtml(
          String.format(
            activity.getString(R.string.ids_renewal_01121),
            GlobalApplication.instance.dataHandler.me.ruby
          ),
          0
        )
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Visitor counterpart of refreshRubyTextCrossFilter. The cast to BuyVisitorBinding means a call
   * in cross-filter mode only prints a ClassCastException.
   */
  fun refreshRubyTextVisitor() {
    try {
      ((binding as BuyVisitorBinding).myRubyTextView as TextView).text =
        Html.fromHtml(
          String.format(
            activity.getString(R.string.ids_renewal_01121),
            GlobalApplication.instance.dataHandler.me.ruby
          ),
          0
        )
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  companion object {
    /**
     * Mode tags stored in mode; only CROSS_FILTER is ever compared explicitly.
     */
    private const val VISITOR: Byte = 1
    private const val CROSS_FILTER: Byte = 0

    // Fails the layout binding when a required child view is absent
    private fun missingView(root: View, id: Int): Nothing {
      // The message uses the full resource name of the missing ID.
      ErrorHelper.throwNpe("Missing required view with ID: " + root.resources.getResourceName(id))
      // Thrown in case throwNpe returns, so the Nothing return type holds and callers can use this
      // after ?:.
      throw NullPointerException()
    }
  }
}
