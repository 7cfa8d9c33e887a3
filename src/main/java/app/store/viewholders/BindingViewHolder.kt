/*
 * View holder for a thumbnail item. Its init gives the root view fill-width, wrap-height layout
 * params, and itemState holds an optional action listener assigned from outside.
 */
package app.store.viewholders

import androidx.recyclerview.widget.RecyclerView
import databinding.ThumbnailItemBinding
import utils.LayoutSize
import utils.createLayoutParams
import listeners.ViewActionListener

class BindingViewHolder(val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var itemState: ViewActionListener? = null

    init {
        val params = createLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        binding.root.layoutParams = params
    }

}
