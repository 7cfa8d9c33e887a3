/*
 * Holder for a row that contains its own RecyclerView. It owns a PlaceholderAdapter, attaches it
 * with 16dp spacing on every side, and exposes three listener fields for its owner to fill in.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import databinding.NestedListItemBinding
import decorations.SpacingItemDecoration
import listeners.FooterListener
import listeners.ItemListener
import listeners.SectionListener
import placeholder.PlaceholderAdapter
import utils.LayoutSize
import utils.ViewUtils

class NestedListViewHolder(val binding: NestedListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var sectionListener: SectionListener? = null
    var itemListener: ItemListener? = null
    var footerListener: FooterListener? = null

    /**
     * setHasStableIds must be set before an adapter has observers, so it is set in this property
     * initializer, which runs before the init block attaches the adapter.
     */
    val adapter = PlaceholderAdapter(5).apply {
        setHasStableIds(true)
    }

    init {
        binding.root.layoutParams = ViewUtils.layoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@NestedListViewHolder.adapter

            // Only add the spacing once, holders can be rebound to the same list
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(all = ViewUtils.dp(16f)))
            }
        }
    }
}
