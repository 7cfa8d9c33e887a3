/*
 * Prepares an image option item once per holder. The image gets 8 dp rounding on every corner, and
 * the name label is shown unless hideLabel is true.
 */
package ui.options

import databinding.ImageOptionItemBinding
import utils.DimensionUnit
import utils.ImageLoader
import utils.ViewUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class OptionHolder(
    val binding: ImageOptionItemBinding,
    val hideLabel: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val cornerSize = ViewUtils.dimension(8f, DimensionUnit.DP)
        ImageLoader.setCornerRadii(
            binding.ivImage,
            tl = cornerSize,
            tr = cornerSize,
            bl = cornerSize,
            br = cornerSize
        )
        binding.tvName.isVisible = !hideLabel
    }
}
