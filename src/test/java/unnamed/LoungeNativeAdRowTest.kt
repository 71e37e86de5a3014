package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ADxUtil
import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.talralin.ads.sharedServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lounge list's native ad row (LoungeAdapter's view type 6): binding it fills it with the unit's ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoungeNativeAdRowTest {
    /** No ad, load or listener left over from another test's units. */
    @Before @After
    fun clearAds() = AdxNativeAdFactory.clear()

    @Test
    fun boundRowShowsTheUnitsNativeAd() {
        sharedServer.addNetwork(NativeAdViewHolder.AD_UNIT_ID, "adpie", "com.talralin.ads.adapter.AdPieNativeAd", 1.5, null,
            JSONObject().put("title", "Meet new people").put("description", "Nearby now")
                .put("call_to_action", "Open").put("link", sharedServer.baseUrl() + "landing"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The main screen starts ADx before the lists bind.
        var started = false
        ADxUtil.requestADxInit(activity) { started = true }
        waitFor { started }
        val row = LayoutInflater.from(activity).inflate(R.layout.item_lounge_like_native_ad, null) as LinearLayout
        val container = row.findViewById<FrameLayout>(R.id.native_ad_container)
        val holder = NativeAdViewHolder(ConcatAdapter(), LoungeNativeAdBinding(row,
            row.findViewById(R.id.left_margin_view), container, row.findViewById(R.id.right_margin_view)))

        holder.onBindViewHolder(0)
        waitFor { container.childCount > 0 }

        assertEquals("Meet new people", container.findViewById<TextView>(R.id.adx_native_title).text.toString())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
