/*
 * Immutable value that carries a click key, a delay-completion time and a participation time
 * across a Parcel, written and read back in the same field order.
 */
package co.vellezo.offerwall.base

import android.os.Parcel
import android.os.Parcelable

internal data class AODelayCpc(
    val clickKey: String,
    val delayCompletedTime: Int,
    val participateTime: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes clickKey, delayCompletedTime, participateTime in that order; createFromParcel must
     * read in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clickKey)
        parcel.writeInt(delayCompletedTime)
        parcel.writeLong(participateTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AODelayCpc> {
            override fun createFromParcel(parcel: Parcel): AODelayCpc =
                AODelayCpc(parcel.readString()!!, parcel.readInt(), parcel.readLong())

            override fun newArray(size: Int): Array<AODelayCpc?> = arrayOfNulls(size)
        }
    }
}
