/*
 * Runs the real MainActivity against a local StoreApiServer and records the query of every orders
 * request. The server's data folder is a copy of the stub files with orders.json overwritten.
 * openOrdersTab points StoreApi at that server before the activity starts, then selects the Orders
 * tab on the HostStoreFragment. waitFor pumps the main looper until a condition holds or ten
 * seconds pass. The tests cover paging of current orders, switching to past orders and
 * pull-to-refresh, and check that a row opens order details only when its order has an id.
 */
package com.elmerio.features.store.orders

import adapters.OrderListAdapter
import android.os.Looper
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.appArchitecture.enums.ScreenType
import network.StoreApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * The server's endpoint handler appends to this list while the test reads it, so a concurrent
     * list is used.
     */
    private val queries = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Set by openOrdersTab; navHost() must not be called before that.
     */
    private lateinit var activity: MainActivity

    /** Starts the app on [server] and opens the host's Orders tab. */
    private fun openOrdersTab(server: StoreApiServer): OrdersFragment {
        // baseUrl has to be set before the activity is built so the first orders request already
        // reaches the test server.
        AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = navHost().childFragmentManager.primaryNavigationFragment as HostStoreFragment
        // selectTab is retried with looper pumping until it returns true, since the host may not
        // have built its tabs yet.
        waitFor { host.selectTab(ScreenType.Orders) }
        // single() fails the test if there is not exactly one OrdersFragment.
        return host.childFragmentManager.fragments.filterIsInstance<OrdersFragment>().single()
    }

    private fun server(orders: String): StoreApiServer {
        // The stub data is copied first and orders.json is then overwritten, so each test replaces
        // only the orders file.
        File("stubs/store-api/data").copyRecursively(folder.root)
        File(folder.root, "orders.json").writeText(orders)
        val server = StoreApiServer(folder.root)
        // The handler records the request's query before serving the orders file, which lets the
        // tests assert on type, page and per_page.
        return server.endpoint("orders") { request -> queries += request.query; server.data("orders", request) }.start()
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    private fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline, polled every 20 ms; idling the looper each pass lets posted UI work
        // and network callbacks run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition())
    }

    /**
     * Reads each position's order id through the adapter's peek; positions without an item map to
     * null.
     */
    private fun ids(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { (list.adapter as OrderListAdapter).peek(it)?.id }

    @Test
    fun ordersTabListsCurrentThenPastOrdersInPagesAndRefreshes() = server(
        ((1..20).map { """{"id": $it, "type": "current", "total": {"amount": $it}}""" } +
            (101..103).map { """{"id": $it, "type": "past", "total": {"amount": 1}}""" }).joinToString(",", "[", "]")
    ).use {
        val orders = openOrdersTab(it)
        val binding = orders.binding!!
        // The first request asks for 15 per page, so at least 15 rows mean the first page has
        // arrived.
        waitFor { orders.currentOrdersAdapter.itemCount >= 15 }
        assertEquals("My orders", activity.title)
        assertEquals(mapOf("type" to "current", "page" to "1", "per_page" to "15"), queries.first { q -> q["type"] == "current" })
        // Scrolling to index 14, the last loaded row, triggers page 2, which brings the remaining
        // 5 orders for 20 in total.
        binding.recyclerView.scrollToPosition(14)
        waitFor { orders.currentOrdersAdapter.itemCount == 20 }
        assertEquals((1L..20L).toList(), ids(binding.recyclerView))

        // Tab 1 swaps the list's adapter to pastOrdersAdapter, which loads the past orders.
        binding.tabLayout.getTabAt(1)!!.select()
        waitFor { binding.recyclerView.adapter == orders.pastOrdersAdapter && orders.pastOrdersAdapter.itemCount == 3 }
        assertEquals(listOf(101L, 102L, 103L), ids(binding.recyclerView))

        val before = queries.size
        // SwipeRefreshLayout keeps its refresh listener in a private field, so it is read by
        // reflection to trigger a refresh the way a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Refreshing is set true first, so waiting for it to turn false shows the fragment has
        // finished its reload.
        binding.swipeRefresh.isRefreshing = true
        (listener.get(binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { queries.size > before && !binding.swipeRefresh.isRefreshing }
        // A refresh on the past tab re-queries only past orders.
        assertEquals(listOf("past"), queries.drop(before).map { q -> q["type"] })
    }

    @Test
    fun tappingAnOrderWithAnIdOpensItsDetails() = server("""[{"type": "current", "total": {"amount": 5}}, {"id": 7, "type": "current", "total": {"amount": 9}}]""").use {
        val orders = openOrdersTab(it)
        val list = orders.binding!!.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Dragging the short list up past its end pulls its edge glow.
        for ((i, y) in listOf(400f, 300f, 150f, 0f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, 50f, y, 0))
        }
        // The up event ends the drag before the rows are tapped.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50f, 0f, 0))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the order without an id leaves navigation on hostStoreFragment.
        assertEquals(R.id.hostStoreFragment, navHost().navController.currentDestination?.id)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = navHost().navController.currentBackStackEntry!!
        assertEquals(R.id.orderDetailsFragment, entry.destination.id)
        assertEquals("Order details", entry.arguments?.getString("arg_title"))
        // order_id is passed as a Long, so 7L and not 7 is expected.
        assertEquals(7L, entry.arguments?.get("order_id"))
    }
}
