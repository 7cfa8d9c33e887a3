/*
 * Shows ProductsCategoryFragment for category "5" against a CategoriesKit server that records each
 * products request, with a red selected-item colour set in AppData. Two tabs with custom text
 * views are added by hand. The test waits for category 5's products and checks that the first tab
 * is red. It then selects the tab tagged with category 7 and checks that its products load, that
 * the colours swap, and that the server saw exactly one request per category.
 */
package com.elmerio.features.store.productsCategory

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit
import utils.FilterCache

@RunWith(RobolectricTestRunner::class)
class ProductsCategoryTabsTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun selectedTabLoadsItsCategoryInTheSelectedColour() {
        val hits = ArrayList<String>()
        CategoriesKit.server(folder.root, hits, "products" to """[{"id": 1, "name": "Tea", "categoryId": "5"}, {"id": 2, "name": "Rice", "categoryId": "7"}]""").use {
            CategoriesKit.graph.get(AppData::class.java).assistantBar =
                AppData.AssistantBar().apply { categoryBar = AppData.CategoryBar().apply { selectedItemColor = Color.RED.toLong() } }
            val activity = CategoriesKit.activity()
            val page = CategoriesKit.show(activity, ProductsCategoryFragment().apply { arguments = bundleOf(ProductsCategoryFragment.ARG_CATEGORY_ID to "5") })
            val tabs = page.binding!!.tabLayout
            val all = TextView(activity).apply { text = "All" }
            val rice = TextView(activity).apply { text = "Rice" }
            tabs.addTab(tabs.newTab().setCustomView(all))
            // Only the second tab carries a StoreCategory tag, whose number 7 becomes the category
            // loaded when it is selected.
            tabs.addTab(tabs.newTab().setCustomView(rice).setTag(StoreCategory("rice", 7, "Rice")))
            CategoriesKit.waitUntil { page.products.map { it.name } == listOf("Tea") }
            assertEquals(listOf(true, "5", Color.RED), listOf(page.isTabSelected, page.categoryId, all.currentTextColor))

            // A brand filter is cached before switching; the recorded request below shows only
            // categoryId and page.
            FilterCache.filters["brand"] = "acme"
            tabs.getTabAt(1)!!.select()
            CategoriesKit.waitUntil { page.products.map { it.name } == listOf("Rice") }
            // The newly selected tab turns red while the deselected "All" tab takes the colour of
            // the resource given by that id.
            assertEquals(listOf(Color.RED, ContextCompat.getColor(activity, 0x7f0600a9)), listOf(rice.currentTextColor, all.currentTextColor))
            assertEquals(listOf("products{categoryId=5, page=1}", "products{categoryId=7, page=1}"), hits)
        }
    }
}
