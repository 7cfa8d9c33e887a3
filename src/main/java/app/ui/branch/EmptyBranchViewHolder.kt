/*
 * Styles a placeholder card in its initializer: a light gray rounded fill, a dashed stroke and
 * text in the primary color. Nothing changes per item, so there is no bind step.
 */
package app.ui.branch

import android.graphics.drawable.GradientDrawable
import com.elmerio.R
import androidx.recyclerview.widget.RecyclerView
import databinding.EmptyBranchItemBinding
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils

class EmptyBranchViewHolder(val binding: EmptyBranchItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams =
            ViewUtils.marginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.apply {
            root.background = DrawableFactory.create(
                shapeColor = ViewUtils.getColor(root, R.color.grayLight),
                shapeCorner = ViewUtils.toPx(8f, DimensionUnit.DP)
            )

            // Dashed outline in the selection color
            (root.background as GradientDrawable).apply {
                // The arguments are stroke width, color, dash length and gap. The width 3 is raw
                // pixels rather than a dp value, so its thickness varies with screen density.
                this.setStroke(
                    3, ViewUtils.primaryColor(), 15f, 10f
                )
                // The cast above requires DrawableFactory.create to return a GradientDrawable
                // here; this assigns the same instance again.
                root.background = this
            }

            tvEmpty.setTextColor(ViewUtils.primaryColor())
        }
    }


}
