/*
 * Starts the app through HostTestApp with tab bar settings and checks HostStoreFragment's tabs.
 * The tabs must follow the tabBar entries in order and get one custom background view. Tapping a
 * tab must show its fragment under the tag "tab_" plus its index, and move the selected
 * background. If tabBar has no tabs, the tabs come from the words' mobileApp.tabs instead.
 */
package com.elmerio.features.hostStoreFragment

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmerio.features.hostStoreFragment.views.CustomBackgroundBottomTabsView
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.settings
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.tabBar
import com.elmerio.features.menuTheme.menu.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostStoreTabsTest {

    @Test
    fun hostShowsTheTabBarTabsAndATapOpensTheTabScreen() {
        // Four tabs in this order: Cart, Home, Account and Categories. Their text, not their type,
        // becomes each tab's label.
        val tabs = """{"type": "Cart", "text": "Cart"}, {"type": "Home", "text": "Menu"}, {"type": "Account", "text": "Me"}, {"type": "Categories", "text": "Shop"}"""
        // themeType Menu makes the Home tab open MenuFragment. custom-categories.json feeds the
        // Categories tab a single category.
        HostTestApp(mapOf("settings" to settings(tabBar(tabs, """, "themeType": "Menu"""")), "categories" to "[]",
            "custom-categories" to """{"categories": [{"id": 1, "settings": {"title": "Men"}}]}""")).use { app ->
            app.waitUntil { app.host.tabs.isNotEmpty() }
            val bar = app.host.binding!!.bottomTabs
            assertEquals(listOf("Cart", "Menu", "Me", "Shop"), app.host.tabs.map { it.text })
            assertEquals(4, bar.tabCount)
            val barFrame = bar.parent as ViewGroup
            // Exactly one CustomBackgroundBottomTabsView may sit beside the bar, so setup must not
            // add a second one.
            assertEquals(1, (0 until barFrame.childCount).count { barFrame.getChildAt(it) is CustomBackgroundBottomTabsView })
            val background = app.host.tabsBackground!!.binding!!
            // With four tabs, background slots up to bg3 are visible and bg4 is hidden.
            assertEquals(View.VISIBLE, background.bg3Container.visibility)
            assertEquals(View.GONE, background.bg4Container.visibility)
            assertEquals(0xFFFF0000.toInt(), (background.bg0.background as GradientDrawable).color!!.defaultColor)

            // Index 1 is Home, so its fragment is tagged tab_1.
            bar.getTabAt(1)!!.view.performClick()
            app.waitUntil { app.host.childFragmentManager.findFragmentByTag("tab_1")?.isVisible == true }
            assertTrue(app.host.childFragmentManager.findFragmentByTag("tab_1") is MenuFragment)
            assertEquals(0xFFFF0000.toInt(), (background.bg1.background as GradientDrawable).color!!.defaultColor)
            // Selecting tab 1 moves the colored background from bg0 to bg1 and clears bg0.
            assertNull(background.bg0.background)

            bar.getTabAt(3)!!.view.performClick()
            // The wait lasts until the categories arrive from the server and become one tab in the
            // fragment's TabLayout.
            app.waitUntil { (app.host.childFragmentManager.findFragmentByTag("tab_3") as? CustomDesignCategoriesFragment)?.binding?.tabLayout?.tabCount == 1 }
            val categories = app.host.childFragmentManager.findFragmentByTag("tab_3") as CustomDesignCategoriesFragment
            assertEquals("Men", (categories.binding!!.tabLayout.getTabAt(0)!!.customView as TextView).text)
        }
    }

    @Test
    fun anEmptyTabBarFallsBackToTheWordsTabs() {
        val words = """{"mobileApp": {"tabs": [{"type": "Home", "text": "Home"}, {"type": "Orders", "text": "Orders"}]}}"""
        // tabBar("") gives an empty tabs array, which triggers the fallback to the words.
        HostTestApp(mapOf("settings" to settings(tabBar("")), "words" to words)).use { app ->
            app.waitUntil { app.host.tabs.isNotEmpty() }
            assertEquals(listOf("Home", "Orders"), app.host.tabs.map { it.text })
            assertEquals(2, app.host.binding!!.bottomTabs.tabCount)
        }
    }
}
