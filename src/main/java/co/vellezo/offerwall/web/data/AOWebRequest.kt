package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** An event the app sends to the offerwall's web page: its group, action and data. */
@Serializable
internal data class AOWebRequest(
    val group: String,
    val action: String,
    val data: JsonElement? = null,
)
