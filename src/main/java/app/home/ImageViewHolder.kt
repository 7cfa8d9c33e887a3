/*
 * Sizes and styles an image tile once, at construction, from two design settings: how many tiles
 * share the screen width and whether they are horizontal. One tile fills the width and is square,
 * or half as tall when horizontal. Other counts take a fraction of the width and are square or 1.5
 * times as tall. The title shrinks as the count grows. The image and a white bordered container
 * share an 8dp radius.
 */
package app.home

import databinding.ImageBinding

import colors.ColorHelper

import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.Gravity
import utils.LayoutSize
import utils.ViewUtils
import utils.applyLines
import utils.roundCorners

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign

class ImageViewHolder(
    val binding: ImageBinding,
    design: ImageDimensionDesign?,
    countSquareImagesDesign: CountSquareImagesDesign?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val parentView = binding.root
        // A null count goes to the else branch, where it is sized as a quarter of the width.
        if (countSquareImagesDesign == CountSquareImagesDesign.One){
            val width = AppUtils.getScreenSize().width
            var height = width
            if (design == ImageDimensionDesign.Horizontal){
                // Integer division, so an odd width drops its remainder, for example 1081 becomes
                // 540.
                height /= 2
            }

            parentView.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, heightI = height)
        }else{
            val width = AppUtils.getScreenSize().width
            val tileWidth = when (countSquareImagesDesign) {
                CountSquareImagesDesign.Two -> width/ 2
                CountSquareImagesDesign.Three -> width / 3
                else -> width / 4
            }
            // Example: a width of 1080 with Three gives a tile width of 360; a non-horizontal
            // design then gives a height of 540.0, truncated to 540.
            val tileHeight = if (design == ImageDimensionDesign.Horizontal) tileWidth.toDouble() else tileWidth.times(1.5)
            parentView.layoutParams = ViewUtils.createLayoutParams(widthI = tileWidth, heightI = tileHeight.toInt())
        }


        // The default of 12 is kept for One, Two and null; only Three and Four shrink it.
        var titleSize = 12f
        //Config snippet
        when (countSquareImagesDesign) {
            CountSquareImagesDesign.Three -> {
                titleSize = 10f
            }
            CountSquareImagesDesign.Four -> {
                titleSize = 9f
            }
            else -> {
            }
        }
        binding.tvTitle.textSize = titleSize


        val radius = ViewUtils.toPx(8f, DimensionUnit.DP)
        binding.rounderImage.roundCorners(
            radius,
            radius,
            radius,
            radius
        )
        binding.tvTitle.applyLines(-1, 2, Gravity.END)

        //Place in container with border
        val borderWidth = ViewUtils.dpToPx(1f)
        val tagDrawable: Drawable = DrawableFactory.create(
            borderWidth = borderWidth,
            borderColor = ColorHelper.getColor(parentView.context, R.color.c_EAEAEA),
            cornerRadius = radius,
            backgroundColor = Color.WHITE
        )
        binding.cardContainer.background = tagDrawable
    }
}
