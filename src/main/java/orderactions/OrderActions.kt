package orderactions

import actions.UiAction
import androidx.paging.PagingData
import com.elmerio.models.Order

/** A page stream of current orders for the orders screen. */
class CurrentOrdersAction(val pagingData: PagingData<Order>) : UiAction

/** A page stream of past orders for the orders screen. */
class PastOrdersAction(val pagingData: PagingData<Order>) : UiAction
