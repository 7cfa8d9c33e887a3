package actions

import android.os.Parcel
import android.os.Parcelable

/** What a sheet asks its host screen to do, sent back as the fragment result "action": open [destinationId]. */
data class HostAction(val destinationId: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(destinationId)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostAction> {
        override fun createFromParcel(parcel: Parcel) = HostAction(parcel.readInt())

        override fun newArray(size: Int): Array<HostAction?> = arrayOfNulls(size)
    }
}
