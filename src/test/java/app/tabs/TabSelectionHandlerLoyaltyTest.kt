/*
 * Wires TabSelectionHandler with index 4 to a prize-details fragment whose binding is set
 * directly. It then checks that each tab selection swaps the fragment's list adapter and recolours
 * the custom tab titles. The listener is added before the tabs, because a TabLayout selects its
 * first tab as it is added, and that selection is what installs the first adapter.
 */
package app.tabs

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import databinding.LoyaltyPrizeDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import utils.themeColor

@RunWith(RobolectricTestRunner::class)
class TabSelectionHandlerLoyaltyTest {

    @Test
    fun prizeDetailsTabs() {
        // Inflating the Material tab layout needs the app theme, so the plain application context
        // is wrapped in it.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = LoyaltyPrizeDetailsBinding.inflate(LayoutInflater.from(ctx), null, false)
        val fragment = LoyaltyPrizeDetailsFragment().apply { this.binding = binding }
        val tabs = binding.tabLayout
        tabs.addOnTabSelectedListener(TabSelectionHandler(fragment, 4))
        val titles = (0..1).map { ElmerioTextWithIconView(ctx, null).apply { id = R.id.tabTitleWithIcon } }
        titles.forEach { tabs.addTab(tabs.newTab().setCustomView(it)) }

        assertSame(fragment.firstTabAdapter(), binding.recyclerView.adapter)
        assertEquals("\ueb7b", titles[0].icon)
        assertEquals(themeColor(), titles[0].titleColor)
        tabs.getTabAt(1)!!.select()
        assertSame(fragment.secondTabAdapter.value, binding.recyclerView.adapter)
        assertEquals("\ueb98", titles[1].icon)
        assertEquals(themeColor(), titles[1].iconColor)
        // Once the second tab is selected, the first tab's title goes back to text_dark.
        assertEquals(ContextCompat.getColor(ctx, R.color.text_dark), titles[0].titleColor)
    }
}
