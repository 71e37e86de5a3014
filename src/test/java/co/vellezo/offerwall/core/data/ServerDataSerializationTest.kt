/*
 * Checks that server answers decode into their data classes and map to the app's entities, using a
 * Json that drops unknown keys.
 */
package co.vellezo.offerwall.core.data

import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.enums.AdStatusData
import co.vellezo.offerwall.model.entity.AOParticipate
import co.vellezo.offerwall.model.enums.AOAdStatus
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The offerwall reads its server's answers through these serializers. */
class ServerDataSerializationTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun participateAnswerDecodesToEntity() {
        val data = json.decodeFromString<ParticipateData>(
            """{"clickKey":"k1","landingUrl":"http://127.0.0.1/l","completeDelayTime":null,"extra":1}""")
        assertEquals(AOParticipate("k1", "http://127.0.0.1/l", null), data.toEntity())
        assertEquals(data, json.decodeFromString<ParticipateData>(json.encodeToString(data)))
    }

    @Test
    fun adStatusIsAnIntOnTheWireAndUnknownNumbersAreNone() {
        assertEquals("1", json.encodeToString(AdStatusData.EXCEED_TIME_CAP))
        assertEquals(AOAdStatus.NO_PARTICIPATE, json.decodeFromString<AdStatusData>("2").toEntity())
        // 7 matches no status and maps to NONE. By contrast, 2 maps to NO_PARTICIPATE, and
        // EXCEED_TIME_CAP is written as the number 1.
        assertEquals(AOAdStatus.NONE, json.decodeFromString<AdStatusData>("7").toEntity())
    }
}
