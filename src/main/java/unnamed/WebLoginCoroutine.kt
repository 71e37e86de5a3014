/*
 * Variant 0 executes the given TaskRunner; any other variant casts the object to T3 and calls
 * requireWebLogin on the result of G_2.
 */
package unnamed

import co.vellezo.offerwall.base.ui.T3

class WebLoginCoroutine(private val variant: Byte, `object`: Any) {
    private val `object`: Any = `object`

    fun webLogin() {
        when (variant) {
            0.toByte() -> {
                (`object` as TaskRunner).execute()
            }

            else -> {
                (this.`object` as T3).G_2().requireWebLogin()
            }
        }
    }
}
