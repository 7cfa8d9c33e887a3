/*
 * Sets up a horizontal product row once per view holder. The container fills the width and wraps
 * its height. The inner RecyclerView gets a horizontal linear layout, 3dp spacing on both axes and
 * this holder's own adapter.
 */
package app.product

import adapters.HorizontalAdapter
import bindings.ProductListBinding
import utils.LayoutSize
import utils.ViewUtils
import decorations.SpacingItemDecoration
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalListViewHolder(val binding: ProductListBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stable ids must be set before the adapter has observers, which is why this runs before it is
     * attached below.
     */
    val adapter = HorizontalAdapter(2).apply {
        setHasStableIds(true)
    }

    init {
        binding.container.layoutParams = ViewUtils.constraintParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(3.0f), ViewUtils.dpToPx(3.0f)))
            // Inside apply, a bare adapter would mean the RecyclerView's own property, hence the
            // qualified this.
            adapter = this@HorizontalListViewHolder.adapter
        }

        binding.tvDiscountValue.setVisibility(View.VISIBLE)
    }
}
