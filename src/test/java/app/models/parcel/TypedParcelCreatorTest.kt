/*
 * Checks that TypedParcelCreator, given an index, rebuilds the matching Parcelable class from a
 * parcel. Each sample value writes itself into a fresh parcel that is rewound to its start. The
 * creator for that value's position in the list then reads it back. The test requires that the
 * whole parcel is consumed, that the class is the same, and that writing the copy again gives
 * identical bytes.
 */
package app.models.parcel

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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

@RunWith(RobolectricTestRunner::class)
class TypedParcelCreatorTest {

    /**
     * Rewinding to position 0 after writing is needed so the next reader starts at the first byte
     * rather than at the end.
     */
    private fun written(block: Parcel.() -> Unit): Parcel = Parcel.obtain().apply { block(); setDataPosition(0) }

    /**
     * Marshalled bytes allow a byte-for-byte comparison that does not depend on each class
     * defining equals.
     */
    private fun bytes(value: Parcelable) = written { value.writeToParcel(this, 0) }.marshall()

    /** Reads [value]'s own parcel with creator [index], checks that all of it was read, and gives what was read. */
    private fun readBack(index: Int, value: Parcelable): Parcelable {
        val parcel = written { value.writeToParcel(this, 0) }
        val read = TypedParcelCreator<Parcelable>(index).createFromParcel(parcel)
        // Zero bytes left means the creator read exactly what writeToParcel wrote; a shorter read
        // would leave data behind.
        assertEquals(0, parcel.dataAvail())
        return read
    }

    @Test
    fun everyIndexReadsBackWhatItsClassWrites() {
        val item = Item("a")
        // List order is index order: element i is read by creator i, so inserting or moving an
        // entry shifts the index of every entry after it.
        val entries = listOf(
            TextEntry(null), TypedTextEntry(EntryType.TEXT, "title", null, "url"), OrderDetailsEntry(OrderDetails(7)),
            TextNumberEntry("n", 5), EmptyEntry(), MessageEntry("m"), B6.BadgeSavedState(0).apply { d = 3; e = 4; m = "9+"; q = Locale.US; G = true },
            ProductDetailsEntry(ProductDetails()), ParcelableListEntry(arrayListOf(item, null)), EmptyAppDataEntry, AppDataEntry(AppData()),
            AppDataTypeEntry(AppDataType.THEME), E2.n_2(written { writeString("x") }), E2.m_2(written { writeString(null) }),
            E2.H_2(written { writeString("y") }), EmptyState, MessageState("m"), TypedState(StateType.LOADING), FlagState(true),
            ErrorState(ApplicationError("e")), ToggleState(false), SwitchState(true), TextState("t"), EmptyValue, ItemValue(item),
            SelectedItemValue(item), CurrentItemValue(item), IdValue(1), CountValue(2)
        )
        entries.forEachIndexed { index, value ->
            val read = readBack(index, value)
            assertEquals(value.javaClass, read.javaClass)
            assertArrayEquals("index $index", bytes(value), bytes(read))
        }
        // Besides the byte check, the badge state at index 6 must bring its Locale back as
        // Locale.US.
        assertEquals(Locale.US, (readBack(6, entries[6]) as B6.BadgeSavedState).q)
        // Index 99 lies beyond the listed entries, yet it must still read back a TimeValue equal
        // to the one written.
        assertEquals(TimeValue(42), readBack(99, TimeValue(42)))
    }
}
