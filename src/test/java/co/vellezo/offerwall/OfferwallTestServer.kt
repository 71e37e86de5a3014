/*
 * Shared helpers for the offerwall tests. They provide one local server started lazily for the
 * whole process, an SDK start with a new user for each test, a bounded wait that runs the main
 * looper, and a way to catch the screen that a show call opens. The server's address goes into a
 * system property when the server starts.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.Intent
import android.os.Looper
import co.vellezo.offerwall.model.VellezoServer
import localserver.offerwall.OfferwallServer
import co.vellezo.offerwall.base.ui.show.ShowActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * One offerwall server replacement for the test run: the SDK is initialized once per process and
 * keeps its server's address, as in the app.
 */
object OfferwallTestServer {
    val server: OfferwallServer by lazy {
        // The property is set once, when the server is first touched, so anything that reads it
        // later sees this server's address.
        OfferwallServer().start().also { System.setProperty("vellezo.server.url", it.url()) }
    }

    /**
     * Counts startSdk calls so each call gets a new uid: the first is "user-1" with birth year
     * 1981, the second "user-2" with 1982.
     */
    private var users = 0

    /** Runs the main looper until done() holds, for at most 10 seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is asked once more here, so it must give the same answer twice; if it is still
        // false, check throws IllegalStateException.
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

    /** The ShowActivity of the last show call. */
    var show: ShowActivity? = null

    /** The screen a show call starts (ShowActivity), and the screen that one opens in turn. */
    fun screenOpenedBy(show: () -> Unit): Intent {
        val app = RuntimeEnvironment.getApplication()
        show()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ShowActivity::class.java.name, started.component?.className)
        // setup() takes the activity through create, start and resume before it is kept in show.
        this.show = Robolectric.buildActivity(ShowActivity::class.java, started).setup().get()
        var next: Intent? = null
        // next keeps the intent once found, because nextStartedActivity hands each started intent
        // out only once and idleUntil asks again at the end.
        idleUntil { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }
}
