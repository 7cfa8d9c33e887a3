package com.elmerio.features.store.orders

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import orderactions.PastOrdersAction
import orderactions.CurrentOrdersAction
import repositories.OrdersRepository

@HiltViewModel
class OrdersViewModel @Inject constructor(private val ordersRepository: OrdersRepository) : BaseViewModel() {

    /**
     * Each call builds a new pager with pages of 15 items. Every PagingData it emits is sent to
     * the view as a CurrentOrdersAction.
     */
    fun loadCurrentOrders(){
        val pager = Pager(
            config = PagingConfig(15),
            pagingSourceFactory = { ordersRepository.getOrdersPagingSource(isCurrent = true) }
        )
        collectFlow(pager.flow) { pagingData -> sendAction(CurrentOrdersAction(pagingData)) }
    }
    /**
     * Same paging setup for past orders, but each PagingData is sent as a PastOrdersAction.
     */
    fun loadPastOrders(){
        val pager = Pager(
            config = PagingConfig(15),
            pagingSourceFactory = { ordersRepository.getOrdersPagingSource(isCurrent = false) }
        )
        collectFlow(pager.flow) { pagingData -> sendAction(PastOrdersAction(pagingData)) }
    }
}
