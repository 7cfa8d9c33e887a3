package menupager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.models.StoreCategory

/**
 * One menu page per category. [pages] keeps each position's page; a kept page that is no longer
 * added is shown again rather than made anew.
 */
class MenuPagerAdapter(
    fragment: Fragment,
    val categories: List<StoreCategory>,
    val pages: HashMap<Int, Fragment?>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        pages[position]?.takeIf { !it.isAdded } ?: MenuPageFragment.newInstance(categories[position]).also { pages[position] = it }
}
