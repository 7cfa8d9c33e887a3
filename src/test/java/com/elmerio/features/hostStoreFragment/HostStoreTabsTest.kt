package com.elmerio.features.hostStoreFragment

import android.graphics.drawable.GradientDrawable
import android.view.View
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
        val tabs = """{"type": "Cart", "text": "Cart"}, {"type": "Home", "text": "Menu"}, {"type": "Account", "text": "Me"}"""
        HostTestApp(mapOf("settings" to settings(tabBar(tabs, """, "themeType": "Menu"""")), "categories" to "[]")).use { app ->
            app.waitUntil { app.host.tabs.isNotEmpty() }
            val bar = app.host.binding!!.bottomTabs
            assertEquals(listOf("Cart", "Menu", "Me"), app.host.tabs.map { it.text })
            assertEquals(3, bar.tabCount)
            val background = app.host.tabsBackground!!.binding!!
            assertEquals(View.VISIBLE, background.bg2Container.visibility)
            assertEquals(View.GONE, background.bg3Container.visibility)
            assertEquals(0xFFFF0000.toInt(), (background.bg0.background as GradientDrawable).color!!.defaultColor)

            bar.getTabAt(1)!!.view.performClick()
            app.waitUntil { app.host.childFragmentManager.findFragmentByTag("tab_1")?.isVisible == true }
            assertTrue(app.host.childFragmentManager.findFragmentByTag("tab_1") is MenuFragment)
            assertEquals(0xFFFF0000.toInt(), (background.bg1.background as GradientDrawable).color!!.defaultColor)
            assertNull(background.bg0.background)
        }
    }

    @Test
    fun anEmptyTabBarFallsBackToTheWordsTabs() {
        val words = """{"mobileApp": {"tabs": [{"type": "Home", "text": "Home"}, {"type": "Orders", "text": "Orders"}]}}"""
        HostTestApp(mapOf("settings" to settings(tabBar("")), "words" to words)).use { app ->
            app.waitUntil { app.host.tabs.isNotEmpty() }
            assertEquals(listOf("Home", "Orders"), app.host.tabs.map { it.text })
            assertEquals(2, app.host.binding!!.bottomTabs.tabCount)
        }
    }
}
