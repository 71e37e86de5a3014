package co.vellezo.offerwall

import android.app.Application
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.ui.show.ShowActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoShowTest {
    private val server = OfferwallTestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen a show call starts, and the first navigation it asks for. */
    private fun navigationOf(show: () -> Unit): AORoute {
        show()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ShowActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(ShowActivity::class.java, started).setup().get()
        var event: AOCommonEvent? = null
        val collector = Thread { event = runBlocking { activity.viewModel.value.commonEventChannel.first() } }
        collector.start()
        OfferwallTestServer.idleUntil { event != null }
        return (event as AOCommonEvent.Navigate).aoRoute
    }

    @Test
    fun showOfferwallLoadsTheSettingsAndOpensTheList() {
        OfferwallTestServer.startSdk(app)

        assertEquals(AORoute.List(AOListRoute.Default), navigationOf { Vellezo.showOfferwall() })
        assertTrue(server.requests.any { it.startsWith("GET /configs?") })
    }

    @Test
    fun anAdOfTheOfferwallOpensItsDetail() {
        OfferwallTestServer.startSdk(app)
        server.addAd(5, "Install the game", 100)

        val route = navigationOf { Vellezo.showOfferwall(5) }

        assertEquals(AORoute.Detail(5, "deeplink"), route)
        assertTrue(server.requests.any { it.startsWith("GET /ads/5?") })
    }

    @Test
    fun showHelpOpensTheSupportPageInTheInAppBrowser() {
        val uid = OfferwallTestServer.startSdk(app)

        val route = navigationOf { Vellezo.showHelp() } as AORoute.InAppBrowser

        assertEquals("Help", route.title)
        assertTrue(route.url.startsWith(server.url() + "support?app_id=YOUR_VELLEZO_APP_KEY&uid=$uid"))
    }

    @Test
    fun aRouteGivenToTheScreenTravelsInItsIntent() {
        OfferwallTestServer.startSdk(app)
        Vellezo.openInAppBrowser(server.url() + "landing/1")
        val started = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals(AOShowRoute.InAppWebView(server.url() + "landing/1"), started.getSerializableExtra("showRoute"))
    }
}
