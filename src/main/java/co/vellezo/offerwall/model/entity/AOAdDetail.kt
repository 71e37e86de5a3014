/*
 * Carries one ad's detail record and lets Android move it between components as a Parcel.
 * writeToParcel writes every property in one fixed order, and the nested Creator's
 * createFromParcel reads them back in that same order to rebuild the object. The static CREATOR
 * field hands that Creator to the framework. Booleans travel as ints, enums as their constant
 * names, and dates as Serializable values. The nullable orientation and delay are each preceded by
 * a presence flag.
 */
package co.vellezo.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable
import co.vellezo.offerwall.model.enums.AOAdStatus
import co.vellezo.offerwall.model.enums.AOLandingType
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import java.util.Date

data class AOAdDetail(
    val id: Int,
    val campaignId: Int,
    val reward: Int,
    val rewardName: String,
    val isNextParticipate: Boolean,
    val nextParticipateTime: Date?,
    val isDelayCompleted: Boolean,
    val delayCompleteTime: Date?,
    val isCpiAd: Boolean,
    val isCompleted: Boolean,
    val packageName: String,
    val landingType: AOLandingType,
    val adStatus: AOAdStatus,
    val titleBar: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val eventNotice: String,
    val eventNoticeImage: String?,
    val eventNoticeDarkImage: String?,
    val noticeDetail: String?,
    val videoUrl: String?,
    val videoOrientation: AOVideoOrientation?,
    val videoRatio: String?,
    val callToActionEnableDelayTime: Int?,
    val thirdPartyConsentNotice: String?
) : Parcelable {
    /**
     * Returns 0 because the written data flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel one for one; moving, adding or
     * removing a single write shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = run {
        parcel.writeInt(id)
        parcel.writeInt(campaignId)
        parcel.writeInt(reward)
        parcel.writeString(rewardName)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isNextParticipate) 1 else 0)
        // Writing as Serializable lets a null Date pass through and come back as null.
        parcel.writeSerializable(nextParticipateTime)
        parcel.writeInt(if (isDelayCompleted) 1 else 0)
        parcel.writeSerializable(delayCompleteTime)
        parcel.writeInt(if (isCpiAd) 1 else 0)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(packageName)
        // Enums are written by constant name, so the reader's valueOf throws
        // IllegalArgumentException if that name is not a constant of the enum.
        parcel.writeString(landingType.name)
        parcel.writeString(adStatus.name)
        parcel.writeString(titleBar)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(image)
        parcel.writeString(callToAction)
        parcel.writeInt(if (callToActionEnabled) 1 else 0)
        parcel.writeString(eventNotice)
        parcel.writeString(eventNoticeImage)
        parcel.writeString(eventNoticeDarkImage)
        parcel.writeString(noticeDetail)
        parcel.writeString(videoUrl)
        // A presence flag precedes the name so null can be told apart. A null orientation writes
        // just 0, and the reader then skips the string read.
        if (videoOrientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(videoOrientation.name)
        }
        parcel.writeString(videoRatio)
        // A plain writeInt cannot carry null, so the same flag scheme applies. A delay of 5 writes
        // 1 then 5, and a null delay writes only 0.
        if (callToActionEnableDelayTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(callToActionEnableDelayTime)
        }
        parcel.writeString(thirdPartyConsentNotice)
    }

    class Creator : Parcelable.Creator<AOAdDetail> {
        override fun newArray(size: Int): Array<AOAdDetail?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel) = run {
            val id = parcel.readInt()
            val campaignId = parcel.readInt()
            val reward = parcel.readInt()
            // The !! makes this read throw NullPointerException when the parcel holds null where
            // the property is non-null. The same holds for every other !! read below.
            val rewardName = parcel.readString()!!
            val isNextParticipate = parcel.readInt() != 0
            // The Serializable read comes back untyped and is cast back to Date?, so a written
            // null stays null.
            val nextParticipateTime = parcel.readSerializable() as Date?
            val isDelayCompleted = parcel.readInt() != 0
            val delayCompleteTime = parcel.readSerializable() as Date?
            val isCpiAd = parcel.readInt() != 0
            val isCompleted = parcel.readInt() != 0
            val packageName = parcel.readString()!!
            val landingType = AOLandingType.valueOf(parcel.readString()!!)
            val adStatus = AOAdStatus.valueOf(parcel.readString()!!)
            val titleBar = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val image = parcel.readString()!!
            val callToAction = parcel.readString()!!
            val callToActionEnabled = parcel.readInt() != 0
            val eventNotice = parcel.readString()!!
            val eventNoticeImage = parcel.readString()
            val eventNoticeDarkImage = parcel.readString()
            val noticeDetail = parcel.readString()
            val videoUrl = parcel.readString()
            var videoOrientation: AOVideoOrientation? = null
            if (parcel.readInt() != 0) {
                videoOrientation = AOVideoOrientation.valueOf(parcel.readString()!!)
            }
            val videoRatio = parcel.readString()
            // The second int is read only when the flag is nonzero, which mirrors the writer's 0
            // or 1 followed by the value.
            val callToActionEnableDelayTime = if (parcel.readInt() != 0) parcel.readInt() else null
            val thirdPartyConsentNotice = parcel.readString()

            AOAdDetail(
                id,
                campaignId,
                reward,
                rewardName,
                isNextParticipate,
                nextParticipateTime,
                isDelayCompleted,
                delayCompleteTime,
                isCpiAd,
                isCompleted,
                packageName,
                landingType,
                adStatus,
                titleBar,
                title,
                subtitle,
                image,
                callToAction,
                callToActionEnabled,
                eventNotice,
                eventNoticeImage,
                eventNoticeDarkImage,
                noticeDetail,
                videoUrl,
                videoOrientation,
                videoRatio,
                callToActionEnableDelayTime,
                thirdPartyConsentNotice
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOAdDetail> = Creator()
    }
}
