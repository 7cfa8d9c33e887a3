package subcategories

import com.elmerio.models.CustomCategoriesModel

/** The sub-categories of the selected custom-design category, and how they are drawn. */
sealed class SubCategories(val categories: ArrayList<CustomCategoriesModel.CustomCategory>)

/** Drawn as a side menu in [design]'s side-menu style. */
class SideMenuCategories(
    val design: CustomCategoriesModel.CategoriesDesign,
    categories: ArrayList<CustomCategoriesModel.CustomCategory>
) : SubCategories(categories)

/** Drawn as a plain grid of images and titles. */
class PlainCategories(categories: ArrayList<CustomCategoriesModel.CustomCategory>) : SubCategories(categories)
