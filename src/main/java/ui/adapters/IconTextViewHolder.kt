/*
 * Holds an icon-and-text list row and styles it once at creation. The row gets RecyclerView layout
 * params, the root gets a rounded bordered background, and the title and the action's title and
 * icon take the primary color. This class never reads its three listener fields; callers assign
 * and use them.
 */
package ui.adapters

import com.elmerio.R
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemIconTextBinding
import listeners.ItemClickListener
import listeners.OptionItemClickHandler
import listeners.ToggleListener
import utils.DimensionUnit
import utils.LayoutSize
import utils.ViewUtils
import utils.color
import utils.drawableRound
import utils.toDp
import utils.toPx

class IconTextViewHolder(val binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ItemClickListener? = null
    var toggleListener: ToggleListener? = null
    var selectListener: OptionItemClickHandler? = null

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
            // Unlike the gradient row, here the rounded drawable goes on the row root, so the
            // border wraps the whole item.
            background = rootDrawable
        }
        binding.tvTitle.setTextColor(ViewUtils.primaryColor())

        binding.tvAction.apply {
            titleColor = ViewUtils.primaryColor()
            iconColor = ViewUtils.primaryColor()
        }
    }
}
