package ui.adapters

import android.view.View
import com.elmerio.models.StoreScope
import ui.storescope.StoreScopeAdapter

/**
 * Click handler of a store scope row, by [kind]: 13 — the tapped scope becomes the only selected
 * one and the adapter's scopeSelectListener is told.
 */
class ScopeClickListener(
    private val kind: Int,
    private val adapter: StoreScopeAdapter,
    private val scope: StoreScope
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 13) return
        adapter.scopes.forEach { it.selected = it === scope }
        adapter.notifyDataSetChanged()
        adapter.scopeSelectListener?.onScopeChanged(scope)
    }
}
