package tablisteners

import com.google.android.material.tabs.TabLayout

/**
 * The size guide tabs' listener, by [kind] (0). The tab colours come from the TabLayout and the
 * pages from its mediator, so no tab event needs more work here.
 */
class TabSelectedListener(val tabs: TabLayout, val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
