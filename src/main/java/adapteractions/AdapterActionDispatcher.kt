package adapteractions

import androidx.recyclerview.widget.RecyclerView
import app.features.products.ProductsAdapter

/** An action that a list row hands back to its adapter; [kind] 23: the footer row was tapped. */
class AdapterActionDispatcher(val adapter: RecyclerView.Adapter<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> (adapter as ProductsAdapter).footerState?.onFooterClick()
        }
    }
}
