/*
 * Carries an ad's detail texts, plus optional notice, image and consent strings, between Android
 * components as a Parcelable. writeToParcel writes the seven fields in declaration order, and
 * CREATOR reads them back in that same order, so both lists must change together.
 */
package co.vellezo.offerwall.base.presenter.detailinfo

import android.os.Parcel
import android.os.Parcelable

data class AOAdDetailInfo(
    val title: String,
    val subtitle: String,
    val eventNotice: String,
    val noticeDetail: String?,
    val eventNoticeImage: String?,
    val eventNoticeDarkImage: String?,
    val thirdPartyConsentNotice: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(eventNotice)
        parcel.writeString(noticeDetail)
        parcel.writeString(eventNoticeImage)
        parcel.writeString(eventNoticeDarkImage)
        parcel.writeString(thirdPartyConsentNotice)
    }

    companion object CREATOR : Parcelable.Creator<AOAdDetailInfo> {
        override fun createFromParcel(parcel: Parcel): AOAdDetailInfo {
            // The first three reads are asserted non-null because title, subtitle and eventNotice
            // are non-nullable; a parcel holding null in any of those slots throws
            // NullPointerException.
            return AOAdDetailInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AOAdDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
