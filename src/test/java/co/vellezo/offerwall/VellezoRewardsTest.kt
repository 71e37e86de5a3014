/*
 * Tests Vellezo.availableRewards, the total reward of the server's open ads for the current user.
 * The helper idles the main looper until the callback hands back a number. The tests cover ads
 * that leave the total by status or targeting, and a total kept between calls until the profile
 * changes. They also cover a zero total when the server is out of reach.
 */
package co.vellezo.offerwall

import android.app.Application
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender
import java.util.Calendar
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

    /**
     * The callback's value is captured and awaited, which turns the asynchronous call into a plain
     * Int for the assertions.
     */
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

        // 100 + 50 = 150; ad 3 has status 2 and is left out.
        assertEquals(150, availableRewards())
        // The request behind the total goes to GET /ads with the user's uid and from=tooltip.
        assertTrue(server.requests.any { it.startsWith("GET /ads?") && "uid=$uid" in it && "from=tooltip" in it })
    }

    @Test
    fun theTotalIsKeptWhileTheTooltipIsValidAndDroppedWhenTheProfileChanges() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        assertEquals(100, availableRewards())

        server.addAd(4, "New offer", 20)
        // Ad 4 adds 20 on the server, but the total stays 100 because the earlier result is still
        // in use.
        assertEquals(100, availableRewards())

        Vellezo.setUid("someone-else")
        Vellezo.setGender(AOGender.MALE)
        // Changing the uid and the gender drops the kept total, so a new fetch gives 100 + 20 =
        // 120.
        assertEquals(120, availableRewards())
    }

    @Test
    fun adsAimedAtOthersLeaveTheTotal() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        // The targeted age is the current year minus the birth year set below. Ad 3's range, age-1
        // to age+1, holds it; ad 4's range, age+10 to age+20, does not.
        val age = Calendar.getInstance()[Calendar.YEAR] - 1990
        Vellezo.setBirthYear(1990)
        Vellezo.setGender(AOGender.MALE)
        server.addAd(1, "For everyone", 100)
        server.addAd(2, "For testers", 50).showStatus = -1
        server.addAd(3, "For the user's age", 30).apply { targetAgeFrom = age - 1; targetAgeTo = age + 1 }
        server.addAd(4, "For older users", 20).apply { targetAgeFrom = age + 10; targetAgeTo = age + 20 }
        server.addAd(5, "Not for men", 10).detargetGender = "man"

        // For a male non-tester, ads 1 and 3 count (100 + 30 = 130). Ad 2, with showStatus -1,
        // counts only for testers; ad 4 targets older users; ad 5 leaves out men.
        assertEquals(130, availableRewards())

        // A new user starts with no profile, so the app sets it again.
        Vellezo.setUid("tester")
        Vellezo.setIsTester(true)
        Vellezo.setGender(AOGender.FEMALE)
        Vellezo.setBirthYear(1990)
        // For a female tester, 100 + 50 + 30 + 10 = 190, and only ad 4 is left out.
        assertEquals(190, availableRewards())
    }

    @Test
    fun withoutItsServerTheTotalIsZero() {
        OfferwallTestServer.startSdk(RuntimeEnvironment.getApplication())
        server.addAd(1, "Install the game", 100)
        // The property points the staging server at a local address the test expects no answer
        // from, so the fetch fails and the total comes back as 0.
        System.setProperty("vellezo.server.staging", "http://127.0.0.1:1/")
        try {
            Vellezo.setServer(VellezoServer.Staging)
            assertEquals(0, availableRewards())
        } finally {
            Vellezo.setServer(VellezoServer.Production)
            System.clearProperty("vellezo.server.staging")
        }
    }
}
