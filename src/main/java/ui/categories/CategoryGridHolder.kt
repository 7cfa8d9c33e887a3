/*
 * Sets up a nested grid of category items inside one row of the outer list. Each holder creates
 * its own adapter, takes its column count from the design and applies dp-based spacing.
 */
package ui.categories

import bindings.CategoryGridBinding
import utils.ViewUtils
import decorations.SpacingItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomCategoriesModel
import ui.customdesign.CategoryItemListener

class CategoryGridHolder(
    val binding: CategoryGridBinding,
    val categoriesDesign: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = GridAdapter(GridItemFactory)
    var itemListener: CategoryItemListener? = null

    init {
        binding.recyclerView.run {
            // Clears any decorations already on the view so the spacing is applied once and does
            // not add up.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            // Falls back to 3 columns when the design has no grid or no count.
            val columns = categoriesDesign.grid?.rowProductCount ?: 3
            layoutManager = GridLayoutManager(context, columns)
            val hSpace = ViewUtils.dpToPx(7f)
            val vSpace = ViewUtils.dpToPx(9f)
            addItemDecoration(
                SpacingItemDecoration(
                    vSpace,
                    vSpace,
                    hSpace,
                    hSpace
                )
            )
            this.adapter = this@CategoryGridHolder.adapter
        }
    }
}
