/*
 * Starts MainActivity under Robolectric. The first test checks that navigation starts on the host
 * store screen. The second points StoreApi at a local StoreApiServer, waits for the LanguageWords
 * load, and binds branch, wallet tab and loyalty view holders with those words to confirm they
 * find the entries they read.
 */
package com.elmerio

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import app.ui.branch.BranchViewHolder
import com.elmerio.di.AppGraph
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import databinding.BranchItemBinding
import databinding.LoyaltyPrizesBinding
import databinding.WalletTabsBinding
import localization.textOf
import loyalty.ui.LoyaltyTabViewHolder
import loyalty.ui.WalletTabsViewHolder
import network.StoreApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun appStartsOnTheHostStoreScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The NavHostFragment's start destination must be hostStoreFragment, with
        // HostStoreFragment as the primary navigation child.
        assertEquals(R.id.hostStoreFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HostStoreFragment)
    }

    @Test
    fun theStoreApiWordsHoldWhatTheBranchLoyaltyAndLinkRowsRead() = StoreApiServer().start().use { server ->
        val graph = AppGraph.of(RuntimeEnvironment.getApplication())
        // baseUrl is set on the shared graph before the activity starts, so its first requests go
        // to the local server.
        graph.get(StoreApi::class.java).baseUrl = server.url()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val words = graph.get(LanguageWords::class.java)
        val end = System.currentTimeMillis() + 10_000
        // The loop polls for up to 10 s, idling the main looper and sleeping 20 ms, until the
        // orders page words arrive; the server answers on other threads.
        while (words.pages.orders.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val branch = BranchViewHolder(BranchItemBinding.inflate(inflater))
        // The branch is bound open and then closed on the same holder, so the last bind must
        // replace the earlier text with "Closed".
        for (open in listOf(true, false)) branch.bind(Branch(isOpen = open, preparationTime = 15, closestTime = Branch.ClosestTime("9", "17")), true, words)
        assertEquals("Closed", branch.binding.tvIsOpen.text.toString())
        // Constructing the holder with the words is the whole check: it must not fail on a missing
        // entry.
        WalletTabsViewHolder(WalletTabsBinding.inflate(inflater, null, false), words)
        val loyalty = LoyaltyProgram(listOf(LoyaltyProgram.Point("1")), arrayListOf(LoyaltyProgram.Prize(1, "Coupons", LoyaltyProgram.PrizeType.CouponDiscount)))
        // Positions 0 and 1 bind both loyalty tabs with the same program, currency and words.
        for (position in 0..1) LoyaltyTabViewHolder(LoyaltyPrizesBinding.inflate(inflater, null, false)).bind(loyalty, position, "SAR", words)
        assertEquals("Browse", words.textOf("browse"))
    }
}
