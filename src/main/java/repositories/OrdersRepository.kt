package repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken
import java.io.IOException
import javax.inject.Inject
import network.StoreApi

/** The signed-in customer's orders from the store API, current or past, in pages of 15. */
class OrdersRepository @Inject constructor(private val storeApi: StoreApi) {

    fun getOrdersPagingSource(isCurrent: Boolean): PagingSource<Int, Order> = OrdersPagingSource(storeApi, isCurrent)

    private class OrdersPagingSource(private val storeApi: StoreApi, private val isCurrent: Boolean) :
        PagingSource<Int, Order>() {

        /** Page numbers start at 1; a page shorter than 15 is the last one. */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
            val page = params.key ?: 1
            return try {
                val type = object : TypeToken<ResponseListModel<Order>>() {}.type
                val query = mapOf(
                    "type" to if (isCurrent) "current" else "past",
                    "page" to page.toString(),
                    "per_page" to PAGE_SIZE.toString()
                )
                val orders = storeApi.get<ResponseListModel<Order>>("orders", type, query).data.orEmpty()
                LoadResult.Page(orders, if (page == 1) null else page - 1, if (orders.size < PAGE_SIZE) null else page + 1)
            } catch (e: IOException) {
                LoadResult.Error(e)
            }
        }

        /** A refresh starts again from the first page. */
        override fun getRefreshKey(state: PagingState<Int, Order>): Int? = null
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
