package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import callbacks.FooterCallback
import databinding.AdapterItemBinding
import listeners.HeaderListener
import listeners.ItemActionListener
import rating.ProductRatingAdapter
import utils.LayoutSize
import utils.ViewUtils

class AdapterViewHolder(val binding: AdapterItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These are only held here; nothing in this holder calls them.
     */
    var headerListener: HeaderListener? = null
    var itemListener: ItemActionListener? = null
    var footerListener: FooterCallback? = null

    /**
     * One adapter per holder, kept for as long as the holder is reused.
     */
    val adapter = ProductRatingAdapter()

    init {
        binding.root.layoutParams = ViewUtils.layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
