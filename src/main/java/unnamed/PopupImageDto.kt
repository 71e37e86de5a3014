package unnamed

import kotlinx.serialization.Serializable

/**
 * 팝업 이미지 데이터
 */
@Serializable
internal data class Image(
    val id: Int,
    val landingUrl: String,
    val priority: Float,
    val popupImage: String,
    val popupImageAlt: String,
) : BaseImageModel()
