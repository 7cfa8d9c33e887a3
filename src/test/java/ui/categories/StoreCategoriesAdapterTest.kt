/*
 * Drives a StoreCategoriesAdapter inside a RecyclerView on an activity, with three top categories
 * where only the first is open and only the first two have children. It checks the arrow glyph and
 * sub-list visibility by open state, and the nested adapter's list with a display-all entry first.
 * It also checks the leaf row's look, tap reporting through the listener, and that rebinding
 * leaves one divider.
 */
package ui.categories

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.viewholders.BindingViewHolder
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import listeners.ViewActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreCategoriesAdapterTest {
    @Test
    fun categoryTreeNestsOpenRowsWithDisplayAllFirstAndReportsTaps() {
        val activity = CategoriesKit.activity()
        // isOpen is set before the adapter binds, so row 0 starts expanded.
        val drinks = StoreCategory("drinks", 3, "Drinks", arrayListOf(StoreCategory("tea", 4, "Tea"))).apply { isOpen = true }
        val food = StoreCategory("food", 5, "Food", arrayListOf(StoreCategory("rice", 6, "Rice")))
        val offers = StoreCategory("offers", 9, "Offers")
        val taps = ArrayList<Any>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = StoreCategoriesAdapter(false).apply {
                // The display_all word is what the nested list's first entry is expected to be
                // named.
                languageWords = LanguageWords().apply { blocks.home["display_all"] = "Show all" }
                categories.addAll(listOf(drinks, food, offers))
                listener = ViewActionListener { taps += it }
            }
        }
        activity.setContentView(list)
        // Waits for layout to create all three rows, since findViewHolderForAdapterPosition gives
        // null for rows not laid out.
        CategoriesKit.waitUntil { list.childCount == 3 }
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as BindingViewHolder

        // The two glyphs tell an open parent (row 0) from a closed one (row 1).
        assertEquals(listOf("\uea78", "\uea4e"), listOf(row(0).binding.ivArrow.text, row(1).binding.ivArrow.text))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row(0).binding.rvSubCategory.visibility, row(1).binding.rvSubCategory.visibility))
        val nested = row(0).binding.rvSubCategory.adapter as StoreCategoriesAdapter
        // The nested list starts with an entry carrying the parent's own id, drinks, named by
        // display_all, and then the child tea.
        assertEquals(listOf("drinks" to "Show all", "tea" to "Tea"), nested.categories.map { it.id to it.name })
        assertEquals(View.GONE, row(2).binding.ivArrow.visibility)
        // offers has no sub-categories, so it shows no arrow and its name takes the error40 color.
        assertEquals(activity.getColor(R.color.error40), row(2).binding.tvName.currentTextColor)

        row(2).itemView.performClick()
        // The listener receives a Pair of the tapped category and its holder.
        assertEquals(offers to row(2), taps.single())
        // A rebound row keeps one divider in its sub-list.
        (list.adapter as StoreCategoriesAdapter).onBindViewHolder(row(0), 0)
        assertEquals(1, row(0).binding.rvSubCategory.itemDecorationCount)
    }
}
