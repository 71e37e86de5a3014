/*
 * Reads the AOAdDetailInfo saved under KEY_DETAIL_INFO, null if absent, and passes non-blank
 * consent-notice URLs to navigateByViewUrl.
 */
package co.vellezo.offerwall.base.presenter.detailinfo

import co.vellezo.offerwall.base.presenter.base.AOViewModel

import androidx.lifecycle.SavedStateHandle

class AODetailInfoViewModel(savedStateHandle: SavedStateHandle) : AOViewModel<Unit>() {

    companion object {
        const val KEY_DETAIL_INFO = "detailInfo"
    }

    val detailInfo: AOAdDetailInfo? = savedStateHandle[KEY_DETAIL_INFO]

    fun onThirdPartyConsentNoticeClick(url: String) {
        // Empty or whitespace-only URLs return without navigating.
        if (url.isBlank()) {
            return
        }
        navigateByViewUrl(url)
    }
}
