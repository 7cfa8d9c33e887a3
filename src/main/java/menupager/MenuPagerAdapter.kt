package menupager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.StoreCategory
import com.google.gson.Gson

/**
 * One menu page per category: its products. [pages] keeps each position's page; a kept page that is no longer
 * added is shown again rather than made anew.
 */
class MenuPagerAdapter(
    fragment: Fragment,
    val categories: List<StoreCategory>,
    val pages: HashMap<Int, Fragment?>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        pages[position]?.takeIf { !it.isAdded }
            ?: ProductsListRestaurantFragment().apply { arguments = bundleOf("category" to Gson().toJson(categories[position])) }.also { pages[position] = it }
}
