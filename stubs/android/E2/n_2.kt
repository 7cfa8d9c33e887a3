package E2

import android.os.Parcel
import android.os.Parcelable

/** Stand-in for a library Parcelable that TypedParcelCreator reads (index 12): one text, read from and written to its Parcel. */
open class n_2(parcel: Parcel) : Parcelable {
    @JvmField val a: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    override fun describeContents() = 0
}

/** Stand-in for the library Parcelable of TypedParcelCreator's index 13, parcelled as [n_2]. */
class m_2(parcel: Parcel) : n_2(parcel)

/** Stand-in for the library Parcelable of TypedParcelCreator's index 14, parcelled as [n_2]. */
class H_2(parcel: Parcel) : n_2(parcel)
