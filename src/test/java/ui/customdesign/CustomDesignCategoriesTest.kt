/*
 * Runs CustomDesignCategoriesFragment against a local server from CategoriesKit.server, which
 * counts requests in hits and serves a side-menu design plus two top categories with
 * sub-categories. The fragment is expected to build one tab per top category and list the selected
 * tab's sub-categories in a CustomCategoriesAdapter. The steps then run in order: each
 * SideMenuDesign's visible parts, selecting a row, switching tabs, and a refresh that adds one
 * request. Last comes PermissionRefreshListener's handling of a denied camera, which shows a
 * snackbar, and a granted one, which makes another request.
 */
package ui.customdesign

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.store.viewholders.CustomCategoryViewHolder
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel.SideMenuDesign
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit
import ui.categories.CustomCategoriesAdapter

@RunWith(RobolectricTestRunner::class)
class CustomDesignCategoriesTest {
    /**
     * Gives the server a directory that JUnit deletes after the test.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun sideMenuFollowsTheTabsMarksTheSelectionRefreshesAndAsksForTheCameraAgain() {
        val hits = ArrayList<String>()
        // selectedCategoryColor is the int of Color.RED, and the first sub-category has both an
        // icon and an image, so every design shows its parts in row 0.
        CategoriesKit.server(folder.root, hits, "custom-categories" to """{"design": {"showSideMenu": true, "sideMenuDesign": "NameIcon", "selectedCategoryColor": ${Color.RED}},
            "categories": [{"id": 1, "settings": {"title": "Men"}, "subCategories": [{"id": 11, "settings": {"title": "Shirts", "icon": 60000, "image": "file:///none.png"}}, {"id": 12, "settings": {"title": "Shoes"}}]},
                           {"id": 2, "settings": {"title": "Women"}, "subCategories": [{"id": 21, "settings": {"title": "Bags"}}]}]}""").use {
            val activity = CategoriesKit.activity()
            val page = CategoriesKit.show(activity, CustomDesignCategoriesFragment())
            val b = page.binding!!
            // Two tabs (Men, Women) and two rows (Shirts, Shoes) mean the first tab is selected
            // and its sub-categories are loaded.
            CategoriesKit.waitUntil { b.tabLayout.tabCount == 2 && b.recyclerView.childCount == 2 }
            val adapter = b.recyclerView.adapter as CustomCategoriesAdapter
            fun row(i: Int) = (b.recyclerView.findViewHolderForAdapterPosition(i) as CustomCategoryViewHolder).binding
            fun tab(i: Int) = b.tabLayout.getTabAt(i)!!.customView as TextView
            assertEquals(Color.RED, tab(0).currentTextColor)
            assertEquals(listOf("Shirts", "Shoes"), adapter.categories.map { it.settings?.title })

            // Image, icon and title of the first row in each side-menu design.
            val shown = SideMenuDesign.values().map { design ->
                adapter.design.sideMenuDesign = design
                // Rows are rebound so that the new design reaches row 0.
                adapter.notifyDataSetChanged()
                // Waits until the rebinding has been laid out before reading the views.
                CategoriesKit.waitUntil { !b.recyclerView.hasPendingAdapterUpdates() }
                // Encodes image, icon and title visibility, in that order, as x for visible and -
                // otherwise.
                listOf(row(0).ivImage, row(0).ivIcon, row(0).tvTitle).joinToString("") { if (it.visibility == View.VISIBLE) "x" else "-" }
            }
            // The four strings follow SideMenuDesign.values() order, so adding or reordering
            // designs changes this list.
            assertEquals(listOf("x--", "--x", "x-x", "-xx"), shown)

            // Tapping row 1 moves the selection: its indicator shows, row 0's indicator hides, and
            // row 1's title takes the selected color.
            row(1).container.performClick()
            CategoriesKit.waitUntil { row(1).indicator.visibility == View.VISIBLE }
            assertEquals(listOf(View.GONE, Color.RED), listOf(row(0).indicator.visibility, row(1).tvTitle.currentTextColor))

            // Selecting tab 1 reloads the list with Women's single sub-category, and tab 0 loses
            // the selected color.
            b.tabLayout.getTabAt(1)!!.select()
            CategoriesKit.waitUntil { adapter.itemCount == 1 }
            assertEquals("Bags", adapter.categories.single().settings?.title)
            assertEquals(ContextCompat.getColor(activity, 0x7f0600a9), tab(0).currentTextColor)

            // A refresh is expected to fetch the categories again, giving a second request.
            PermissionRefreshListener(page).onRefresh()
            CategoriesKit.waitUntil { hits.size == 2 }
            // The message is set before the denied result so that the snackbar text can be
            // matched.
            page.languageWords.common.messages["get_camera_permission"] = "Allow the camera"
            PermissionRefreshListener(page).onActivityResult(mapOf(Manifest.permission.CAMERA to false))
            CategoriesKit.waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Allow the camera" }
            // A granted camera result loads again, giving the third request.
            PermissionRefreshListener(page).onActivityResult(mapOf(Manifest.permission.CAMERA to true))
            CategoriesKit.waitUntil { hits.size == 3 }
        }
    }
}
