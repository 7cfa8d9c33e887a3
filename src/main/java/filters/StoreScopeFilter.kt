/*
 * Filter runs performFiltering on a worker thread and publishResults on the main thread, which
 * swaps the adapter's scopes and refreshes the adapter.
 */
package filters

import android.widget.Filter
import com.elmerio.models.StoreScope
import ui.storescope.StoreScopeAdapter

/** Narrows the adapter's rows (scopes) to the items whose name contains the query. */
class StoreScopeFilter(private val adapter: StoreScopeAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null or blank query (after trimming) keeps every item. Otherwise names are matched
        // case-insensitively, so " main " matches "Mainland", and a null name never matches.
        val query = constraint?.toString()?.trim().orEmpty()
        val matches = if (query.isEmpty()) ArrayList(adapter.items)
        else ArrayList(adapter.items.filter { it.name?.contains(query, ignoreCase = true) == true })
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Null or mistyped results give an empty list.
        adapter.scopes = results?.values as? ArrayList<StoreScope> ?: ArrayList()
        adapter.notifyDataSetChanged()
    }
}
