/*
 * Decides whether a purchase-cancel popup should show, using a policy of month cycle and cancel
 * count read from the activity's data store. It also keeps a per-month counter in the activity's
 * preferences in the form "timestampMillis|count". The constructor reads the policy, and
 * checkCancelCount uses it. Each call that gets past the month-cycle gate bumps the stored counter
 * and returns true only when the count equals cancelCount.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.quaranex.meeff.activity.BaseActivity
import java.util.Calendar
import java.util.Date
import com.google.gson.JsonObject as JsonParams

class PurchaseCancelPolicy (val activity: BaseActivity) {
    /**
     * Defaults apply when the stored policy has no "purchase" object.
     */
    private var monthCycle = 99
    private var cancelCount = 3
    init {
        val dataStore = activity.getDataStore()
        val jsonString = dataStore.getString("purchase_cancel_popup_policy")
        val json = Gson().fromJson(jsonString, JsonParams::class.java)
        if (json.has("purchase")) {
            val policy = json.get("purchase").asJsonObject
            monthCycle = policy.get("monthCycle").asInt
            cancelCount = policy.get("cancelCount").asInt
        }
    }

    fun checkCancelCount(lastPurchase: Date?): Boolean {
        try {
            val prefs = activity.getPrefs()
            val cancelCountList = prefs.getString("purchase_cancel_popup_count", null)
            var cancel = false
            val calendar = Calendar.getInstance()
            if(lastPurchase != null) {
                val checkTime = Calendar.getInstance()
                checkTime.time = lastPurchase
                // Only year and month are compared, so the day is ignored. For example, a purchase
                // in January with monthCycle 3 moves checkTime to April, so a call in March
                // returns false early and leaves the counter untouched.
                checkTime.add(Calendar.MONTH, monthCycle)
                if (checkTime.get(Calendar.YEAR) > calendar.get(Calendar.YEAR) || (checkTime.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && checkTime.get(Calendar.MONTH) > calendar.get(Calendar.MONTH))) {
                    return cancel
                }
            }
            if (cancelCountList != null) {
                val item = cancelCountList.split("|")
                val timestamp = item[0]
                val cnt = item[1]
                val cal = Calendar.getInstance()
                cal.timeInMillis = timestamp.toLong()
                // The count continues within the same calendar month and resets to 1 otherwise.
                // For example, "…|2" from this month becomes 3, which returns true when
                // cancelCount is 3, and the next call stores 4 and returns false.
                val c =
                    if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == calendar.get(
                            Calendar.MONTH
                        )
                    ) {
                        cnt.toInt() + 1
                    } else {
                        1
                    }
                // Storing the current time each call keeps the month comparison tied to the latest
                // call.
                prefs.edit().putString("purchase_cancel_popup_count", "${calendar.timeInMillis}|${c}").commit()
                cancel = cancelCount == c
            } else {
                prefs.edit().putString("purchase_cancel_popup_count", "${calendar.timeInMillis}|1").commit()
                cancel = cancelCount == 1
            }
            return cancel
        } catch (e: Exception) {
            // A stored value without "|" or with non-numeric parts ends here as false and stays in
            // preferences unchanged.
            e.printStackTrace()
            return false
        }
    }


}
