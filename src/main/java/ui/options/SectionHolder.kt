/*
 * Gives each file upload row full width and a fixed 66 dp height. onSelect and onRemove start as
 * null and are for callers to assign.
 */
package ui.options

import bindings.FileUploadItemBinding
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class SectionHolder(val binding: FileUploadItemBinding)
       : RecyclerView.ViewHolder(binding.root) {

    var onSelect:(()->Unit)? = null
    var onRemove:(()->Unit)? = null

    init {
        binding.root.layoutParams = ViewUtils.linearLayoutParams(
            width = LayoutSize.FILL,
            height = ViewUtils.dpToPx(66f)
        )
    }
}
