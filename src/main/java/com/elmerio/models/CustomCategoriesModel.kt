/*
 * Holds the custom categories page as plain mutable classes. Categories form a tree through
 * subCategories, and each has its own selection flag and display settings. CategoriesDesign
 * gathers the page-wide choices: side menu, colours, banner frame edges and grid.
 */
package com.elmerio.models

/** The custom-design categories page: its categories and the design they are drawn in. */
class CustomCategoriesModel {
    var design: CategoriesDesign? = null
    var categories: ArrayList<CustomCategory>? = null

    /**
     * subCategories reuses this same class, so the tree can nest to any depth.
     */
    class CustomCategory(
        var id: Long? = null,
        var isSelected: Boolean = false,
        var subCategories: ArrayList<CustomCategory>? = null,
        var settings: Settings? = null
    )

    /** [icon] is an icon-font code point. */
    class Settings(var image: String? = null, var icon: Number? = null, var title: String? = null)

    class CategoriesDesign(
        var showSideMenu: Boolean? = null,
        var selectedCategoryColor: Number? = null,
        var unselectedCategoryColor: Number? = null,
        var sideMenuDesign: SideMenuDesign? = null,
        var selectedBannerFrameEdges: FrameType? = null,
        var grid: Grid? = null
    )

    class Grid(var rowProductCount: Int? = null)

    enum class SideMenuDesign { Image, Name, NameImage, NameIcon }

    enum class FrameType { ROUNDED, SQUARE }
}
