/*
 * Sets up a horizontal list with 12 dp side padding whose scrolling settles with one item centred,
 * using a LinearSnapHelper.
 */
package app.home.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.SnapAdapter
import databinding.ListSectionBinding
import utils.ViewUtils

internal class SnappingListViewHolder(val binding: ListSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    val itemAdapter = SnapAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * The snap helper is attached once, from the constructor; a second attach would throw
     * IllegalStateException because the list would already have an OnFlingListener.
     */
    init {
        binding.recyclerView.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // Attach the snap helper to this list
            LinearSnapHelper().attachToRecyclerView(this)
        }
        // Padding
        binding.root.setPadding(ViewUtils.dpToPx(12f), 0, ViewUtils.dpToPx(12f), 0)
    }

}
