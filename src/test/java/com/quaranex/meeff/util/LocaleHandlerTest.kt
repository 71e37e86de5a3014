package com.quaranex.meeff.util

import com.quaranex.meeff.GlobalApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The nationality, language and phone-prefix pickers list what LocaleHandler reads from locale.db. */
@RunWith(RobolectricTestRunner::class)
class LocaleHandlerTest {
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    @Test
    fun pickersListTheDatabaseInTheUsersLanguage() {
        Locale.setDefault(Locale.KOREA)
        val locale = GlobalApplication.instance.localeHandler
        assertEquals("대한민국", locale.getCountryName("KR"))
        assertEquals("ja", locale.getLanguageCode("일본어"))
        val countries = locale.countries.map { it.name }
        assertEquals(countries.sortedWith(String.CASE_INSENSITIVE_ORDER), countries)
        Locale.setDefault(Locale.US)
        assertEquals("Japanese", locale.getLanguageName("ja"))
        assertEquals("xx", locale.getLanguageName("xx"))
        assertTrue(locale.phonePrefixes.any { it.toString() == "South Korea (+82)" })
        assertTrue(locale.languages.all { it.code.length == 2 })
    }
}
