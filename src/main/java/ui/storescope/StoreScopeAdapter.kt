/*
 * Lists store scopes either as read-only rows showing name and availability, or as selectable
 * radio buttons whose clicks go to a scope click listener. Count, ids and bindings are all read
 * from scopes. Filtering is handed to a StoreScopeFilter built over this adapter.
 */
package ui.storescope

import bindings.StoreScopeItemBinding
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import strings.StringUtils
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.StoreScope
import filters.StoreScopeFilter
import inflation.ViewBindingInflater
import scopes.ScopeChangeListener
import ui.adapters.ScopeClickListener

class StoreScopeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var items = ArrayList<StoreScope>()
    var scopes = ArrayList<StoreScope>()
    var readOnly: Boolean = false

    var scopeChangeListener: ScopeChangeListener? = null
    var scopeSelectListener: ScopeChangeListener? = null

    override fun getItemCount(): Int {
        return scopes.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the hash of the scope id; every scope without an id gets 0.
        return scopes[position].id?.hashCode()?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one view type, so every row is a StoreScopeHolder over an inflated
        // store_scope_item layout.
        return StoreScopeHolder(
            this,
            ViewBindingInflater.inflate(
                parent,
                LayoutInflater.from(parent.context),
                false,
                R.layout.store_scope_item
            ) as StoreScopeItemBinding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreScopeHolder).run {
            val scope = scopes[position]
            // Both branches set the visibility of the read-only layout and the radio button,
            // because a recycled holder may come from the other mode.
            if (adapter.readOnly){
                binding.tvBranchName.text = scope.name
                binding.layoutReadOnly.isVisible = true
                binding.rbSelectBranch.isVisible = false
                // An availability label such as Open is shown as (Open), in the availability's
                // parsed color.
                binding.tvAvailability.text = StringUtils.concat("(", scope.availability?.label, ")")
                binding.tvAvailability.setTextColor(ViewUtils.parseColor(scope.availability?.color))
            } else {
                binding.layoutReadOnly.isVisible = false
                binding.rbSelectBranch.run {
                    isVisible = true
                    // A null selected flag shows as unchecked.
                    isChecked = scope.selected?:false
                    text = scope.name
                    buttonTintList = ColorStateList.valueOf(ViewUtils.primaryColor())
                    background = DrawableFactory.createRounded(
                        cornerRadius = ViewUtils.dimension(8f, DimensionUnit.DP),
                        color = ViewUtils.parseColor("#FCFCFC")
                    )
                    setOnClickListener(ScopeClickListener(13, adapter, scope))
                }
            }
        }

    }

    override fun getFilter(): Filter {
        // Each call returns a new filter instance.
        return StoreScopeFilter(this)
    }

}
