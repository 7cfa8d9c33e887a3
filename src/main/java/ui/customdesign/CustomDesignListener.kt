package ui.customdesign

import com.elmerio.models.CustomCategoriesModel

/** Told when a side-menu category is tapped. */
interface CustomDesignListener {
    fun onCategorySelected(category: CustomCategoriesModel.CustomCategory)
}
