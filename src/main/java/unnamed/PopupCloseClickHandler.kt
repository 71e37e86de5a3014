/*
 * Forwards a close click to the holder's AOPopupViewModel: kind 0 calls the weekly close, any
 * other kind the plain close.
 */
package unnamed

import android.view.View
import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel

class PopupCloseClickHandler(val host: PopupViewModelHolder, val kind: Byte) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0.toByte() -> (host.popupViewModel.value as AOPopupViewModel).onWeeklyCloseClick()
            else -> (host.popupViewModel.value as AOPopupViewModel).onCloseClick()
        }
    }
}
