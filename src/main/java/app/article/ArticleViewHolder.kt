/*
 * Styles an article card once, when its view holder is created. The card container gets a rounded
 * white background with a 1dp stroke, and the article image gets the same 8dp radius on two of its
 * four corners, so binding code only fills in content.
 */
package app.article

import bindings.ArticleBinding
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.ViewUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

class ArticleViewHolder(val binding: ArticleBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val cornerRadius = ViewUtils.convertDimension(8.0f, DimensionUnit.DP)
        val context = binding.root.context
        val backgroundColor = ContextCompat.getColor(context, R.color.app_white)
        val strokeColor = ContextCompat.getColor(context, R.color.article_stroke)
        binding.cardContainer.background = DrawableFactory.createRoundedDrawable(
            strokeThickness = ViewUtils.dpToPx(1.0f),
            strokeColor = strokeColor,
            cornerRadius = cornerRadius,
            backgroundColor = backgroundColor
        )

        // The zero arguments leave two corners of the image square; the other two use the card's
        // radius so the image follows the card's rounded edge.
        ImageLoader.setCornerRadii(binding.ivArticleImage, 0.0f, cornerRadius, 0.0f, cornerRadius)
    }
}
