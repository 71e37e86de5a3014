package com.quaranex.meeff.database

import com.quaranex.meeff.model.Chat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chats are kept in the local chats table by id; a second insert of one id is refused. */
@RunWith(RobolectricTestRunner::class)
class DBHelperTest {
    @Test
    fun chatIsStoredOnceAndReadBack() {
        val db = DBHelper()
        val chat = Chat(JSONObject().put("_id", "c1").put("chatRoom", "r1").put("user", "u1").put("cmd", "chat")
            .put("message", "hello").put("written", "2026-12-14T12:00:00.000Z"))
        assertTrue(db.insertChat(chat) != -1L)
        assertEquals(-1L, db.insertChat(chat))
        db.readableDatabase.rawQuery("SELECT message, meta, written FROM chats WHERE chatRoom=?", arrayOf("r1")).use {
            assertTrue(it.moveToFirst())
            assertEquals("hello", it.getString(0))
            assertTrue(it.isNull(1))
            assertEquals("2026-12-14T12:00:00.000Z", it.getString(2))
            assertEquals(1, it.count)
        }
    }
}
