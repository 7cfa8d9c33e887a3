/*
 * Sizes and rounds a banner image when its view holder is built. Height is set from the measured
 * width when the image is already laid out; otherwise sizing is left to a layout change listener.
 * All four corners get one shared radius, chosen from the design's banner frame setting.
 */
package ui.categories

import bindings.BannerBinding
import listeners.ImageLayoutChangeListener
import utils.DimensionUnit
import utils.ImageLoader
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomCategoriesModel
import ui.customdesign.CategoryItemListener

class BannerHolder(
    val binding: BannerBinding,
    categoriesDesign: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    var itemListener: CategoryItemListener? = null

    init {
        binding.ivBanner.run {
            // Width is only meaningful once layout has finished and no new pass is pending. For a
            // width of 1000 px the height becomes 1000 − 562.5 = 437.5, which is truncated to 437
            // px.
            if (isLaidOut && !isLayoutRequested) {
                val width = width.toFloat()
                // Banner height is the width reduced by 56.25%
                val height = width - 0.5625f * width
                layoutParams = ViewUtils.layoutParams(
                    width = LayoutSize.FILL,
                    heightPx = height.toInt()
                )
            } else {
                addOnLayoutChangeListener(ImageLayoutChangeListener(this, 3))
            }
            val radius = if (categoriesDesign.selectedBannerFrameEdges == CustomCategoriesModel.FrameType.ROUNDED)
                ViewUtils.dimension(16f, DimensionUnit.DP) else 0f
            ImageLoader.setCornerRadii(
                this,
                tl = radius,
                tr = radius,
                bl = radius,
                br = radius
            )
        }
    }
}
