/*
 * Drives ForwardingCallbacks against real fragments hosted by HostTestApp and against plain
 * handler lambdas. Each test checks that one callback it exposes (a fragment result, refresh,
 * event acceptance or success) reaches the object it wraps. Fragments are added with commitNow so
 * they are attached before the callback fires. The refresh tests wait on the app until the
 * asynchronous loads settle before asserting.
 */
package app.callbacks

import actions.HostAction
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.HostTestApp
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.settings.SettingsFragment
import events.ResultEvent
import handlers.ResultHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForwardingCallbacksTest {

    /**
     * The settings payload turns on the customer_wallet feature; the wallet refresh test expects
     * getFeatures to return exactly that list, which shows the settings were reloaded from this
     * response.
     */
    private val settings = HostTestApp.settings(HostTestApp.tabBar(""), """, "store": {"features": ["customer_wallet"]}""")

    @Test
    fun actionResultReachesTheHostScreen() = HostTestApp(mapOf("settings" to settings)).use { app ->
        val navHost = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val host = HostMenuFragment()
        // The host is added to the nav host's child fragment manager so that navigation it
        // triggers is seen by the nav controller checked below.
        navHost.childFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The result carries a HostAction under the "action" key, and the test expects the nav
        // controller to end up on that action's destination; the request key "any" is not checked.
        ForwardingCallbacks(host, 0).onFragmentResult("any", bundleOf("action" to HostAction(R.id.menuSearchFragment)))
        assertEquals(R.id.menuSearchFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun refreshReloadsTheSettingsAndTheWallet() = HostTestApp(mapOf("settings" to settings, "wallet" to """[{"id": 1, "amount": "12"}]""")).use { app ->
        val fragment = SettingsFragment()
        app.activity.supportFragmentManager.beginTransaction().add(fragment, "settings").commitNow()
        ForwardingCallbacks(fragment, 0).onRefresh()
        val model = fragment.getViewModel()
        // onRefresh only starts the loads, so the test blocks until the wallet transactions arrive
        // before reading them.
        app.waitUntil { model.walletTransactions != null }
        assertEquals("12", model.walletTransactions?.single()?.amount)
        assertEquals(listOf("customer_wallet"), model.settingsManager.getFeatures())
    }

    @Test
    fun refreshReloadsTheRestaurantProducts() = HostTestApp(mapOf("settings" to settings, "products" to """[{"id": 101, "categoryId": "1"}, {"id": 201, "categoryId": "2"}]""")).use { app ->
        val fragment = ProductsListRestaurantFragment().apply { arguments = bundleOf("category" to """{"id": "1"}""") }
        app.activity.supportFragmentManager.beginTransaction().add(fragment, "products").commitNow()
        val swipe = fragment.requireView() as SwipeRefreshLayout
        // Waiting for the fragment's own first load to finish means the clear below empties a
        // filled list, so only the refresh can refill it.
        app.waitUntil { fragment.getViewModel().products.isNotEmpty() && !swipe.isRefreshing }
        fragment.getViewModel().products.clear()
        // Turning the spinner on by hand lets the next wait tell when the refresh flow has turned
        // it off again.
        swipe.isRefreshing = true
        ForwardingCallbacks(fragment, 10).onRefresh()
        app.waitUntil { !swipe.isRefreshing }
        // Only 101 is expected because its categoryId matches the "1" in the fragment's category
        // argument; 201 belongs to category "2".
        assertEquals(false to listOf(101L), swipe.isRefreshing to fragment.getViewModel().products.map { it.id })
        // An item count of 1 checks that the refreshed list also reached the RecyclerView's
        // adapter, not just the view model.
        assertEquals(1, (swipe.getChildAt(0) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun resultsAndSuccessesReachTheirHandlers() {
        val got = ArrayList<Any?>()
        val event = object : ResultEvent {}
        // Both wrappers add to one list, so it holds the event given to accept first and then the
        // value given to onSuccess.
        ForwardingCallbacks(ResultHandler { got.add(it) }, 0).accept(event)
        ForwardingCallbacks({ it: Any? -> got.add(it) }, 0).onSuccess("done")
        assertEquals(listOf(event, "done"), got)
    }
}
