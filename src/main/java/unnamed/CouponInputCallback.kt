/*
 * Handles the results of coupon-screen operations, with the type byte fixed at construction
 * choosing how the incoming value is read. Type 0 takes a nullable Boolean and either refreshes
 * the session or reloads state. Type 1 takes the redeemed coupon's detail string, clears the input
 * field, shows a matching dialog or purchase screen, and logs a registration event. Every other
 * type takes API failure data and shows a message for errors from the coupon request.
 */
package unnamed

import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.feature.coupon.activity.CouponInputActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import android.os.Bundle

class CouponInputCallback(
    val activity: CouponInputActivity,
    val type: Byte
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type.toInt()) {
            0 -> {
                (value as Boolean?)?.let { success ->
                    if (success) {
                        activity.refreshSession()
                    } else {
                        activity.reloadState()
                    }
                }
            }
            1 -> {
                // The field is cleared whatever the detail is, including null.
                val detail = value as String?
                activity.binding.couponEditText.text?.clear()
                // Unknown details, and null, show nothing but still reach the registration event
                // below.
                when (detail) {
                    "chat_upgrade_1_quota" -> {
                        activity.showResultDialog(2131232078, activity.getString(
                            R.string.ids_renewal_01806,
                            activity.getString(R.string.ids_renewal_00291)
                        ))
                    }
                    "plus.1m.coupon50" -> {
                        activity.showPlusPurchase("plus_50")
                        // The view event is logged with an empty bundle, so it carries no
                        // parameters.
                        activity.logAnalyticsEvent(Bundle(), "plus_1m_coupon50_view")
                    }
                    "custom_location_1h_quota" -> {
                        activity.showResultDialog(2131232074, activity.getString(
                            R.string.ids_renewal_01806,
                            activity.getString(R.string.ids_renewal_01850)
                        ))
                    }
                }
                // This runs for every type-1 call and always sends an empty attribute map.
                AppsFlyerLib.getInstance().logEvent(activity.application, "coupon_registration", mapOf<String, Any>())
            }
            else -> {
                val data = value as ApiFailEventData?
                try {
                    // Null data and failures from any other request show nothing, and any
                    // exception thrown while showing a message is swallowed.
                    if (data != null) {
                        val errorCode = data.errorCode
                        if (data.requestApi == "eventCoupon") {
                            // Each known error code has its own toast, and
                            // MarketingConsentRequired opens a dialog instead; any other code on
                            // this request gets the generic toast.
                            when (errorCode) {
                                "CouponExpired" -> {
                                    Toast.makeText(activity, R.string.ids_renewal_01811, Toast.LENGTH_SHORT).show()
                                }
                                "InvalidCoupon" -> {
                                    Toast.makeText(activity, R.string.ids_renewal_01810, Toast.LENGTH_SHORT).show()
                                }
                                "TargetNotAllowed" -> {
                                    Toast.makeText(activity, R.string.ids_renewal_01813, Toast.LENGTH_SHORT).show()
                                }
                                "AlreadyParticipateEvent" -> {
                                    Toast.makeText(activity, R.string.ids_renewal_01812, Toast.LENGTH_SHORT).show()
                                }
                                "MarketingConsentRequired" -> {
                                    activity.showCancelDialog()
                                }
                                else -> Toast.makeText(activity, R.string.ids_renewal_01814, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }
}
