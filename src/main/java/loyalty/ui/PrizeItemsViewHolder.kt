/*
 * Holds a prize-items row whose own PrizeItemsAdapter is attached, with 10dp spacing, once at
 * construction, so callers only need to update its items.
 */
package loyalty.ui

import databinding.PrizeItemsBinding

import utils.ViewUtils

import androidx.recyclerview.widget.RecyclerView

import callbacks.ItemListener
import app.loyalty.PrizeItemsAdapter
import decorations.SpacingItemDecoration

class PrizeItemsViewHolder(val binding: PrizeItemsBinding) : RecyclerView.ViewHolder(binding.root) {

    var itemListener: ItemListener? = null
    val adapter = PrizeItemsAdapter()

    init {
        binding.recyclerView.apply {
            adapter = this@PrizeItemsViewHolder.adapter
            addItemDecoration(SpacingItemDecoration(0, ViewUtils.dpToPx(10f), 0, 0))
        }
    }
}
