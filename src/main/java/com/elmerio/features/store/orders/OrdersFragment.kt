/*
 * Shows the user's orders in one RecyclerView under two tabs, swapping between a current-orders
 * adapter and a past-orders paging adapter. loadInitialData asks the view model for both lists,
 * and the PagingData it emits comes back through onAction as CurrentOrdersAction or
 * PastOrdersAction, which is submitted to the matching adapter. Each adapter's refresh state
 * becomes a LoadingAction that drives the progress view and stops the swipe spinner.
 * Swipe-to-refresh reloads only the selected tab's list, while onResume reloads both.
 */
package com.elmerio.features.store.orders

import actions.LoadingAction
import actions.TitleAction
import actions.UiAction
import adapters.OrderListAdapter
import analytics.AnalyticsEvents
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.FragmentOrdersBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import datastore.CurrencyDataStore
import datastore.UserDataStore
import decorations.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import orderactions.PastOrdersAction
import orderactions.CurrentOrdersAction
import utils.color
import utils.isRtlLayout
import utils.toPx
import viewfactory.createSallaTextView

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment<FragmentOrdersBinding,OrdersViewModel>() {
    override val viewModel: OrdersViewModel by viewModels()
    /**
     * Created on first use; a tap on a row in either list goes to openOrderDetails.
     */
    val currentOrdersAdapter: OrderListAdapter by lazy { OrderListAdapter { order -> openOrderDetails(order) } }
    val pastOrdersAdapter: OrderListAdapter by lazy { OrderListAdapter { order -> openOrderDetails(order) } }
    @Inject lateinit var languageWords : LanguageWords
    @Inject lateinit var appData: AppData
    @Inject lateinit var userDataStore: UserDataStore
    @Inject lateinit var currencyDataStore : CurrencyDataStore
    @Inject lateinit var analyticsEvents: AnalyticsEvents

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrdersBinding {
        return  FragmentOrdersBinding.inflate(inflater, container, false).apply {
            // Reading the lateinit field here throws if injection has not yet filled it.
            languageWords = this@OrdersFragment.languageWords
        }
    }

    override fun setupViews() {
        binding?.recyclerView?.apply {
            addItemDecoration(SpacingDecoration(56f.toPx()))
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(context)
            adapter = currentOrdersAdapter
        }
        // Null is not true, so the list starts on the current-orders adapter, matching tab 0.
        setupRefreshList(null)
        // Each list's loads reach onAction as LoadingActions, which start and stop the spinners.
        for (ordersAdapter in listOf(currentOrdersAdapter, pastOrdersAdapter)) viewLifecycleOwner.lifecycleScope.launch {
            ordersAdapter.loadStateFlow.collect { onAction(LoadingAction(it.refresh is LoadState.Loading)) }
        }
        binding?.let { currentBinding ->
            // Tab 0 lists current orders, tab 1 past orders.
            for (key in listOf("current_orders", "previous_orders")) {
                // A missing key gives an empty label; createHeaderText returns null once the
                // binding is gone.
                val header = createHeaderText(languageWords.pages.orders[key] ?: "")
                currentBinding.tabLayout.addTab(currentBinding.tabLayout.newTab().setCustomView(header))
            }
            currentBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Position 1 shows past orders; any other position falls back to current orders.
                override fun onTabSelected(tab: TabLayout.Tab) = setupRefreshList(tab.position == 1)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            currentBinding.swipeRefresh.setOnRefreshListener {
                // If tab 0 is not selected, including when getTabAt returns null, the past list is
                // refreshed.
                if (currentBinding.tabLayout.getTabAt(0)?.isSelected == true) {
                    currentOrdersAdapter.refresh()
                } else {
                    pastOrdersAdapter.refresh()
                }
            }
        }
    }

    override fun loadInitialData() {
        super.loadInitialData()
        // Current orders are requested before past orders, in one coroutine.
        lifecycleScope.launch {
            viewModel.loadCurrentOrders()
            viewModel.loadPastOrders()
        }
    }

    fun setupRefreshList(showPastOrders: Boolean?) {
        lifecycleScope.launch {
            // Each adapter keeps its own paged data, so swapping only changes which list is shown.
            binding?.recyclerView?.adapter = if (showPastOrders == true) pastOrdersAdapter else currentOrdersAdapter
        }
    }

    private fun openOrderDetails(order: Order){
        // Orders without an id ignore the tap.
        if (order.id != null){
            // Throws if the orders page words have no string under "details", because the cast is
            // non-nullable.
            val title = languageWords.pages.orders["details"] as String
            // The third argument picks R.id.nav_rtl or R.id.nav_ltr by layout direction.
            navigate(R.id.orderDetailsFragment, bundleOf("arg_title" to title, "order_id" to order.id), if (isRtlLayout()) R.id.nav_rtl else R.id.nav_ltr)
        }
    }

    override fun onAction(action: UiAction) {
        super.onAction(action)
        when (action) {
            is LoadingAction -> {
                // The progress view is only shown over a list that already has items
                if (binding?.swipeRefresh?.isRefreshing == false && binding?.tabLayout?.getTabAt(0)?.isSelected == true) {
                    // Either adapter's load is checked against the selected tab's item count.
                    // Example: with tab 0 selected, 5 current orders and no swipe in progress, a
                    // loading event shows the progress view; with 0 items, or while the swipe
                    // spinner runs, nothing is shown.
                    if (currentOrdersAdapter.itemCount > 0 && action.loading) setProgressVisible(action.loading)
                } else if (binding?.swipeRefresh?.isRefreshing == false
                    && binding?.tabLayout?.getTabAt(1)?.isSelected == true
                    && pastOrdersAdapter.itemCount > 0
                    && action.loading
                ) setProgressVisible(action.loading)

                // Any finished load clears both the swipe spinner and the progress view, whichever
                // adapter reported it.
                if (!action.loading) {
                    binding?.swipeRefresh?.isRefreshing = false
                    setProgressVisible(action.loading)
                }
            }

            is CurrentOrdersAction -> {
                // submitData suspends, so each submission runs in its own coroutine.
                lifecycleScope.launch { currentOrdersAdapter.submitData(action.pagingData) }
            }
            is PastOrdersAction -> {
                lifecycleScope.launch { pastOrdersAdapter.submitData(action.pagingData) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume with a fixed screen name and label.
        analyticsEvents.logScreenView("OrdersFragment", "طلباتي")
        lifecycleScope.launch {
            // Both lists reload on each resume, including on return from order details.
            currentOrdersAdapter.refresh()
            pastOrdersAdapter.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // An empty tab list in app data falls back to the tab words; a null tab bar leaves tabs
        // null.
        val tabs = appData.tabBar?.tabs?.let {
            if (it.isEmpty()) languageWords.mobileApp.tabs else it
        }
        val title = tabs?.firstOrNull{ it.type == ScreenType.Orders}?.text
        // Title precedence: the Orders tab's text, then the common "orders" title, then an empty
        // string.
        showTitle(
            TitleAction(
                title ?: languageWords.common.titles["orders"] ?: ""
            ),
            false
        )
    }

    private fun setProgressVisible(visible: Boolean){
        binding?.progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns null when the binding is gone; colour and padding are resolved from the tab layout.
     */
    fun createHeaderText(text: String): ElmerioTextView?{
        val header = binding?.tabLayout
        return header?.let{
            header.context.createSallaTextView(
                text = text,
                id = View.generateViewId(),
                ellipsize = TextUtils.TruncateAt.END,
                fontColor = header.color(R.color.text_secondary),
                endPadding = 8f.toPx(),
                startPadding = 16f.toPx(),
                typeface = FontTypeface.MEDIUM
            )
        }
    }
}
