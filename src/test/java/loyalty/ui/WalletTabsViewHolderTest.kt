/*
 * Builds WalletTabsViewHolder with two words and checks its two tabs. Their titles come from those
 * words, their tags are false then true, and a listener receives each newly selected position. The
 * last check measures legibility rather than a fixed colour: the unselected title must reach at
 * least a 3:1 contrast ratio against the tab bar's colour.
 */
package loyalty.ui

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.elmerio.R
import com.elmerio.models.LanguageWords
import databinding.WalletTabsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletTabsViewHolderTest {

    @Test
    fun walletTabs() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val words = LanguageWords().apply { pages.loyaltyProgram.putAll(mapOf("earn_points" to "Earn points", "rewards" to "Rewards")) }
        val holder = WalletTabsViewHolder(WalletTabsBinding.inflate(LayoutInflater.from(ctx), null, false), words)
        val selected = ArrayList<Int>()
        holder.tabSelectedListener = { selected += it }
        val tabs = holder.binding.tabLayout

        assertEquals(listOf("Earn points", "Rewards"), (0..1).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals(listOf(false, true), (0..1).map { tabs.getTabAt(it)!!.tag })
        // The listener is set after construction, and no entry appears for the tab selected at the
        // start. Selecting 1 and then 0 therefore records exactly [1, 0].
        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(0)!!.select()
        assertEquals(listOf(1, 0), selected)
        // The unselected title reads on the tab bar's background.
        val background = (tabs.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast((tabs.getTabAt(1)!!.customView as TextView).currentTextColor, background) >= 3.0)
    }
}
