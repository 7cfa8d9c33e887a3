/*
 * Inflates four account-screen rows under Robolectric and checks the text each row shows and that
 * taps on it reach the callback the test sets. Every callback appends to one shared taps list, so
 * the list's final order shows which handler each click fired, in the order the clicks were made.
 */
package account

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.TextView
import com.elmerio.models.LanguageWords
import databinding.AppInfoBinding
import databinding.ItemLogoutBinding
import databinding.ItemMenuBinding
import databinding.ItemProfileActionBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class AccountRowsTest {
    @Test
    fun accountRowsShowTheirTextsAndPassTapsOn() {
        val inflater = LayoutInflater.from(CategoriesKit.activity())
        val info = AppInfoViewHolder(AppInfoBinding.inflate(inflater, null, false))
        assertEquals("Elmerio 1.0", info.binding.versionText.text.toString())
        // The link is underlined and keeps its other paint flags, anti-aliasing among them.
        val flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Masking with flags compares only the two bits under test, so other paint flags on the
        // link cannot change the result; a link with only underline set would give
        // UNDERLINE_TEXT_FLAG alone here and fail.
        assertEquals(flags, info.binding.linkText.paintFlags and flags)
        assertEquals("Terms and privacy", info.binding.linkText.text.toString())

        // The logout row reads its label from the words it is given, under
        // blocks.header["logout"], so the expected text is whatever is put there.
        val words = LanguageWords().apply { blocks.header["logout"] = "Sign out" }
        assertEquals("Sign out", LogoutViewHolder(ItemLogoutBinding.inflate(inflater, null, false), words).binding.logoutText.text)

        val taps = mutableListOf<String>()
        val menu = MenuViewHolder(ItemMenuBinding.inflate(inflater, null, false))
        // Both menu callbacks and the profile action below append to the same list, so the
        // expected order loyalty, wallet, logout, action follows the order of the performClick
        // calls.
        menu.onMenuSelect = { taps += it }
        menu.onLogout = { taps += "logout" }
        menu.binding.loyaltyView.performClick()
        menu.binding.walletView.performClick()
        menu.binding.logoutView.performClick()

        val profile = ProfileActionViewHolder(ItemProfileActionBinding.inflate(inflater, null, false))
        profile.onAction = { taps += "action" }
        profile.binding.actionView.performClick()
        assertEquals(listOf("loyalty", "wallet", "logout", "action"), taps)
        // The logout view is cast to TextView and read through text, while the other three rows
        // are read through title.
        assertEquals(listOf("Loyalty program", "Wallet", "Sign out", "Edit profile"),
            listOf(menu.binding.loyaltyView.title, menu.binding.walletView.title, (menu.binding.logoutView as TextView).text, profile.binding.actionView.title).map { it.toString() })
    }
}
