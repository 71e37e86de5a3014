package co.vellezo.offerwall

import android.app.Application
import co.vellezo.offerwall.model.enums.AOGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoRewardsTest {
    private val server = OfferwallTestServer.server

    private fun availableRewards(): Int {
        var result: Int? = null
        Vellezo.availableRewards { result = it }
        OfferwallTestServer.idleUntil { result != null }
        return result!!
    }

    @Test
    fun availableRewardsIsTheServersTotalOfOpenAds() {
        val uid = OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        server.addAd(2, "Watch the video", 50)
        server.addAd(3, "Closed survey", 30).adStatus = 2

        assertEquals(150, availableRewards())
        assertTrue(server.requests.any { it.startsWith("GET /ads?") && "uid=$uid" in it && "from=tooltip" in it })
    }

    @Test
    fun theTotalIsKeptWhileTheTooltipIsValidAndDroppedWhenTheProfileChanges() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        assertEquals(100, availableRewards())

        server.addAd(4, "New offer", 20)
        assertEquals(100, availableRewards())

        Vellezo.setUid("someone-else")
        Vellezo.setGender(AOGender.MALE)
        assertEquals(120, availableRewards())
    }
}
