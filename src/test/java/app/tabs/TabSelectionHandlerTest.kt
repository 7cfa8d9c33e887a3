/*
 * Checks TabSelectionHandler in two roles. On the host's bottom tabs, built from the tab bar
 * settings, it colours the selected tab's text and greys the rest; on a plain TabLayout it moves a
 * ViewPager and a ViewPager2 to the selected position. The host is built asynchronously, so the
 * test waits until its tabs exist. The two small adapters give each pager three pages so that
 * position 2 is valid.
 */
package app.tabs

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.HostTestApp
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.settings
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.tabBar
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabSelectionHandlerTest {

    @Test
    fun hostTabsAreColouredAndPagersFollowTheSelectedTab() {
        val tabs = """{"type": "Cart", "text": "Cart"}, {"type": "Account", "text": "Me"}"""
        HostTestApp(mapOf("settings" to settings(tabBar(tabs)))).use { app ->
            app.waitUntil { app.host.tabs.isNotEmpty() }
            val bar = app.host.binding!!.bottomTabs
            val text = { i: Int -> (bar.getTabAt(i)!!.customView as ElmerioTextView).currentTextColor }
            val grey = ContextCompat.getColor(app.activity, R.color.text_secondary)
            // The first tab starts selected, so it takes the colour 0xFF0000FF and the other takes
            // text_secondary; selecting tab 1 swaps them.
            assertEquals(listOf(0xFF0000FF.toInt(), grey), listOf(text(0), text(1)))
            bar.getTabAt(1)!!.select()
            assertEquals(listOf(grey, 0xFF0000FF.toInt()), listOf(text(0), text(1)))

            val pager = ViewPager(app.activity).apply { adapter = Pages() }
            val pager2 = ViewPager2(app.activity).apply { adapter = Items() }
            val layout = TabLayout(app.activity).apply { repeat(3) { addTab(newTab()) } }
            layout.addOnTabSelectedListener(TabSelectionHandler(pager, 1))
            layout.addOnTabSelectedListener(TabSelectionHandler(pager2, 2))
            // Both handlers react to the same selection although they were built with different
            // numbers, and both pagers end on page 2.
            layout.getTabAt(2)!!.select()
            assertEquals(listOf(2, 2), listOf(pager.currentItem, pager2.currentItem))
        }
    }

    private class Pages : PagerAdapter() {
        override fun getCount() = 3
        /**
         * instantiateItem returns the page view itself as its key, so a page matches its key by
         * identity.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    private class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply {
            // ViewPager2 rejects pages that do not fill it, so each item view is match_parent in
            // both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
