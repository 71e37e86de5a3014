/*
 * Drives the offerwall's two list view models straight against the local test server, with no
 * screen. Each test starts the SDK, seeds ads on the server, and builds a view model from aoGet
 * lookups plus a SavedStateHandle holding tabSlug "all". It then reads the view model's state
 * flows. The first test fetches the tabs itself and hands them to processTabs, while the second
 * lets getTabs load them and waits on the loading flag.
 */
package co.vellezo.offerwall

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.common.di.aoGet
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOFooter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoListTest {
    private val server = OfferwallTestServer.server

    @Test
    fun theListShowsTheServersAdsInPriorityOrderWithTheirTotal() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        server.addAd(2, "Watch the video", 1500)
        // Status 2 keeps ad 3 in the list but out of the total: 100 + 1500 gives "Ruby 1,600", and
        // the 30 is left out.
        server.addAd(3, "Closed survey", 30).adStatus = 2
        val viewModel = AOListNormalViewModel(
            aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, SavedStateHandle(mapOf("tabSlug" to "all")),
        )

        // The tabs come from the repository under "ad_list". The asserts below read the flows
        // right after processTabs, with no waiting in between.
        val tabs = runBlocking { aoGet<AdsRepository>()!!.getTabs("ad_list").getOrThrow() }
        viewModel.processTabs(tabs)

        val items = viewModel.ads.value
        // The list holds the ads in id order and always ends with the footer item.
        assertEquals(listOf(1, 2, 3), items.filterIsInstance<AOAd>().map { it.id })
        assertEquals(AOFooter, items.last())
        assertEquals("Ruby 1,600", viewModel.totalReward.value)
    }

    @Test
    fun theListPagerLoadsTheServersTabs() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        val viewModel = AOListPagerViewModel(
            aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!, aoGet()!!,
            SavedStateHandle(mapOf("tabSlug" to "all")),
        )

        viewModel.getTabs()
        // The tabs arrive asynchronously, so the main looper runs until the state reports loading
        // is over. While the state is still null, `?.isLoading == false` is false, so the wait
        // goes on.
        OfferwallTestServer.idleUntil { viewModel.listViewModelStateFlow.value?.isLoading == false }

        assertEquals(listOf("all"), viewModel.tabs.value.map { it.slug })
        assertEquals(listOf(1), viewModel.tabs.value.single().ads.map { it.id })
        assertFalse(viewModel.listViewModelStateFlow.value!!.isLoading)
    }
}
