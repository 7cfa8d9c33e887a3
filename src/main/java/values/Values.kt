/*
 * Defines parcelable value wrappers, each with its own TypedParcelCreator index from 23 to 29, no
 * two sharing one. Item values write their item with Parcel.writeValue, and long values write a
 * single long.
 */
package values

import L3.Item
import android.os.Parcel
import app.models.parcel.EmptyParcelable
import app.models.parcel.TypedParcelCreator
import app.models.parcel.TypedParcelable

/** A value holding one item, parcelled with writeValue. */
abstract class ItemParcelable(private val item: Item) : TypedParcelable() {
    /**
     * writeValue picks the encoding from the item's runtime type and throws when Parcel cannot
     * write that type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(item)
}

/** A value holding one long. */
abstract class LongParcelable(private val value: Long) : TypedParcelable() {
    /**
     * Only the long is written, and flags are ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(value)
}

object EmptyValue : EmptyParcelable() {
    /**
     * EmptyValue holds no fields, so its creator is declared on the object itself rather than in a
     * companion.
     */
    @JvmField val CREATOR = TypedParcelCreator<EmptyValue>(23)
}

/**
 * The item is held twice: as the data-class property that equals and hashCode use, and as the base
 * class's private field that gets parcelled.
 */
data class ItemValue(val item: Item) : ItemParcelable(item) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<ItemValue>(24) }
}

/**
 * This writes exactly as ItemValue does; only the creator index tells the two apart.
 */
data class SelectedItemValue(val item: Item) : ItemParcelable(item) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<SelectedItemValue>(25) }
}

data class CurrentItemValue(val item: Item) : ItemParcelable(item) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<CurrentItemValue>(26) }
}

data class IdValue(val id: Long) : LongParcelable(id) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<IdValue>(27) }
}

data class CountValue(val count: Long) : LongParcelable(count) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<CountValue>(28) }
}

/** What every creator index outside 0..28 reads. */
data class TimeValue(val time: Long) : LongParcelable(time) {
    companion object { @JvmField val CREATOR = TypedParcelCreator<TimeValue>(29) }
}
