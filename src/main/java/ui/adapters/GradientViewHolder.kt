/*
 * Holds a gradient list row and styles it once at creation. The row gets RecyclerView layout
 * params, the content area gets a rounded bordered background, the divider is tinted, and the
 * action's title and icon take the primary color. This class never reads the two listener fields;
 * callers assign and use them.
 */
package ui.adapters

import com.elmerio.R
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGradientBinding
import listeners.ItemClickListener
import listeners.SwitchListener
import utils.DimensionUnit
import utils.LayoutSize
import utils.ViewUtils
import utils.color
import utils.drawableRound
import utils.toDp
import utils.toPx

class GradientViewHolder(val binding: ItemGradientBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ItemClickListener? = null
    var toggleListener: SwitchListener? = null

    init {
        binding.root.layoutParams = ViewUtils.recyclerParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )

        binding.root.apply {
            val borderColor = color(R.color.default_border_color)
            val backgroundColor = color(R.color.color_backgrounds_10)
            val rootDrawable = drawableRound(
                1.5f.toDp(),
                backgroundColor,
                8.0f.toPx(DimensionUnit.DP),
                borderColor
            )
            // The drawable is built inside the root's apply block but is set on layoutContent, not
            // on the root, so only the content area shows the border.
            binding.layoutContent.background = rootDrawable
        }

        binding.viewDivider.apply {
            setBackgroundColor(color(R.color.color_secondary_40))
        }

        binding.tvAction.apply {
            titleColor = ViewUtils.primaryColor()
            iconColor = ViewUtils.primaryColor()
        }
    }
}
