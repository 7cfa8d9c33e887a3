package L3

import android.os.Parcel
import android.os.Parcelable

/** Stand-in for the library Parcelable that the item values hold (parcelled with writeValue): one text. */
data class U0_2(val a: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<U0_2> {
        override fun createFromParcel(parcel: Parcel) = U0_2(parcel.readString())

        override fun newArray(size: Int): Array<U0_2?> = arrayOfNulls(size)
    }
}
