/*
 * Holds a private copy of the carousel images and two display flags, which updateData replaces
 * together before redrawing every page. Pages fill their parent. Each bind reapplies the scale
 * type and corner radius from the flags, so a recycled page never keeps settings from an earlier
 * image. Taps go to adapterListener with the page's current position.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import utils.ImageLoader
import utils.ViewUtils
import viewholders.SimpleViewHolder

/** The pages of a product cell's image carousel, one full-size image each; a tap is reported by position. */
class ProductImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface Listener {
        fun onItemClick(position: Int)
    }

    var adapterListener: Listener? = null
    private val images = ArrayList<ProductDetails.Image>()
    private var cropToFill = true
    private var rounded = false

    /** Shows [images]; [cropToFill] crops each to fill its page, [rounded] gives the pages 8dp corners. */
    fun updateData(images: List<ProductDetails.Image>, cropToFill: Boolean, rounded: Boolean) {
        this.images.clear()
        this.images.addAll(images)
        this.cropToFill = cropToFill
        this.rounded = rounded
        // The whole list and both flags may have changed, so every page is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(ShapeableImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView = holder.itemView as ShapeableImageView
        imageView.scaleType = if (cropToFill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        // toBuilder keeps the view's other shape settings and rewrites only the corners; 0f gives
        // square corners.
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, if (rounded) ViewUtils.dpToPx(8f).toFloat() else 0f).build()
        ImageLoader.load(imageView, images[position].url)
        // With a null listener, taps are ignored.
        imageView.setOnClickListener { adapterListener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
