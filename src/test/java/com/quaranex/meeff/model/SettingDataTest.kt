/*
 * Checks that a notice parsed from a one-entry JSON array picks its title and description by the
 * default locale, falling back to English. The JVM-wide default locale is restored after each
 * test.
 */
package com.quaranex.meeff.model

import com.google.gson.Gson
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** My page lists the remote config's "admin_notice" entries; each shows its text in the device's language. */
class SettingDataTest {
    /**
     * Captured when the test instance is built, before the test changes the default.
     */
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    @Test
    fun noticeTextFollowsTheDeviceLanguageWithEnglishAsFallback() {
        val notice = SettingData(Gson().fromJson(
            """[{"iconUrl":"http://127.0.0.1/i.png","title":{"en":"News","ko":"소식","tw":"消息"},"description":{"en":"Read"}}]""",
            JsonArray::class.java)[0].asJsonObject)
        // Under Korean the "ko" title is chosen. The description has only "en", so it falls back
        // to English.
        Locale.setDefault(Locale.KOREA)
        assertEquals("소식", notice.title)
        assertEquals("Read", notice.description)
        // Taiwan's locale picks the "tw" entry of the title.
        Locale.setDefault(Locale.TAIWAN)
        assertEquals("消息", notice.title)
        assertEquals("http://127.0.0.1/i.png", notice.iconUrl)
    }
}
