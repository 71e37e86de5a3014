/*
 * Exercises the Dashboard's visitor paging and the lounge's liked rooms through their view models
 * and handlers. Other users' visits and likes are posted straight to the local server. partner
 * adds a bare user record and returns its token; asUser posts JSON as that user and reads the
 * reply only to complete the request. Each test logs in with a new address, so visits and likes
 * from earlier tests do not land on its user.
 */
package com.quaranex.meeff.dashboard

import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.VisitorDashboardViewModel
import unnamed.WaitingRoomViewModel

/** The Dashboard's visitor pages and likes through their view models against the local server. */
@RunWith(RobolectricTestRunner::class)
class DashboardServerTest {
    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance

    /** Another user the server knows; its token. */
    private fun partner(name: String): String {
        // The id is p followed by the last 23 digits of nanoTime, which is the whole value when it
        // has fewer digits, so partners made one after another get different ids in practice.
        val id = "p" + System.nanoTime().toString().takeLast(23)
        server.accounts.users[id] = JsonObject().apply {
            addProperty("_id", id)
            addProperty("name", name)
            addProperty("nationalityCode", "KR")
            add("photoUrls", com.google.gson.JsonArray())
        }
        return server.issueToken(id)
    }

    private fun asUser(token: String, path: String, body: JsonObject) {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty(LocalServer.TOKEN_HEADER, token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading the body completes the request; a status of 400 or above throws here and fails
        // the test.
        connection.inputStream.readBytes()
    }

    @Test
    fun aFullPageOfVisitorsReadsTheNextPageAfterTheLastVisit() {
        val me = logIn("w${System.nanoTime()}@example.com")
        // The newest visit is visible; the hidden tab holds the other PAGE_SIZE + 1.
        repeat(VisitorDashboardViewModel.PAGE_SIZE + 2) {
            asUser(partner("V$it"), "/user/profile/visit/v1", JsonObject().apply { addProperty("targetId", me) })
        }
        val viewModel = VisitorDashboardViewModel()
        viewModel.loadMore(0, true)
        // The first load of row 0 must stop at exactly PAGE_SIZE rows.
        await { viewModel.rowsData[0].value?.size == VisitorDashboardViewModel.PAGE_SIZE }

        // A second load, with false, continues after the last visit read; the row then grows by
        // the one visit left, to PAGE_SIZE + 1.
        viewModel.loadMore(0, false)

        await { viewModel.rowsData[0].value?.size == VisitorDashboardViewModel.PAGE_SIZE + 1 }
    }

    @Test
    fun aLikeConfirmedForRemovalLeavesTheLounge() {
        val me = logIn("l${System.nanoTime()}@example.com")
        asUser(partner("Ara"), "/user/undoableAnswer/v5", JsonObject().apply { addProperty("userId", me); addProperty("isOkay", "true") })
        val lounge = app.loungeHandler
        // resetAll clears any earlier rooms before the query, so the only room is the one created
        // by the partner's like.
        lounge.resetAll()
        lounge.queryOneMore()
        await { lounge.getOneRooms().size == 1 }

        // handleRoom is given that room; the wait below expects it to leave the lounge's list.
        WaitingRoomViewModel().handleRoom(lounge.getOneRooms()[0])

        await { lounge.getOneRooms().isEmpty() }
        lounge.resetAll()
        lounge.queryOneMore()
        // A new query after the reset checks that the removal reached the server: once querying
        // ends, no room comes back.
        await { !lounge.isQueryingDashboard() }
        assertEquals(0, lounge.getOneRooms().size)
    }
}
