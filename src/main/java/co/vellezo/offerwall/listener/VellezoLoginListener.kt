/*
 * Handed an Activity when login is requested; lambdas work here.
 */
package co.vellezo.offerwall.listener

import android.app.Activity

fun interface VellezoLoginListener {
    fun requestLogin(activity: Activity)
}
