/*
 * Row holder for a horizontally scrolling product strip. On creation it sizes its root from the
 * configured product image size and tints the show-more control with the primary color. It then
 * wires its own HorizontalProductAdapter into the RecyclerView with a horizontal, non-reversed
 * LinearLayoutManager.
 */
package app.productdetails

import databinding.HorizontalProductsBinding
import callbacks.ItemCallback
import adapters.HorizontalProductAdapter
import utils.AppConfig
import utils.LayoutSize
import utils.ViewUtils
import decorations.SpacingItemDecoration
import compat.TintUtils
import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.R

class HorizontalProductsViewHolder(val binding: HorizontalProductsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var primaryCallback: ItemCallback? = null
    var secondaryCallback: ItemCallback? = null
    val adapter = HorizontalProductAdapter()
    init {
        // Dimension resource for the large or the small product image
        val imageHeightRes =
            if (AppConfig.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large) R.dimen.product_card_height_large else R.dimen.product_card_height

        // The padding is the image height in pixels plus 80 dp; e.g. a 200 px dimension with
        // dpToPx(80f) giving 160 px yields 360.
        binding.root.layoutParams =
            ViewUtils.layoutParams(
                LayoutSize.FILL,
                padding = (binding.root.resources
                    .getDimension(imageHeightRes)).toInt()
                        + ViewUtils.dpToPx(80f)
            )

        val tintColor = ColorStateList.valueOf(
            ViewUtils.primaryColor()
        )
        TintUtils.setDrawableTint(binding.showMore, tintColor)

        binding.recommendedRecyclerView.apply {
            // Keeps up to 20 off-screen item views cached instead of rebinding them.
            setItemViewCacheSize(20)
            val topPadding = ViewUtils.dpToPx(6f)
            val endPadding = topPadding
            // The first two spacing arguments are both 6 dp and the last two are zero.
            addItemDecoration(
                SpacingItemDecoration(
                    topPadding,
                    endPadding,
                    0,
                    0
                )
            )
            // Inside apply, adapter means the RecyclerView's property, so the qualified this is
            // needed to assign the holder's own adapter.
            adapter = this@HorizontalProductsViewHolder.adapter
            layoutManager =
                LinearLayoutManager(
                    context, LinearLayoutManager
                        .HORIZONTAL, false
                )
        }
    }
}
