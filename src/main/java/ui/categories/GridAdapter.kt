package ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmerio.R

/** Makes the cells of a category grid: the category image over its title, as wide as a column. */
object GridItemFactory {
    fun create(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
}

/** The categories of a custom-categories grid, in the cells that [itemFactory] makes. */
class GridAdapter(private val itemFactory: GridItemFactory) : CategoryAdapter() {
    override fun createItemView(parent: ViewGroup): View = itemFactory.create(parent)
}
