package co.vellezo.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AOPopup : Parcelable {
    abstract val id: Int
    abstract val landingUrl: String
    /**
     * Shared by both subtypes so popups of either kind can be ordered against each other.
     */
    abstract val priority: Float

    /**
     * 팝업 광고
     *
     * @property id 광고 ID
     * @property landingUrl 랜딩 URL
     * @property priority 우선순위
     * @property buttonText 버튼 텍스트
     * @property title 타이틀
     * @property subtitle 서브 타이틀
     * @property thumbImage 썸네일 이미지 URL
     */
    @Parcelize
    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val buttonText: String,
        val title: String,
        val subtitle: String,
        val thumbImage: String
    ) : AOPopup()  {

        /**
         * Overrides the generated data class toString only to keep the same "Ad(...)" field order,
         * listing all seven properties.
         */
        override fun toString(): String {
            return "Ad(id=$id, landingUrl=$landingUrl, priority=$priority, buttonText=$buttonText, title=$title, subtitle=$subtitle, thumbImage=$thumbImage)"
        }
    }

    /**
     * 이미지형
     *
     * @property id 광고 ID
     * @property landingUrl 랜딩 URL
     * @property priority 우선순위
     * @property popupImage 이미지 URL
     * @property popupImageAlt 이미지 Alt Text
     */
    @Parcelize
    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val popupImage: String,
        val popupImageAlt: String,
    ) : AOPopup()  {
        /**
         * Lists all five properties; keep it in step when a field is added.
         */
        override fun toString(): String {
            return "Image(id=$id, landingUrl=$landingUrl, priority=$priority, popupImage=$popupImage, popupImageAlt=$popupImageAlt)"
        }
    }
}
