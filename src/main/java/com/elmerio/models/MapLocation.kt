/*
 * Carries a map place between screens as a Parcelable. It writes both coordinates, the address and
 * the flag in a fixed order that createFromParcel reads back in the same order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** A place shown on the map screen, passed to it as its "location_details" argument. */
data class MapLocation(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val isCurrentLocation: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
        // The flag travels as an int, and reading treats only 1 as true; a null address reads back
        // as an empty string.
        parcel.writeInt(if (isCurrentLocation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapLocation> {
        override fun createFromParcel(parcel: Parcel) =
            MapLocation(parcel.readDouble(), parcel.readDouble(), parcel.readString().orEmpty(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<MapLocation?> = arrayOfNulls(size)
    }
}
