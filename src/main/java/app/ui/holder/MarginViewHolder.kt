/*
 * Holder for a file upload row that fills its parent's width and adds a small top margin.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import databinding.FileUploadItemBinding
import kotlin.jvm.internal.Lambda
import utils.LayoutSize
import utils.ViewUtils

class MarginViewHolder(val binding: FileUploadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var onItemClick: Lambda<*>? = null
    var onItemLongClick: Lambda<*>? = null

    init {
        binding.root.layoutParams = ViewUtils.layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // Only the top margin is set, 4dp.
        ViewUtils.setMargins(binding.root, top = ViewUtils.dp(4f))
    }
}
