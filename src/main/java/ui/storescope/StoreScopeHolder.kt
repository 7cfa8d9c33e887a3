/*
 * Holds one store scope row's binding, together with the adapter that owns the row.
 */
package ui.storescope

import androidx.recyclerview.widget.RecyclerView
import bindings.StoreScopeItemBinding

class StoreScopeHolder(val adapter: StoreScopeAdapter, val binding: StoreScopeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
