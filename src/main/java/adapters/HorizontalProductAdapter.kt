/*
 * Renders each product in items as a product card, creating and binding every row the same way.
 * Callers fill items and notify the adapter themselves.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductCardView
import com.elmerio.models.Product
import viewholders.SimpleViewHolder

/** Related products in a horizontal strip, each a product card. */
class HorizontalProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Product>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(ProductCardView(parent.context, false))

    /**
     * The same false flag is passed here and when the card is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ProductCardView).bindProduct(items[position], false)
    }
}
