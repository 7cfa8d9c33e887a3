package tabs

import com.elmerio.models.StoreCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles the tabs of a TabLayoutMediator by [kind]: 3, the menu's categories (the name of the
 * category at the tab's position); 16, the size guides of the sheet [target] (the name of the
 * guide at the tab's position, from the sheet's "data" argument).
 */
class TabTitleStrategy(val kind: Int, val items: List<*>?, val target: Any) : TabLayoutMediator.TabConfigurationStrategy {

    constructor(target: Any, kind: Int) : this(kind, null, target)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            3 -> {
                val category = items?.get(position) as StoreCategory
                tab.text = category.name
                tab.tag = category
            }
            16 -> {
                val guides = (target as androidx.fragment.app.Fragment).arguments?.getParcelableArrayList<android.os.Parcelable>("data")
                tab.text = (guides?.get(position) as? com.elmerio.models.ProductDetails.SizeGuides)?.name
            }
        }
    }
}
