/*
 * Checks the arrange-and-sort bar: the sorting label with its word and primary colour, the two
 * layout tabs whose primary stroke follows the chosen tab, and the saving of that choice in
 * ListTypeDataStore. A second bar built on the same activity must restore the saved tab. The order
 * of steps therefore matters: the click on tab 1 has to be stored before the next bar is made.
 */
package com.elmerio.views.arrangeSort

import android.graphics.drawable.GradientDrawable
import com.elmerio.models.LanguageWords
import datastore.ListTypeDataStore
import datastore.PreferenceKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.categories.CategoriesKit
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ArrangeSortViewTest {
    private val activity = CategoriesKit.activity()

    private fun bar() = ArrangeSortView(activity, null).also { activity.setContentView(it) }

    /**
     * Reads the stroke colour of both tab backgrounds through the Robolectric shadow. A selected
     * tab is recognised by a primary stroke.
     */
    private fun strokes(bar: ArrangeSortView) = (0..1).map { shadowOf(bar.binding.arrangeTab.getChildAt(it).background as GradientDrawable).strokeColor }

    @Test
    fun arrangeBarShowsSortingHighlightsSavesAndRestoresTheLayoutTab() {
        CategoriesKit.graph.get(LanguageWords::class.java).pages.categories["sorting"] = "Sort"
        val primary = ViewUtils.primaryColor()
        val first = bar()
        val picked = ArrayList<Int>()
        var sorts = 0
        first.setOnTabItemClickListener { picked += it }
        first.setOnSortingClickListener { sorts++ }
        assertEquals("Sort" to primary, first.binding.txtSort.text to first.binding.txtSort.currentTextColor)
        CategoriesKit.waitUntil { strokes(first)[0] == primary }
        // A listener set after construction still receives the initially selected tab 0, which is
        // why picked starts with 0 before any click.
        assertEquals(listOf(0), picked)

        first.binding.arrangeTab.getChildAt(1).performClick()
        CategoriesKit.waitUntil { picked == listOf(0, 1) }
        assertEquals(primary, strokes(first)[1])
        val store = CategoriesKit.graph.get(ListTypeDataStore::class.java)
        assertEquals("Horizontal", store.preferences.get(PreferenceKeys.LIST_TYPE))

        first.binding.sortingView.performClick()
        assertEquals(1, sorts)

        val next = bar()
        CategoriesKit.waitUntil { strokes(next)[1] == primary }
        assertEquals(false, strokes(next)[0] == primary)
    }
}
