package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup

/** The offerwall's popups; the list screen's view model is handed it by the view model factory. */
internal interface PopupRepository {
    /** The list's popups, for the ads the list shows. */
    suspend fun getPopups(ads: List<AOAd>): List<AOPopup>
}
