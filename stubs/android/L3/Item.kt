package L3

import android.os.Parcel
import android.os.Parcelable

/** Stand-in for the library Parcelable that the item values hold (parcelled with writeValue): one text. */
data class Item(val text: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(text)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel) = Item(parcel.readString())

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
