/*
 * Checks three category holders built from inflated bindings under Robolectric. It covers the
 * banner holder's image aspect and rounded corner, the row holder's horizontal list whose cell tap
 * reaches the listener, and the grid holder's span count taken from the design. Each holder is
 * built on its own, and they share only the inflater.
 */
package ui.categories

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.BannerBinding
import bindings.CategoryGridBinding
import bindings.CategoryRowBinding
import com.elmerio.models.CustomCategoriesModel.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.customdesign.CategoryItemListener
import utils.DimensionUnit
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class CategoryRowsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun bannerRowAndGrid() {
        // FrameType.ROUNDED is expected to give 16dp corners, which is checked two lines below.
        val banner = BannerHolder(BannerBinding.inflate(inflater, null, false), CategoriesDesign(selectedBannerFrameEdges = FrameType.ROUNDED))
        // The first layout gives the image its width, the second its 43.75%-of-width height.
        repeat(2) { banner.binding.root.run { forceLayout(); measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 800, measuredHeight) } }
        // The height must be the width times 0.4375, truncated by toInt; for example, an
        // 800px-wide image must be 350px tall.
        banner.binding.ivBanner.run { assertEquals((width * 0.4375f).toInt(), height) }
        // getCornerSize takes the bounds, and an empty RectF gives a non-zero size only for an
        // absolute corner size, so a relative corner would fail here.
        assertEquals(ViewUtils.toPx(16f, DimensionUnit.DP), banner.binding.ivBanner.shapeAppearanceModel.topLeftCornerSize.getCornerSize(android.graphics.RectF()), 0.01f)

        val row = CategoryRowHolder(CategoryRowBinding.inflate(inflater, null, false))
        assertEquals(LinearLayoutManager.HORIZONTAL, (row.binding.recyclerView.layoutManager as LinearLayoutManager).orientation)
        val tapped = ArrayList<CustomCategory>()
        val category = CustomCategory(7, settings = Settings(title = "Shoes"))
        row.adapter.items.add(category)
        row.adapter.itemListener = object : CategoryItemListener {
            override fun onCategoryClicked(category: CustomCategory) { tapped.add(category) }
        }
        // The cell is created and bound by hand rather than through a RecyclerView, so position 0
        // reads the one item added above, and the listener is already set before the click.
        val cell = row.adapter.onCreateViewHolder(FrameLayout(inflater.context), 0)
        row.adapter.onBindViewHolder(cell, 0)
        cell.itemView.performClick()
        // single() also fails if the tap reached the listener more than once.
        assertSame(category, tapped.single())

        val grid = CategoryGridHolder(CategoryGridBinding.inflate(inflater, null, false), CategoriesDesign())
        // A default CategoriesDesign gives three columns, and Grid(4) on the next holder is
        // expected to give four.
        assertEquals(3, (grid.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        val four = CategoryGridHolder(CategoryGridBinding.inflate(inflater, null, false), CategoriesDesign(grid = Grid(4)))
        assertEquals(4, (four.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }
}
