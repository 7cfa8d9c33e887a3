/*
 * Shows one banner image whose visibility, height and frame style all come from the settings
 * passed to setData. The view starts full width and wrap-height. setData then shows or hides it,
 * sizes the image from the screen width, and picks either a flush edge-to-edge look or an inset,
 * rounded, outlined one.
 */
package app.home.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import utils.AppUtils
import utils.DimensionUnit
import utils.ImageLoader
import utils.LayoutSize
import utils.ViewUtils
import com.elmerio.R

class FixedBannerView(context: Context) : FrameLayout(context) {
    val imageView = ShapeableImageView(context).also {
        it.scaleType = ImageView.ScaleType.FIT_XY
        addView(it)
    }

    init {
        layoutParams = ViewUtils.frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Null settings or a missing image hide the view, but the sizing and design below are still
     * applied.
     */
    internal fun setData(settings: HomePageModel.Settings?) = settings.let {
        // Image
        it?.image?.let { image ->
            visibility = View.VISIBLE
            ImageLoader.loadImage(imageView, image)
        } ?: run { visibility = View.GONE }
        // Size
        val divider = when (settings?.design?.imageDimension) {
            // Null settings, a null design or any other dimension fall to 2.66. On a 1080 px
            // screen the heights are 724 px for Min, 514 px for Medium and 406 px otherwise.
            HomePageModel.ImageDimensionDesign.Min -> 1.49
            HomePageModel.ImageDimensionDesign.Medium -> 2.1
            else -> 2.66
        }
        imageView.layoutParams = ViewUtils.frameLayoutParams(
            LayoutSize.FILL,
            heightPx = (AppUtils.screenWidth() / divider).toInt()
        )
        // Design
        val cornerSize = ViewUtils.dimension(12f, DimensionUnit.DP)
        when (settings?.design?.bannerDesign) {
            HomePageModel.FixedBannerDesign.Large -> {
                setPadding(0, 0, 0, 0)
                imageView.strokeWidth = ViewUtils.dimension(0f, DimensionUnit.DP)
            }
            else -> {
                // Every design other than Large, including a null one, gets 12 dp side padding, 8
                // dp corners and a 1 dp outline.
                cornerSize.toInt().also { setPadding(it, 0, it, 0) }
                val radius = ViewUtils.dimension(8f, DimensionUnit.DP)
                ImageLoader.setCorners(imageView, radius, radius, radius, radius)
                // stroke colour resource
                imageView.setStrokeColorResource(R.color.stroke_idle)
                imageView.strokeWidth = ViewUtils.dimension(1f, DimensionUnit.DP)
            }
        }
    }

}
