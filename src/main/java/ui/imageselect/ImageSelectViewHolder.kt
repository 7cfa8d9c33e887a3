/*
 * Holds one image-select cell. At creation the image gets 8 dp rounded corners on all four sides.
 * setSelected then switches an overlay and the image stroke to show whether the cell is selected.
 */
package ui.imageselect

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import colors.ColorHelper
import databinding.ItemImageSelectBinding
import utils.DimensionUnit
import utils.ViewUtils
import utils.setCornerRadius
import utils.toPx

class ImageSelectViewHolder(val binding: ItemImageSelectBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        val cornerRadius = 8.0f.toPx(DimensionUnit.DP)

        binding.ivImage.apply {
            this.setCornerRadius(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
        }
    }

    /**
     * Selected shows the overlay and draws a 2 dp stroke in the primary color. Unselected sets the
     * overlay to GONE and draws a 1 dp brown_40 stroke. Call it on every bind, because a recycled
     * holder keeps whatever state was last set.
     */
    fun setSelected(isSelected: Boolean) {
        binding.apply {
            ivSelectedOverlay.visibility = if (isSelected) View.VISIBLE else View.GONE
            ivImage.strokeWidth = (if (isSelected) 2f else 1f).toPx(DimensionUnit.DP)
            ivImage.strokeColor = if (isSelected) {
                ColorStateList.valueOf(ViewUtils.primaryColor())
            } else {
                ColorStateList.valueOf(
                    ColorHelper.getColor(
                        root.context,
                        R.color.brown_40
                    )
                )
            }

        }
    }
}
