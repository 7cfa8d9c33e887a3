/*
 * Drives the menu-themed host screen end to end under Robolectric. A HostTestApp is started with
 * JSON fixture files for settings, categories, cart, words and products, and the test polls until
 * the MenuFragment in tab "tab_0" has rendered. It then checks that categories become tabs ordered
 * by sortOrder and that the cart label is filled from the words template. It also checks that the
 * first category page lists only that category's products, and that the cart bar, the send-order
 * button and the search box each navigate where expected.
 */
package com.elmerio.features.menuTheme.menu

import com.elmerio.features.hostStoreFragment.HostTestApp
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.settings
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.tabBar
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    @Test
    fun menuShowsTheSortedCategoriesTheirProductsAndTheCartCount() {
        val tabs = """{"type": "Home", "text": "Menu"}, {"type": "Cart", "text": "Cart"}"""
        // Drinks comes first with sortOrder 2, so the tab order checked below ("Meals" then
        // "Drinks") can only come from sorting and not from input order.
        val categories = """[{"id": "b", "numId": 2, "name": "Drinks", "sortOrder": 2}, {"id": "a", "numId": 1, "name": "Meals", "sortOrder": 1}]"""
        val cart = """{"items": [{"name": "Tea", "quantity": 2, "price": {"amount": 5, "currency": "SAR"}}, {"name": "Cake", "price": {"amount": 9}}]}"""
        // The "%d products" template is what produces the "2 products" label for this two-item
        // cart.
        val words = """{"blocks": {"header": {"products_count": "%d products"}}}"""
        // Rice belongs to category "a" (Meals, the first tab) and Tea to "b", so the first page
        // should hold Rice alone; only Rice sets isAvailable.
        val products = """[{"id": 1, "name": "Rice", "categoryId": "a", "isAvailable": true}, {"id": 2, "name": "Tea", "categoryId": "b"}]"""
        // Home is listed first in the tab bar, so the menu fragment sits at bottom-tab position 0
        // and Cart at position 1, which the click checks below rely on.
        val files = mapOf("settings" to settings(tabBar(tabs, """, "themeType": "Menu"""")), "categories" to categories, "cart" to cart, "words" to words, "products" to products)
        HostTestApp(files).use { app ->
            val menu = { app.host.childFragmentManager.findFragmentByTag("tab_0") as MenuFragment? }
            // Both conditions are awaited because the cart label and the category tabs come from
            // different fixture files, and the assertions need both rendered.
            app.waitUntil { menu()?.binding?.cartBar?.tvProductsCount?.text?.isNotEmpty() == true && menu()!!.binding!!.tabLayout.tabCount == 2 }
            val binding = menu()!!.binding!!
            assertEquals(listOf("Meals", "Drinks"), (0 until 2).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
            assertEquals(2, binding.viewPager.adapter!!.itemCount)
            assertEquals("2 products", binding.cartBar.tvProductsCount.text.toString())
            // "f0" is the tag ViewPager2's FragmentStateAdapter gives the page fragment at
            // position 0, here the Meals page.
            val page = { menu()!!.childFragmentManager.findFragmentByTag("f0")?.view as SwipeRefreshLayout? }
            // Waits until loading has finished and exactly one row is laid out, so the row read
            // next is Rice and not a placeholder.
            app.waitUntil { page()?.let { !it.isRefreshing && (it.getChildAt(0) as RecyclerView).childCount == 1 } == true }
            val row = (page()!!.getChildAt(0) as RecyclerView).getChildAt(0)
            assertEquals("Rice", row.findViewById<TextView>(R.id.tvProductName).text.toString())
            // Rice is marked available, so its sold-out label stays hidden.
            assertEquals(View.GONE, row.findViewById<View>(R.id.tvSoldOut).visibility)

            // The cart container and the send-order button both switch the host to the Cart tab at
            // index 1.
            binding.cartBar.cartContainer.performClick()
            assertEquals(1, app.host.binding!!.bottomTabs.selectedTabPosition)
            // The tab is reset to 0 so the second check can only pass if the send-order button
            // switches tabs by itself.
            app.host.binding!!.bottomTabs.getTabAt(0)!!.select()
            binding.cartBar.btnSendOrder.performClick()
            assertEquals(1, app.host.binding!!.bottomTabs.selectedTabPosition)

            // The search box navigates the activity's nav graph to menuSearchFragment, and its
            // back button returns to hostStoreFragment.
            binding.searchBox.performClick()
            val navHost = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            assertEquals(R.id.menuSearchFragment, navHost.navController.currentDestination?.id)
            // The back button lives in the search fragment's view, so the test waits for that view
            // before clicking.
            app.waitUntil { (navHost.childFragmentManager.primaryNavigationFragment as? MenuSearchFragment)?.view != null }
            navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.back_button).performClick()
            assertEquals(R.id.hostStoreFragment, navHost.navController.currentDestination?.id)
        }
    }
}
