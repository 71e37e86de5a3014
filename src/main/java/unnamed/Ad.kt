/*
 * Serializable ad record holding its id, landing URL, priority, button text, titles and thumbnail.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val id: Int,
    val landingUrl: String,
    val priority: Float,
    val buttonText: String,
    val title: String,
    val subtitle: String,
    val thumbImage: String,
) : ModelBase()
