/*
 * Wraps a list of parcelables and a ProductDetails as TypedParcelable entries; each writes its
 * content straight into the parcel and exposes a TypedParcelCreator as CREATOR.
 */
package product

import android.os.Parcel
import android.os.Parcelable
import app.models.parcel.TypedParcelCreator
import app.models.parcel.TypedParcelable
import com.elmerio.models.ProductDetails

/** Its size, then each element (nulls kept in place). */
data class ParcelableListEntry(val items: ArrayList<Parcelable?>) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it, flags) }
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator<ParcelableListEntry>(8) }
}

class ProductDetailsEntry(val details: ProductDetails) : TypedParcelable() {
    /**
     * Delegates all writing to the details, so the entry's parcel content is exactly what
     * ProductDetails writes, with nothing added by the wrapper.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = details.writeToParcel(dest, flags)

    companion object { @JvmField val CREATOR = TypedParcelCreator<ProductDetailsEntry>(7) }
}
