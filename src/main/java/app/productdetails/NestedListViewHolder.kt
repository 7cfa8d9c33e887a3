/*
 * Row holder that spans the parent width, wraps its height and shows images in textRv through one
 * ImageAdapter.
 */
package app.productdetails

import databinding.NestedListBinding
import callbacks.ItemCallback
import adapters.ImageAdapter
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class NestedListViewHolder(binding: NestedListBinding) : RecyclerView.ViewHolder(binding.root) {

    var itemCallback: ItemCallback? = null
    /**
     * Stable IDs are set here, before init attaches the adapter, because RecyclerView rejects that
     * change once an adapter has observers.
     */
    val nestedAdapter = ImageAdapter().apply {
        setHasStableIds(true)
    }

    init {
        binding.root.layoutParams =
            ViewUtils.linearParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0f)
        binding.textRv.adapter = nestedAdapter
    }

}
