/*
 * Binds the pass and subscription banner row of the shop list. onBindViewHolder wires the two menu
 * buttons to ShopMenuClickListener kinds 17 and 18, then onUpdateViewHolder reads the current user
 * and picks one of four states: hour pass, subscription, promotion or plain. Each bind method sets
 * visibility on the same group of views, so a recycled row does not keep the layout of its
 * previous state. The user is fetched again from the application's data handler on each bind, and
 * a null user leaves the row untouched.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.DateUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale

class PassBannerViewHolder(
    val adapter: ShopAdapter,
    val binding: SubscriptionBinding
) : BaseViewHolder(binding.root) {

    override fun onBindViewHolder(position: Int) {
        val binding = binding
        val adapter = adapter
        (binding.primaryMenuButton as FrameLayout).setOnClickListener(
            ShopMenuClickListener(adapter, 17)
        )
        (binding.secondaryMenuButton as FrameLayout).setOnClickListener(
            ShopMenuClickListener(adapter, 18)
        )
        // Content is drawn through the same path used for later refreshes, so a first bind and an
        // update look the same.
        onUpdateViewHolder()
    }

    override fun onUpdateViewHolder() {
        try {
            val user = GlobalApplication.instance.dataHandler.me ?: return
            // The hour pass is checked first, so it takes priority over any subscription the user
            // also has.
            if (user.isHourPassUser()) {
                bindHourPassState()
                return
            }
            if (!user.isBasicSubscriptionUser() && !user.isPlusSubscriptionUser()) {
                // A user who has neither a basic nor a plus subscription sees the promotion only
                // if a pass can be bought, and the plain layout otherwise.
                if (user.canPurchasePassSubscription()) bindPromotionItem() else bindPlainState()
            } else {
                // Only basic or plus users reach this call; the VIP branch inside is checked
                // before those two.
                bindSubscriptionState()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return
    }

    fun bindHourPassState() {
        val binding = binding
        val user = GlobalApplication.instance.dataHandler.me ?: return
        val adapter = adapter
        val activity = adapter.activity as ShopActivity
        try {
            val passExpirationTimestamp =
                DateUtil.parseDate(user.subscriptionValidUntil()).time / 1000L
            val hourPassTimeLeft = DateUtil.getHourPassTsLeft(passExpirationTimestamp, activity)
            // The discount gradient is used only when the configured rate is exactly 70; a rate of
            // 50 selects the plain gradient.
            val discountFeatureEnabled = activity.remoteConfig
                .getNumber("promotion_new_user_subs_discount_rate").toInt() == 70
            if (hourPassTimeLeft == null) {
                // A null time-left triggers a redraw of the whole list and leaves this row's views
                // as they were.
                adapter.notifyDataSetChanged()
                return
            }
            (binding.statusContainer as LinearLayout).visibility = View.VISIBLE
            (binding.promotionLabel as TextView).visibility = View.GONE
            (binding.subscriptionInfo as View).visibility = View.GONE
            (binding.passScroll as HorizontalScrollView).visibility = View.VISIBLE
            (binding.timerContainer as View).visibility = View.VISIBLE
            binding.timerDivider.visibility = View.VISIBLE
            (binding.iconImage as ImageView).setImageResource(R.drawable.ic_coupon_white)
            (binding.gradientView as View).setBackgroundResource(
                if (discountFeatureEnabled) R.drawable.gradient_remain_pass_discount
                else R.drawable.gradient_remain_pass
            )
            (binding.titleText as TextView).setText(
                if (user.is1HourPassUser()) R.string.ids_renewal_01699 else R.string.ids_renewal_01700
            )
            (binding.descriptionText as TextView).text = hourPassTimeLeft
            (binding.timerText as TextView).text = hourPassTimeLeft

            binding.actionButton.setBackgroundResource(R.drawable.background_pass_purchase_purple)
            // The price view is hidden and its listener cleared, so a recycled row keeps no
            // purchase action from the promotion state.
            // The pass status is sent along, and the event name is given only when the user
            // already holds the hour pass (FaceVerificationClickListener's kind 19).
            binding.actionButton.setOnClickListener {
                // The click reads the user captured at bind time, not the user at click time.
                adapter.activity.showPassDialog(
                    if (user.is1HourPassUser()) "shop_pass_active_banner_subscription" else null, user.is1HourPassUser()
                )
            }
            (binding.priceText as TextView).visibility = View.GONE
            (binding.priceText as TextView).setOnClickListener(null)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun bindPlainState() {
        val binding = binding
        (binding.statusContainer as LinearLayout).visibility = View.GONE
        (binding.promotionLabel as TextView).visibility = View.GONE
        (binding.subscriptionInfo as View).visibility = View.GONE
        (binding.passScroll as HorizontalScrollView).visibility = View.VISIBLE
        (binding.timerContainer as View).visibility = View.GONE
        // Only the pass scroll stays visible; the icon, texts and buttons keep whatever an earlier
        // bind set.
        binding.timerDivider.visibility = View.GONE
        (binding.gradientView as View).setBackgroundResource(R.drawable.gradient_remain_pass_disabled)
    }

    fun bindPromotionItem() {
        val binding = binding
        val adapter = adapter
        val activity = adapter.activity as ShopActivity
        // A config value of 1 picks the first SKU and title; any other value, such as 2, picks the
        // second SKU and title 01651.
        val type = activity.remoteConfig.getNumber("promotion_new_user_item").toInt()
        val sku = if (type == 1) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass"
        val productDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(sku)

        (binding.statusContainer as LinearLayout).visibility = View.VISIBLE
        (binding.promotionLabel as TextView).visibility = View.VISIBLE
        (binding.subscriptionInfo as View).visibility = View.GONE
        (binding.passScroll as HorizontalScrollView).visibility = View.VISIBLE
        (binding.timerContainer as View).visibility = View.GONE
        binding.timerDivider.visibility = View.GONE

        (binding.iconImage as ImageView).setImageResource(R.drawable.ic_coupon_white)
        (binding.gradientView as View).setBackgroundResource(R.drawable.gradient_remain_pass_disabled)
        (binding.titleText as TextView).setText(if (type == 1) R.string.ids_renewal_01650 else R.string.ids_renewal_01651)
        (binding.descriptionText as TextView).setText(R.string.ids_renewal_01652)
        // The type is stored as the view tag, and the click listener reads the tag when clicked
        // rather than capturing type.
        binding.actionButton.tag = type
        binding.actionButton.setBackgroundResource(R.drawable.background_pass_purchase_purple)
        // Only a tag that is the Int value 1 opens the dialog as active (FaceVerificationClickListener's
        // kind 20).
        binding.actionButton.setOnClickListener(
             View.OnClickListener { view -> adapter.activity.showPassDialog(null, (view.tag as? Int) == 1) }
        )

        val priceText = binding.priceText as TextView
        priceText.tag = type
        priceText.visibility = View.VISIBLE
        // If no product details are loaded for the SKU, the chain yields null and the price text
        // is emptied.
        val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
        priceText.text = price
    }

    fun bindSubscriptionState() {
        val binding = binding
        try {
            val user = GlobalApplication.instance.dataHandler.me ?: return
            val adapter = adapter
            val activity = adapter.activity as ShopActivity
            val dateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            val validUntil = user.subscriptionValidUntil()
            // Parsing runs before any view is changed, so a parse failure reaches the catch and
            // leaves the row as it was.
            val expirationDate = DateUtil.parseDate(validUntil)
            val calendar = Calendar.getInstance().apply { timeInMillis = expirationDate.time }
            val localDate = LocalDate.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The date is formatted in the long localized style using the device's default locale.
            val formattedDate =
                localDate.format(dateTimeFormatter.withLocale(Locale.getDefault()))
            // This is negative once the expiry has passed, which hides the VIP promo text below.
            val millisUntilExpiration = expirationDate.time - System.currentTimeMillis()

            val status = binding.statusContainer as LinearLayout
            val promoText = binding.priceText as TextView
            val btnAction = binding.actionButton
            val validUntilText = binding.descriptionText as TextView
            val hit = binding.titleText as TextView
            val gradient = binding.gradientView as View
            val icon = binding.iconImage as ImageView

            status.visibility = View.VISIBLE
            (binding.promotionLabel as TextView).visibility = View.GONE
            (binding.subscriptionInfo as View).visibility = View.VISIBLE
            (binding.passScroll as HorizontalScrollView).visibility = View.GONE
            (binding.timerContainer as View).visibility = View.GONE
            binding.timerDivider.visibility = View.GONE

            if (user.isVipSubscriptionUser()) {
                icon.setImageResource(R.drawable.ic_vip)
                gradient.setBackgroundResource(R.drawable.gradient_remain_pass_disabled)
                hit.setText(R.string.ids_renewal_01685)
                validUntilText.text =
                    String.format(activity.getString(R.string.ids_renewal_01602), formattedDate)
                btnAction.setBackgroundResource(R.drawable.background_pass_purchase)
                // VIP users get menu kind 19, and their promo text shows only before expiry.
                btnAction.setOnClickListener(ShopMenuClickListener(adapter, 19))
                promoText.setText(R.string.ids_renewal_00278)
                promoText.visibility = if (millisUntilExpiration < 0) View.GONE else View.VISIBLE
            } else {
                if (user.isBasicSubscriptionUser()) {
                    icon.setImageResource(R.drawable.ic_plus)
                    gradient.setBackgroundResource(R.drawable.gradient_remain_pass_disabled)
                    hit.setText(R.string.ids_renewal_01685)
                    validUntilText.text =
                        String.format(activity.getString(R.string.ids_renewal_01602), formattedDate)
                    btnAction.setBackgroundResource(R.drawable.background_pass_purchase_gold)
                    // Basic users get menu kind 20, and their promo text is always shown.
                    btnAction.setOnClickListener(ShopMenuClickListener(adapter, 20))
                    promoText.setText(R.string.ids_renewal_01454)
                    promoText.visibility = View.VISIBLE
                } else if (user.isPlusSubscriptionUser()) {
                    icon.setImageResource(2131231046)
                    gradient.setBackgroundResource(R.drawable.gradient_remain_pass_disabled)
                    hit.setText(R.string.ids_renewal_01685)
                    validUntilText.text =
                        String.format(activity.getString(R.string.ids_renewal_01602), formattedDate)
                    btnAction.setBackgroundResource(R.drawable.background_pass_purchase_purple)
                    // Plus users get no button action and no promo text; a user who matches no
                    // branch keeps the icon and texts from the previous bind.
                    btnAction.setOnClickListener(null)
                    promoText.visibility = View.GONE
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
