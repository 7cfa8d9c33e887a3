package app.store.viewholders

import androidx.recyclerview.widget.RecyclerView
import databinding.ThumbnailItemBinding
import util.LayoutSize
import util.createLayoutParams
import viewstate.ViewActionListener

class BindingViewHolder(val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var itemState: ViewActionListener? = null

    /**
     * Items fill the parent's width and wrap their height, replacing whatever params the inflated
     * root had.
     */
    init {
        val params = createLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        binding.root.layoutParams = params
    }

}
