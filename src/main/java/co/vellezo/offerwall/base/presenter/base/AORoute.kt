/*
 * Each case carries only what its screen needs, from an ad id with a source tag to an external
 * scheme URI or a web URL.
 */
package co.vellezo.offerwall.base.presenter.base

import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation

/**
 * 오퍼월 화면 이동 대상을 정의한다.
 */
sealed class AORoute {

    /**
     * Taken from the runtime subclass name, so Detail(1) and Detail(2) both yield "Detail";
     * arguments never appear in it.
     */
    val route: String = this::class.java.simpleName

    data object Current : AORoute()
    data class List(val listRoute: AOListRoute) : AORoute()
    /**
     * from defaults to AOFrom.AD_LIST.from when the caller gives none.
     */
    data class Detail(
        val adId: Int,
        val from: String = AOFrom.AD_LIST.from,
    ) : AORoute()
    data class VideoDetail(
        val adId: Int,
        val videoOrientation: AOVideoOrientation,
        val from: String = AOFrom.AD_LIST.from,
    ) : AORoute()

    data class External(val schemeUri: String, val packageName: String?) : AORoute()
    data class InAppBrowser(val url: String, val title: String) : AORoute()
    data class WebView(val viewUrl: String) : AORoute()
}
