/*
 * Feeds paged orders into price rows inflated from order_item. OrderDiff decides a row's identity
 * by order id and whether to redraw it by full equality. Each bind resets the row's click listener
 * to the order it now shows.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.features.store.orders.sections.PriceView
import com.elmerio.models.Order

/** Pages of orders, one price row each ("#id" and the total); a tap calls [onOrderClick] with the order. */
class OrderListAdapter(private val onOrderClick: (Order) -> Unit) :
    PagingDataAdapter<Order, OrderListAdapter.OrderViewHolder>(OrderDiff) {

    class OrderViewHolder(val priceView: PriceView) : RecyclerView.ViewHolder(priceView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.order_item, parent, false) as PriceView
    )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        /**
         * A null item is a placeholder that has not loaded yet, and the row is left as it was.
         */
        val order = getItem(position) ?: return
        /**
         * showIfZero keeps a zero total visible. A null id gives the label "#".
         */
        PriceView.bindPrice(holder.priceView, order.total, "#${order.id ?: ""}", showIfZero = true)
        holder.priceView.setOnClickListener { onOrderClick(order) }
    }

    private object OrderDiff : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
    }
}
