/*
 * Opens the sorting sheet twice on one activity. The first pass checks that the radio group
 * mirrors the SortingStore options and the stored choice, and that checking another option writes
 * its id to the store and closes the sheet. The store comes from the shared graph, so the second
 * sheet sees the id stored by the first.
 */
package com.elmerio.features.store.sortSheet

import state.SortingStore
import android.widget.RadioButton
import com.elmerio.models.ProductsCategory.SortOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class SortingSheetFragmentTest {
    @Test
    fun sortSheetChecksTheStoredOptionAndStoresAChangeThenCloses() {
        val activity = CategoriesKit.activity()
        val store = CategoriesKit.graph.get(SortingStore::class.java).apply {
            title = "Sort by"
            sortOptions = arrayListOf(SortOption("new", "Newest"), SortOption("price", "Price"))
        }
        fun open() = SortingSheetFragment().also {
            it.show(activity.supportFragmentManager, "sort")
            CategoriesKit.waitUntil { it.view != null }
        }

        val first = open()
        val group = first.binding!!.optionsGroup
        assertEquals("Sort by", first.binding!!.titleView.text)
        assertEquals(listOf("Newest", "Price"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text })
        // The test treats radio ids as option positions: id 0 is "new" and id 1 is "price". After
        // the change, the reopened sheet is expected to check id 1.
        assertEquals(0, group.checkedRadioButtonId)
        group.check(1)
        CategoriesKit.waitUntil { !first.isAdded }
        assertEquals("price", store.selectedId)

        val second = open()
        assertEquals(1, second.binding!!.optionsGroup.checkedRadioButtonId)
    }
}
