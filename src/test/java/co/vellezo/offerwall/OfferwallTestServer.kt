package co.vellezo.offerwall

import android.content.Context
import android.os.Looper
import co.vellezo.offerwall.model.VellezoServer
import localserver.offerwall.OfferwallServer
import org.robolectric.Shadows.shadowOf

/**
 * One offerwall server replacement for the test run: the SDK is initialized once per process and
 * keeps its server's address, as in the app.
 */
object OfferwallTestServer {
    val server: OfferwallServer by lazy {
        OfferwallServer().start().also { System.setProperty("vellezo.server.url", it.url()) }
    }

    private var users = 0

    /** Runs the main looper until done() holds, for at most 10 seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(done()) { "not done in time" }
    }

    /** Starts the SDK as the app does and sets a new user, whose cached ads and total are dropped. */
    fun startSdk(context: Context): String {
        server.reset()
        Vellezo.initialize(context, "YOUR_VELLEZO_APP_KEY")
        Vellezo.setServer(VellezoServer.Production)
        users++
        val uid = "user-$users"
        Vellezo.setUid(uid)
        Vellezo.setBirthYear(1980 + users)
        return uid
    }
}
