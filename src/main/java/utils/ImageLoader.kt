package utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/** Loads remote images into image views through Glide and rounds image corners. */
object ImageLoader {

    /** Shows the image at [url] in [imageView]; a null url clears it. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?) = loadImage(imageView, url)

    /** Shows the SVG at [url]; Glide decodes it when an SVG decoder is registered. */
    @JvmStatic
    fun loadSvg(imageView: ImageView, url: String?) = loadImage(imageView, url)

    /**
     * Rounds the corners of [imageView], in pixels. A [ShapeableImageView] gets each corner its own
     * radius; any other view is clipped to its largest one.
     */
    @JvmStatic
    fun setCornerRadii(imageView: ImageView, tl: Number, tr: Number, bl: Number, br: Number) {
        if (imageView is ShapeableImageView) {
            imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(tl.toFloat())
                .setTopRightCornerSize(tr.toFloat())
                .setBottomLeftCornerSize(bl.toFloat())
                .setBottomRightCornerSize(br.toFloat())
                .build()
        } else {
            val radius = maxOf(tl.toFloat(), tr.toFloat(), bl.toFloat(), br.toFloat())
            imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            imageView.clipToOutline = true
        }
    }

    @JvmStatic
    fun setCorners(imageView: ImageView, leftTop: Number, rightTop: Number, rightBottom: Number, leftBottom: Number) =
        setCornerRadii(imageView, leftTop, rightTop, leftBottom, rightBottom)

    @JvmStatic
    fun setCornerRadius(imageView: ImageView, topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) =
        setCorners(imageView, topLeft, topRight, bottomRight, bottomLeft)

    @JvmStatic
    fun roundCorners(imageView: ImageView, topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) =
        setCorners(imageView, topLeft, topRight, bottomRight, bottomLeft)
}

/** Shows the image at [url] in this view. */
fun ImageView.load(url: String?) = ImageLoader.loadImage(this, url)

/** Rounds the corners (in pixels) of this view; the image itself is loaded by the caller. */
fun ImageView.loadImageCurved(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) =
    ImageLoader.setCorners(this, topLeft, topRight, bottomRight, bottomLeft)
