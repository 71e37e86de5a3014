package com.quaranex.meeff.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The country, language and phone pickers read the bundled locale.db through this helper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocaleDatabaseHelperTest {
    @Test
    fun bundledDatabaseAnswersThePickersQueries() {
        val db = LocaleDatabaseHelper(RuntimeEnvironment.getApplication()).readableDatabase
        db.rawQuery("SELECT name FROM 'country' WHERE lang=? AND code=?", arrayOf("en", "KR")).use {
            assertTrue(it.moveToFirst())
            assertEquals("South Korea", it.getString(0))
        }
        db.rawQuery("SELECT code FROM 'language' WHERE lang='ko' AND name=?", arrayOf("일본어")).use {
            assertTrue(it.moveToFirst())
            assertEquals("ja", it.getString(0))
        }
        db.rawQuery("SELECT country, prefix FROM 'phone' WHERE country=?", arrayOf("JP")).use {
            assertTrue(it.moveToFirst())
            assertEquals("+81", it.getString(1))
        }
        assertEquals(2, db.version)
    }
}
