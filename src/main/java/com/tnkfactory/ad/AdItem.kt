/*
 * This is an interface only: state is exposed as read-only properties, while listener, keys and
 * values are all nullable, so implementations must accept null for each of them.
 */
package com.tnkfactory.ad

import android.content.Context

/**
 * A TNK ad item (RewardVideoAdItem, the interstitial, native and banner items): load it, show it,
 * and hear its events through an AdListener.
 */
interface AdItem {
    val placementId: String?
    val transactionId: String?
    val isLoaded: Boolean
    val isEmpty: Boolean
    val isInvalidated: Boolean

    fun close()
    fun load()
    fun setListener(listener: AdListener?)
    fun show()
    fun show(context: Context?)
    fun getValue(key: String?): Any?
    fun setValue(key: String?, value: Any?)
}
