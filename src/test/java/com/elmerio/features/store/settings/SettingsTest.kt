/*
 * Checks two settings screens against words and store data placed in the shared graph. The first
 * is the guest login card with its three texts. The second is the options sheet, whose flow is to
 * show its entries, pass a tapped entry out as a fragment result, and close. The sheet is opened
 * twice on one activity, and the result listener registered at the start collects every pick.
 * CategoriesKit.waitUntil runs the main looper until each step that lags behind its call (view
 * creation, list fill, dismissal) has happened.
 */
package com.elmerio.features.store.settings

import android.widget.TextView
import com.elmerio.features.store.settings.sections.LoginView
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit
import state.SettingsStore

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun guestLoginCardShowsTheWelcomeWordsAndTheLoginWord() {
        CategoriesKit.graph.get(LanguageWords::class.java).apply {
            mobileApp.strings["welcome_visitor"] = "Welcome"
            pages.customers["welcome_visitor_message"] = "Sign in to order"
            blocks.header["login"] = "Log in"
        }
        val view = LoginView(CategoriesKit.activity(), null)
        // The test expects the card to hold exactly three TextView children in this order; a child
        // of any other type would fail the cast.
        assertEquals(listOf("Welcome", "Sign in to order", "Log in"), (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun settingsSheetListsTheEntriesPassesAPickAndCloses() {
        val activity = CategoriesKit.activity()
        CategoriesKit.graph.get(SettingsStore::class.java).apply {
            storeSettingsOrder = arrayListOf("language", "currency")
            storeAbout = StoreAbout(1, "Corner Shop")
        }
        val picks = mutableListOf<String?>()
        // The listener is registered before the sheet opens, so a result sent under
        // "settings_option" with key "option" is caught; if nothing is sent, picks stays empty.
        activity.supportFragmentManager.setFragmentResultListener("settings_option", activity) { _, result -> picks += result.getString("option") }
        fun open() = SettingsOptionsSheetFragment().also {
            it.show(activity.supportFragmentManager, "settings")
            CategoriesKit.waitUntil { it.view != null }
        }

        val sheet = open()
        val binding = sheet.binding!!
        assertEquals("Corner Shop", binding.nameView.text)
        CategoriesKit.waitUntil { binding.recyclerView.childCount == 2 }
        // Child 1 is the second entry of storeSettingsOrder, so tapping it should pass "currency".
        binding.recyclerView.getChildAt(1).performClick()
        CategoriesKit.waitUntil { !sheet.isAdded }
        assertEquals(listOf("currency"), picks)

        val second = open()
        second.binding!!.closeView.performClick()
        CategoriesKit.waitUntil { !second.isAdded }
        assertFalse(second.isAdded)
    }
}
