/*
 * The opener implements both members: the dialog uses fragment as the host for the ruby offer and
 * reports its outcome through onItemSelected.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * What the Voice Bloom extend-time dialog (VoiceBloomExtendTimeDialog) tells its opener: the item
 * and plan picked, or nulls when it was closed; fragment is the screen that offers rubies when the
 * balance is short.
 */
interface ExtendTimeListener {
    val fragment: Fragment

    fun onItemSelected(itemId: String?, purchaseType: String?)
}
