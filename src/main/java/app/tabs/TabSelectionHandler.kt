/*
 * Handles tab events for several screens, where kind picks the behavior and fixes what target must
 * be: 0 recolors text tabs of a TabLayout, 1 and 2 move a ViewPager or ViewPager2, 3 restyles
 * category tabs and reloads a ProductsCategoryFragment, and any other value swaps a
 * LoyaltyPrizeDetailsFragment's list adapter. If target is the wrong type for its kind, the cast
 * throws ClassCastException. The unselect handler undoes each kind's selected styling.
 */
package app.tabs

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import colors.ColorHelper
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import databinding.LoyaltyPrizeDetailsBinding
import tablayout.TabItem
import tablayout.TabSelectionListener
import utils.ClickableSpanUtils
import utils.FilterCache
import utils.ViewUtils
import com.elmerio.R

class TabSelectionHandler(val target: Any, val kind: Int) : TabSelectionListener {
    override fun onTabSelected(tab: TabItem?) {
        when (kind) {
            0 -> { (tab?.customView as? ElmerioTextView)?.setTextColor(ViewUtils.primaryColor()); }
            // tab!! throws when the event carries no tab.
            1 -> { (target as ViewPager).currentItem = tab!!.position; }
            2 -> { (target as ViewPager2).currentItem = tab!!.position; }
            3 -> {
                // If the custom view is not a TextView, the whole handler stops here, with no
                // styling and no reload.
                val tv = tab?.customView as? TextView ?: return
                val fragment = target as ProductsCategoryFragment
                ClickableSpanUtils.setFontTypeface(tv, FontTypeface.BOLD)
                val storeData = fragment.appData
                val color = storeData.assistantBar?.categoryBar?.selectedItemColor?.toInt()
                tv.setTextColor(color ?: ViewUtils.getColor(tv, R.color.text_main))
                fragment.isTabSelected = true
                // Position 0 means the main category. Both branches clear the cached filters and
                // pagination before loadProducts(null), so the list restarts from its first page
                // with no filters.
                if (tab?.position == 0) {
                    fragment.categoryId = fragment.mainCategoryId
                    FilterCache.filters = LinkedHashMap()
                    fragment.pagination = null
                    fragment.loadProducts(null)
                } else {
                    // If the tab has no StoreCategory tag, it stays styled and isTabSelected stays
                    // true, but no reload happens. A null numId gives a null categoryId.
                    val category = tab?.tag as? StoreCategory ?: return
                    fragment.categoryId = category.numId?.toString()
                    FilterCache.filters = LinkedHashMap()
                    fragment.pagination = null
                    fragment.loadProducts(null)
                }
            }
            else -> {
                val prizeDetails = target as LoyaltyPrizeDetailsFragment
                tab?.customView?.findViewById<ElmerioTextWithIconView>(R.id.tabTitleWithIcon)?.let { text ->
                    text.setTitleColor(ViewUtils.primaryColor())
                    text.setIcon(if (tab?.position == 0) "\ueb7b" else "\ueb98")
                    text.setIconColor(ViewUtils.primaryColor())
                }
                // With a null binding nothing is swapped. Position 0 gets its adapter from a call,
                // while other positions read secondTabAdapter.value.
                val recyclerView = (prizeDetails.binding as LoyaltyPrizeDetailsBinding?)?.recyclerView
                recyclerView?.adapter = if (tab?.position == 0) prizeDetails.firstTabAdapter() else prizeDetails.secondTabAdapter.value
            }
        }
    }
    /**
     * Only kind 0 reacts to a reselect, by reapplying the selected color.
     */
    override fun onTabReselected(tab: TabItem?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(ViewUtils.primaryColor())
                return
            }
            1 -> {
                return
            }
            else -> return
        }
    }

    override fun onTabUnselected(tab: TabItem?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(ColorHelper.getColor((target as TabLayout).getContext(), R.color.text_secondary))
                return
            }
            2 -> {
                return
            }
            1 -> {
                return
            }
            // Reverses kind 3's selected style: it uses unselectedItemColor with text_dark as
            // fallback, and MEDIUM instead of BOLD.
            3 -> {
                (tab?.customView as? TextView)?.let  { textView ->
                    val color = (target as ProductsCategoryFragment).appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                    textView.setTextColor(color ?: ViewUtils.getColor(textView, R.color.text_dark))
                    ClickableSpanUtils.setFontTypeface(textView, FontTypeface.MEDIUM)
                    return
                }
                return
            }
            else -> {
                // Keeps the position-based icon but turns icon and title text_dark. The prize list
                // adapter is left as it is.
                tab?.customView?.findViewById<ElmerioTextWithIconView>(R.id.tabTitleWithIcon)?.let { text ->
                    text.setIcon(if (tab?.position == 0) "\ueb7b" else "\ueb98")
                    text.setIconColor(ViewUtils.getColor(text, R.color.text_dark))
                    text.setTitleColor(ViewUtils.getColor(text, R.color.text_dark))
                    return
                }
                return
            }
        }
    }
}
