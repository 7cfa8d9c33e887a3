/*
 * Styles an article card once, when the holder is created. It adds a top-to-bottom gradient
 * overlay, gives the tag a white rounded background, and rounds the image with the same 8dp
 * radius. It also aligns the author name to the end and fixes the root width to a share of the
 * screen width while the height wraps its content.
 */
package app.home

import databinding.ArticleBinding

import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.Gravity
import utils.LayoutSize
import utils.ViewUtils
import utils.roundCorners

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

class ArticleViewHolder(val binding: ArticleBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val radius = ViewUtils.toPx(8f, DimensionUnit.DP)

        //Decorate overlay with gradient background, rounded at the bottom
        val background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, 1073741824, -1090519040,  Color.BLACK)
        )
        background.cornerRadii = ViewUtils.cornerRadii(0f, 0f, radius, radius)
        binding.viewGradient.background = background

        //Decorate tag
        val tagDrawable: Drawable = DrawableFactory.create(cornerRadius = radius, backgroundColor = Color.WHITE)
        binding.tv1.background = tagDrawable

        //Corner image
        binding.ivArticleImage.roundCorners(radius, radius, radius, radius)

        //Config author name
        binding.tvAuthorName.setDirection(Gravity.END)

        //Config item dimensions
        val width = AppUtils.getScreenSize().width
        // Subtracting 30% leaves 70% of the screen width, rounded to an int. For example, 1080
        // becomes 1080 - 324 = 756.
        val paddedWidth = ViewUtils.toRoundedInt(width - (width * 0.3).toFloat())
        val lp = ViewUtils.createLayoutParams(height = LayoutSize.WRAP, widthI = paddedWidth)
        binding.root.layoutParams = lp
    }
}
