/*
 * Logs under one tag, each level gated by its own flag; every flag starts false, so nothing is
 * written until one is set.
 */
package co.vellezo.offerwall.common.log

import android.util.Log

object AOLogger {
    private const val TAG = "Vellezo"

    var useInfoLog: Boolean = false
    var useTraceLog: Boolean = false
    var useWarnLog: Boolean = false
    var useErrorLog: Boolean = false

    fun i(message: String) {
        if (useInfoLog) Log.i(TAG, message)
    }

    fun w(message: String) {
        if (useWarnLog) Log.w(TAG, message)
    }

    fun e(message: String) {
        if (useErrorLog) Log.e(TAG, message)
    }
}
