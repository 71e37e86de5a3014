/*
 * Seeds users on the shared local server, signs the app in as one of them, and lets a second user
 * act over plain HTTP, as another device would. user writes a user record into the server's
 * accounts and returns a token for it. signIn builds on user: it copies the same record into the
 * app's login state and then reports ON_START. get and post send a token in the access-token
 * header and parse the reply as JSON. findTab chains these in order: the location grant, the
 * sign-in, MainActivity opened on the device, the main looper drained, the Find tab tapped, and a
 * wait for the resumed page.
 */
package com.quaranex.meeff.calls

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import com.quaranex.meeff.mypage.Device
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import unnamed.MainTabsFragment
import unnamed.VoiceBloomFragment

/**
 * The app under test is user "me" (the app's own token); a second user "other" talks to the
 * same local server over HTTP, as a second device would.
 */
object CallTestSupport {
    /**
     * A getter, so every read goes through LocalServer.shared() instead of keeping a reference
     * taken when the object is first loaded.
     */
    val server: LocalServer get() = LocalServer.shared()

    /** A user on the server, with rubies; returns its token. */
    fun user(id: String, gender: String, rubies: Int = 100): String {
        // The record carries only the id, the name (the id again), the gender and the ruby count.
        // Calling again with the same id replaces the earlier record in the users map before a new
        // token is issued.
        val user = JsonObject()
        user.addProperty("_id", id)
        user.addProperty("name", id)
        user.addProperty("gender", gender)
        user.addProperty("ruby", rubies)
        server.accounts.users[id] = user
        return server.issueToken(id)
    }

    /** Signs the app in as the given user (token and user, as a login leaves them) and brings it to the
     *  foreground (Robolectric runs no androidx.startup provider, so the process lifecycle never
     *  reports ON_START); returns its token. */
    fun signIn(id: String, gender: String): String =
        user(id, gender).also {
            GlobalApplication.instance.authHandler.setLoginToken(it)
            // The app's user is built from a JSON round trip of the exact record the server holds,
            // so the app and the server agree on its gender and rubies.
            GlobalApplication.instance.dataHandler.setMe(User(JSONObject(server.accounts.users[id].toString())))
            GlobalApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        }

    fun get(token: String, path: String): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Meeff-Access-Token", token)
        // The whole response body is parsed as one JSON object and returned unchanged.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** A request made by another device with its own token. */
    fun post(token: String, path: String, body: String = "{}"): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Meeff-Access-Token", token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Codes of 400 and above are read from the error stream. A refused request, such as a 409,
        // therefore still returns its JSON body, including any errorCode, instead of throwing.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** The main screen on [device], signed in as [id], on its Find tab (tapped in the tab bar); the tab's page. */
    fun findTab(device: Device, id: String, gender: String): Pair<MainActivity, VoiceBloomFragment> {
        // As at the start command, the location permission is granted.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        signIn(id, gender)
        val main = device.open(MainActivity::class.java)
        // Draining the main looper lets the activity finish the work it posted during startup
        // before the tab bar is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(main.findViewById(R.id.tab_find))
        // The tab host is the first MainTabsFragment among the activity's fragments; the Find page
        // lives in that host's child fragment manager.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
        var find: VoiceBloomFragment? = null
        // Polls until a resumed VoiceBloomFragment exists and stores it in find as a side effect
        // of the check. The page returned is therefore the one on screen, not one that has merely
        // been added.
        await { tabs.childFragmentManager.fragments.filterIsInstance<VoiceBloomFragment>().firstOrNull { it.isResumed }.also { find = it } != null }
        return main to find!!
    }
}
