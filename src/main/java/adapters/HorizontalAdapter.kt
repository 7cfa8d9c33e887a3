/*
 * Builds one strip's cells from a kind code fixed at construction. Kind 2 makes product cards, and
 * any other value makes a logo image whose url is also its content description. Items are untyped,
 * so their class must match the kind or binding fails on the cast.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductCardView
import com.elmerio.models.Product
import utils.ImageLoader
import utils.ViewUtils
import viewholders.SimpleViewHolder

/**
 * The items of a horizontal strip; [kind] says what they are: 2 products, shown as product cards,
 * 5 payment methods, each a logo loaded from its url.
 */
class HorizontalAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    /**
     * The id is the item's hash. RecyclerView uses it only if the owner turns on stable ids, and
     * equal items then share an id.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            2 -> SimpleViewHolder(ProductCardView(parent.context, false))
            else -> SimpleViewHolder(ImageView(parent.context).apply {
                minimumWidth = ViewUtils.dpToPx(48f)
                minimumHeight = ViewUtils.dpToPx(32f)
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (kind) {
            2 -> (holder.itemView as ProductCardView).bindProduct(item as Product, false)
            else -> (holder.itemView as ImageView).let {
                it.contentDescription = item as String
                ImageLoader.load(it, item)
            }
        }
    }
}
