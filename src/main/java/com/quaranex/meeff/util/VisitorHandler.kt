/*
 * Holds the visitor dashboard counts and new-badge state, and notifies registered listeners
 * whenever these may have changed. queryDashboard notifies at once and fetches the first page of
 * profile visits through RestClient. On success it copies the counts and compares the first row's
 * recent_at with the time saved in obscured preferences to decide the badge, then notifies again.
 * clearNewBadge records the seen row id, hides the badge and notifies.
 */
package com.quaranex.meeff.util

import android.content.Context
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.Visitor
import org.json.JSONObject
import unnamed.JsonCallback
import unnamed.RestClient

class VisitorHandler {

    companion object {
        private const val TAG = "VisitorHandler"
    }

    interface OnVisitorChangedListener {
        fun onVisitorChanged()
    }

    private val visitorChangedListeners = object : ListenerSet<OnVisitorChangedListener>() {
        override fun notifyTo(listener: OnVisitorChangedListener) {
            listener.onVisitorChanged()
        }
    }

    /**
     * While true, queryDashboard does not raise the badge for a newer visit.
     */
    var isActivatedVisitorDashboard = false
    var isShowNewBadge = false
    var totalRowCount = 0
    var visibleRowCount = 0
    var invisibleRowCount = 0
    var itemCount = 0
    var promotionCount = 0

    private fun emitVisitorChanged() {
        visitorChangedListeners.notifyToAll()
    }

    fun clearNewBadge(rowId: String?) {
        if (rowId != null) {
            val prefs = ObscuredSharedPreferences.getPrefs(GlobalApplication.instance, "meeff", Context.MODE_PRIVATE)
            prefs.edit().putString("visitor_lastId", rowId).commit()
        }
        isShowNewBadge = false
        emitVisitorChanged()
    }

    fun queryDashboard() {
        // Listeners hear about the query before the request returns, and on error this is their
        // only notification.
        emitVisitorChanged()

        RestClient.getProfileVisits(null, 1, false, object : JsonCallback() {
            override fun onSuccess(json: JSONObject?) {
                json?.let { o ->
                    totalRowCount = o.optInt("totalRowCount")
                    visibleRowCount = o.optInt("visibleRowCount")
                    invisibleRowCount = o.optInt("invisibleRowCount")
                    itemCount = o.optInt("itemCount")
                    promotionCount = o.optInt("promotionCount")

                    try {
                        if (o.has("rows")) {
                            val arr = o.getJSONArray("rows")
                            if (arr.length() > 0) {
                                val prefs = ObscuredSharedPreferences.getPrefs(GlobalApplication.instance, "meeff", Context.MODE_PRIVATE)
                                val objVisitor = Gson().fromJson(arr.getJSONObject(0).toString(), Visitor::class.java)
                                // A null recent_at throws here, and the catch swallows it, so the
                                // counts stay updated and listeners are still notified.
                                val dt = objVisitor.recent_at!!.time
                                // On first run the stored value is -1, so any visit time, such as
                                // 1000, beats it and raises the badge unless the dashboard is
                                // active.
                                if (dt > prefs.getLong("visitor_recent_time", -1L)) {
                                    if (!isActivatedVisitorDashboard) {
                                        isShowNewBadge = true
                                    }
                                }
                                // Every success with rows overwrites the stored time with the
                                // first row's time, whether or not the badge was raised.
                                prefs.edit().putLong("visitor_recent_time", dt).commit()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    emitVisitorChanged()
                }
            }
            override fun onError(statusCode: Int, json: JSONObject?) {}
        })
    }

    fun registerVisitorChangedListener(listener: OnVisitorChangedListener) {
        visitorChangedListeners.add(listener)
    }

    fun unregisterVisitorChangedListener(listener: OnVisitorChangedListener) {
        visitorChangedListeners.remove(listener)
    }
}
