/*
 * Rebuilds parcel-backed entry, state and value objects through one Parcelable.Creator, with the
 * constructor number choosing the branch. For the chosen branch, createFromParcel reads fields in
 * a fixed sequence, so each branch must consume exactly what was written for that type, in the
 * same order and with the same read calls. newArray uses the same number to allocate a typed
 * array, so both methods must map each number to the same class. Every number outside 0 to 28,
 * negatives included, falls through to the TimeValue branch.
 */
package app.models.parcel

import E2.H_2

import L3.Item

import android.os.Parcel
import android.os.Parcelable

import appdata.AppDataEntry
import appdata.AppDataType
import appdata.AppDataTypeEntry
import appdata.EmptyAppDataEntry

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.OrderDetails
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.AppData

import java.util.Locale

import product.ParcelableListEntry
import product.ProductDetailsEntry

import state.EmptyState
import state.ErrorState
import state.FlagState
import state.MessageState
import state.StateType
import state.SwitchState
import state.TextState
import state.ToggleState
import state.TypedState

import values.CountValue
import values.CurrentItemValue
import values.EmptyValue
import values.IdValue
import values.ItemValue
import values.SelectedItemValue
import values.TimeValue

/**
 * Parcelable creator shared by several classes; [creator] selects the class that is read or allocated.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(val creator: Int) : Parcelable.Creator<T> {
    /**
     * Reading starts at the parcel's current position, and a branch that reads too little or too
     * much leaves that position misaligned for the next read from the same parcel. The cast to T
     * is unchecked, so a creator number that does not match T fails only where the caller uses the
     * value.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (creator) {
            0 -> TextEntry(parcel.readString()) as T
            // The first string must be a non-null EntryType constant name: !! throws on null, and
            // valueOf throws IllegalArgumentException on an unknown name. The other three strings
            // may be null.
            1 -> TypedTextEntry(EntryType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString()) as T
            2 -> OrderDetailsEntry(
                OrderDetails.CREATOR.createFromParcel(parcel)
            ) as T
            3 -> TextNumberEntry(parcel.readString()!!, parcel.readLong()) as T
            // The int is read and discarded so that the read position moves past the value stored
            // for this entry, which carries no data of its own.
            4 -> {
                parcel.readInt()
                EmptyEntry() as T
            }
            5 -> MessageEntry(parcel.readString()!!) as T
            // Values set before the reads are replaced by reads later in this block. The mix of
            // readInt, readString and readSerializable calls must match the write sequence call
            // for call.
            6 -> B6.BadgeSavedState(0).apply {
                l = 255
                n = -2
                o = -2
                p = -2
                w = true
                d = parcel.readInt()
                // A written null comes back as null and passes these nullable casts. A value of
                // another class throws ClassCastException.
                e = parcel.readSerializable() as Int?
                f = parcel.readSerializable() as Int?
                g = parcel.readSerializable() as Int?
                h = parcel.readSerializable() as Int?
                i = parcel.readSerializable() as Int?
                j = parcel.readSerializable() as Int?
                k = parcel.readSerializable() as Int?
                l = parcel.readInt()
                m = parcel.readString()
                n = parcel.readInt()
                o = parcel.readInt()
                p = parcel.readInt()
                r = parcel.readString()
                s = parcel.readString()
                t = parcel.readInt()
                v = parcel.readSerializable() as Int?
                x = parcel.readSerializable() as Int?
                y = parcel.readSerializable() as Int?
                z = parcel.readSerializable() as Int?
                A = parcel.readSerializable() as Int?
                B = parcel.readSerializable() as Int?
                C = parcel.readSerializable() as Int?
                F = parcel.readSerializable() as Int?
                D = parcel.readSerializable() as Int?
                E = parcel.readSerializable() as Int?
                w = parcel.readSerializable() as Boolean?
                q = parcel.readSerializable() as Locale?
                G = parcel.readSerializable() as Boolean?
            } as T
            7 -> ProductDetailsEntry(ProductDetails.CREATOR.createFromParcel(parcel)) as T
            8 -> {
                // A size prefix is followed by that many parcelables. For example, a size of 2
                // gives two readParcelable calls and a two-element list, and a null element stays
                // null in the list. A negative size makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable<Parcelable>(ParcelableListEntry::class.java.classLoader))
                }
                ParcelableListEntry(list) as T
            }
            9 -> {
                parcel.readInt()
                EmptyAppDataEntry as T
            }
            10 -> AppDataEntry(AppData.CREATOR.createFromParcel(parcel)) as T
            11 -> AppDataTypeEntry(AppDataType.valueOf(parcel.readString()!!)) as T
            // These three branches hand the parcel to a constructor, which does its own reading
            // from the current position.
            12 -> E2.n_2(parcel) as T
            13 -> E2.m_2(parcel) as T
            14 -> H_2(parcel) as T
            15 -> {
                parcel.readInt()
                EmptyState as T
            }
            16 -> MessageState(parcel.readString()!!) as T
            17 -> TypedState(StateType.valueOf(parcel.readString()!!)) as T
            // Any nonzero int reads as true: 1 gives true and 0 gives false.
            18 -> FlagState(parcel.readInt() != 0) as T
            // The non-null cast throws if the serialized value is null or is not an
            // ApplicationError.
            19 -> ErrorState(parcel.readSerializable() as ApplicationError) as T
            20 -> ToggleState(parcel.readInt() != 0) as T
            21 -> SwitchState(parcel.readInt() != 0) as T
            22 -> TextState(parcel.readString()!!) as T
            23 -> {
                parcel.readInt()
                EmptyValue as T
            }
            // readValue needs a class loader that can resolve Item; a value of another type fails
            // the cast.
            24 -> ItemValue(parcel.readValue(ItemValue::class.java.classLoader) as Item) as T
            25 -> SelectedItemValue(parcel.readValue(SelectedItemValue::class.java.classLoader) as Item) as T
            26 -> CurrentItemValue(parcel.readValue(CurrentItemValue::class.java.classLoader) as Item) as T
            // Ids, counts and, in the else branch, times are each read as a single long.
            27 -> IdValue(parcel.readLong()) as T
            28 -> CountValue(parcel.readLong()) as T
            else -> TimeValue(parcel.readLong()) as T
        }
    }

    /**
     * The cast to Array<T?> is unchecked, so a creator number whose class does not match T is not
     * caught here and fails only where the array is used as the expected type.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (creator) {
            0 -> arrayOfNulls<TextEntry>(size)
            1 -> arrayOfNulls<TypedTextEntry>(size)
            2 -> arrayOfNulls<OrderDetailsEntry>(size)
            3 -> arrayOfNulls<TextNumberEntry>(size)
            4 -> arrayOfNulls<EmptyEntry>(size)
            5 -> arrayOfNulls<MessageEntry>(size)
            6 -> arrayOfNulls<B6.BadgeSavedState>(size)
            7 -> arrayOfNulls<ProductDetailsEntry>(size)
            8 -> arrayOfNulls<ParcelableListEntry>(size)
            9 -> arrayOfNulls<EmptyAppDataEntry>(size)
            10 -> arrayOfNulls<AppDataEntry>(size)
            11 -> arrayOfNulls<AppDataTypeEntry>(size)
            12 -> arrayOfNulls<E2.n_2>(size)
            13 -> arrayOfNulls<E2.m_2>(size)
            14 -> arrayOfNulls<H_2>(size)
            15 -> arrayOfNulls<EmptyState>(size)
            16 -> arrayOfNulls<MessageState>(size)
            17 -> arrayOfNulls<TypedState>(size)
            18 -> arrayOfNulls<FlagState>(size)
            19 -> arrayOfNulls<ErrorState>(size)
            20 -> arrayOfNulls<ToggleState>(size)
            21 -> arrayOfNulls<SwitchState>(size)
            22 -> arrayOfNulls<TextState>(size)
            23 -> arrayOfNulls<EmptyValue>(size)
            24 -> arrayOfNulls<ItemValue>(size)
            25 -> arrayOfNulls<SelectedItemValue>(size)
            26 -> arrayOfNulls<CurrentItemValue>(size)
            27 -> arrayOfNulls<IdValue>(size)
            28 -> arrayOfNulls<CountValue>(size)
            else -> arrayOfNulls<TimeValue>(size)
        } as Array<T?>
    }
}
