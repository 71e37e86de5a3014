package unnamed

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.core.data.dto.TabData
import co.vellezo.offerwall.model.entity.AOAd

// Keeps the ads of the selected tab, or every ad when the "all" tab is selected
internal class AdFilterLambda (
    private val selectedTab: TabData,
    ) : (AOAd) -> Boolean {
    override fun invoke(ad: AOAd): Boolean {
        // The "all" slug matches every ad without comparing tab ids.
        return selectedTab.slug == "all" || ad.tabId == selectedTab.id
    }
}

// Keeps the ads that carry at least one of the given tag ids
class AdTagFilterLambda(
    private val streamerTagIds: Set<Int>
) : (AOAd) -> Boolean {
    override fun invoke(ad: AOAd): Boolean {
        // An empty tag set keeps no ads, and neither does an ad without tags.
        return ad.tagIds.any { streamerTagIds.contains(it) }
    }
}

// Forwards a click on the third-party consent notice to the detail screen's view model
class ThirdPartyConsentNoticeHolder(
    private val activity: LandscapeVideoDetailActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The URL is passed on unchanged.
        activity.viewModel.onThirdPartyConsentNoticeClick(url)
    }
}
