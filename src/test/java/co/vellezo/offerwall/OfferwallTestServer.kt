package co.vellezo.offerwall

import android.content.Context
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.model.VellezoServer
import localserver.offerwall.OfferwallServer

/**
 * One offerwall server replacement for the test run: the SDK is initialized once per process and
 * keeps its server's address, as in the app.
 */
object OfferwallTestServer {
    val server: OfferwallServer by lazy {
        OfferwallServer().start().also { System.setProperty("vellezo.server.url", it.url()) }
    }

    private var users = 0

    /** Starts the SDK as the app does and sets a new user, whose cached ads and total are dropped. */
    fun startSdk(context: Context): String {
        server.reset()
        VellezoBase.initialize(context, "YOUR_VELLEZO_APP_KEY")
        VellezoBase.server = VellezoServer.Production
        users++
        val uid = "user-$users"
        VellezoBase.uid = uid
        VellezoBase.birthYear = 1980 + users
        return uid
    }
}
