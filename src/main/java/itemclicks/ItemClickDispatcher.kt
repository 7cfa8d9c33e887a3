package itemclicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.features.products.ProductsAdapter

/** A row's click listener that reports the row's item; [kind] 29: a product of a ProductsAdapter. */
class ItemClickDispatcher(val kind: Int, val adapter: RecyclerView.Adapter<*>, val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            29 -> (adapter as ProductsAdapter).headerState?.onItemClick(item)
        }
    }
}
