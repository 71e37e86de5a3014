/*
 * Lists the places the ad list can navigate to, as a sealed set of routes that carry an ad id, a
 * video orientation, tab and tag slugs and an origin string. Routes with tab or tag fields default
 * both slugs to the shared DEFAULT_TAB_TAG_SLUG, and every route with an origin defaults it to
 * AOFrom.AD_LIST.
 */
package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation

sealed interface AOListRoute {

    data object Default: AOListRoute

    /**
     * Unlike tabSlug, tagSlug accepts null, but when it is omitted it gets the same default as
     * tabSlug.
     */
    data class TabTagVideoDetail(
        val adId: Int,
        val videoOrientation: AOVideoOrientation,
        val tabSlug: String = DEFAULT_TAB_TAG_SLUG,
        val tagSlug: String? = DEFAULT_TAB_TAG_SLUG,
        val from: String = AOFrom.AD_LIST.from
    ) : AOListRoute

    data class VideoDetail(
        val adId: Int,
        val videoOrientation: AOVideoOrientation,
        val from: String = AOFrom.AD_LIST.from
    ) : AOListRoute

    data class TabTagDetail(
        val adId: Int,
        val tabSlug: String = DEFAULT_TAB_TAG_SLUG,
        val tagSlug: String? = DEFAULT_TAB_TAG_SLUG,
        val from: String = AOFrom.AD_LIST.from
    ) : AOListRoute

    data class Detail(
        val adId: Int,
        val from: String = AOFrom.AD_LIST.from
    ) : AOListRoute

    data class TabTag(
        val tabSlug: String = DEFAULT_TAB_TAG_SLUG,
        val tagSlug: String? = DEFAULT_TAB_TAG_SLUG,
    ) : AOListRoute

    companion object {
        private const val DEFAULT_TAB_TAG_SLUG = "all"
    }
}
