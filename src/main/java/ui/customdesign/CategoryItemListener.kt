package ui.customdesign

import com.elmerio.models.CustomCategoriesModel

/** Told when a category of the custom-categories page is tapped. */
interface CategoryItemListener {
    fun onCategoryClicked(category: CustomCategoriesModel.CustomCategory)
}
