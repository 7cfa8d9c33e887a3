/*
 * Sets up a fixed-size list of SquareImagesAdapter items that leaves scrolling to its parent.
 * sectionAdapter starts null and is not assigned here.
 */
package app.home.views

import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.NestedSectionAdapter
import app.home.adapters.SquareImagesAdapter
import databinding.SimpleListBinding
import decorations.SpacingItemDecoration
import utils.ViewUtils

internal class NestedListViewHolder(val binding: SimpleListBinding) : RecyclerView.ViewHolder(binding.root) {
    var sectionAdapter: NestedSectionAdapter? = null
    val itemAdapter = SquareImagesAdapter().apply { setHasStableIds(true) }

    init {
        ViewUtils.dpToPx(8f).let { m ->
            binding.recyclerView.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                setNestedScrollingEnabled(false)
                adapter = itemAdapter
                val spacing = ViewUtils.dpToPx(6f)
                // The decoration gets 8 dp for its first two spacing values and 6 dp for its last
                // two.
                addItemDecoration(SpacingItemDecoration(m, m, spacing, spacing))
            }
        }
    }

}
