/*
 * Tab callbacks delegate to the fragment. Selection and reselection apply the fragment's tab
 * style, and unselection applies the unselected color with a medium font. Only selection swaps the
 * sub category view.
 */
package ui.customdesign

import utils.ClickableSpanUtils
import utils.ViewUtils
import subcategories.PlainCategories
import subcategories.SideMenuCategories
import android.widget.TextView
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import tablayout.TabItem
import tablayout.TabSelectionListener

/**
 * Styles the category tabs of [CustomDesignCategoriesFragment]
 * and shows the sub categories of the selected one.
 */
class CategoryTabListener(
    val fragment: CustomDesignCategoriesFragment,
) : TabSelectionListener {

    override fun onTabSelected(tab: TabItem?) {
        (tab?.customView as? TextView)?.let {
            fragment.styleTab(it)
        }
        (tab?.tag as? CustomCategoriesModel.CustomCategory)?.let { category ->
            val subCategories = category.subCategories ?: arrayListOf()
            with(fragment.design) {
                // Comparing with true treats a null showSideMenu as false, so plain categories are
                // shown.
                if (showSideMenu == true) {
                    fragment.showSubCategories(
                        SideMenuCategories(this, subCategories),
                    )
                } else {
                    fragment.showSubCategories(
                        PlainCategories(subCategories),
                    )
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabItem?) {
        (tab?.customView as? TextView)?.let {
            it.setTextColor(
                fragment.design.unselectedCategoryColor?.toInt()
                    ?: ViewUtils.getColor(it, R.color.text_dark),
            )
            ClickableSpanUtils.setFont(it, FontTypeface.MEDIUM)
        }
    }

    override fun onTabReselected(tab: TabItem?) {
        (tab?.customView as? TextView)?.let {
            fragment.styleTab(it)
        }
    }
}
