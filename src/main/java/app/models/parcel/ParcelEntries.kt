/*
 * Parcelable entries that each pass a distinct int to TypedParcelCreator. Each writeToParcel must
 * write its fields in the order the creator reads them back, so adding or reordering a field here
 * means changing the read side too.
 */
package app.models.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.OrderDetails

/** Base of the Parcelables that [TypedParcelCreator] reads; each writes its fields in the order the creator reads them. */
abstract class TypedParcelable : Parcelable {
    override fun describeContents() = 0
}

/** A parcelled object without data: one int keeps the read position in step. */
abstract class EmptyParcelable : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
}

enum class EntryType { TEXT }

data class TextEntry(val text: String?) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(text)

    companion object { @JvmField val CREATOR = TypedParcelCreator<TextEntry>(0) }
}

/**
 * The enum is written by name, so the reader must map it back using the same constant names.
 */
data class TypedTextEntry(val type: EntryType, val title: String?, val text: String?, val url: String?) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator<TypedTextEntry>(1) }
}

data class OrderDetailsEntry(val order: OrderDetails) : TypedParcelable() {
    /**
     * Delegates entirely to the order's own writeToParcel and adds nothing before or after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = order.writeToParcel(dest, flags)

    companion object { @JvmField val CREATOR = TypedParcelCreator<OrderDetailsEntry>(2) }
}

/**
 * Written as a string and then a long; the reader must take them in that order.
 */
data class TextNumberEntry(val text: String, val number: Long) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeLong(number)
    }

    companion object { @JvmField val CREATOR = TypedParcelCreator<TextNumberEntry>(3) }
}

class EmptyEntry : EmptyParcelable() {
    companion object { @JvmField val CREATOR = TypedParcelCreator<EmptyEntry>(4) }
}

data class MessageEntry(val message: String) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(message)

    companion object { @JvmField val CREATOR = TypedParcelCreator<MessageEntry>(5) }
}
