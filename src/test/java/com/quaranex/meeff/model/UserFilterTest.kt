package com.quaranex.meeff.model

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The explore filter screen starts from the filter the server stored with /user/updateFilter/v1. */
@RunWith(RobolectricTestRunner::class)
class UserFilterTest {
    @Test
    fun storedFilterFieldsAreReadBack() {
        val filter = User(JSONObject().put("_id", "u1").put("filterGenderType", 2).put("filterBirthYearFrom", 1990)
            .put("filterBirthYearTo", 2000).put("filterDistance", 200).put("filterLanguageCodes", "ko,en")
            .put("filterNationalityBlock", 1).put("filterPurposes", "PA000000").put("filterFaceVerifiedOnly", true)).filter
        assertEquals(2, filter.genderType)
        assertEquals(listOf(1990, 2000), filter.birthYear)
        assertEquals(200, filter.distance)
        assertEquals(listOf("ko", "en"), filter.languageCodes)
        assertTrue(filter.nationalityBlock)
        assertEquals(listOf("PA000000"), filter.purpose)
        assertTrue(filter.deniedNationality.isEmpty())
        assertTrue(filter.faceVerifiedOnly)
    }
}
