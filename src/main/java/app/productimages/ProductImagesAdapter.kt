/*
 * Shows product media as thumbnail rows, each loading its image from a url, with rounded corners
 * and a stroke that marks the row at selectedPosition. onBindViewHolder pushes the url into the
 * data binding and flushes it, styles the stroke, and shows a play or 3D overlay by media type.
 * Row clicks go to an OptionClickListener built from this adapter, the holder and the bound
 * position.
 */
package app.productimages

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails
import databinding.ProductImageItemBinding
import databinding.ProductImageItemBindingImpl
import options.OptionClickListener
import utils.DimensionUnit
import utils.ImageLoader
import utils.ViewUtils
import viewbinding.ViewBindingInflater
import com.elmerio.R

class ProductImagesAdapter(
    val selectedStrokeColor: Int
) : RecyclerView.Adapter<ProductImageViewHolder>() {

    val images: ArrayList<ProductDetails.Image?> = arrayListOf()
    var clickListener: ImageClickListener? = null
    /**
     * Defaults to 0, so the first row is drawn as selected. Setting it redraws nothing; rows show
     * the new value only when they are rebound.
     */
    var selectedPosition: Int = 0

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The inflater must return the ProductImageItemBindingImpl class, because onBindViewHolder
        // casts to it and would throw otherwise.
        val binding = ViewBindingInflater.inflate(parent, inflater, false, R.layout.product_image_item) as ProductImageItemBinding
        return ProductImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val img = images[position]
        val isSelected = (selectedPosition == position)

        // Store the url on the binding, mark it dirty and request a rebind
        val bindingImpl = holder.binding as ProductImageItemBindingImpl
        bindingImpl.url = img?.url
        // The read-modify-write of dirtyFlags runs under the binding's own monitor, so it cannot
        // interleave with other code that locks the same object.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.C()
        bindingImpl.requestRebind()

        val imageView = holder.binding.ivImage
        ImageLoader.setCornerRadii(
            imageView,
            ViewUtils.toPx(8.0f, DimensionUnit.DP),
            ViewUtils.toPx(8.0f, DimensionUnit.DP),
            ViewUtils.toPx(8.0f, DimensionUnit.DP),
            ViewUtils.toPx(8.0f, DimensionUnit.DP)
        )
        // The selected row gets a 2dp stroke in selectedStrokeColor, and every other row gets 1dp
        // in the idle color.
        imageView.strokeWidth =
            if (isSelected) ViewUtils.toPx(2.0f, DimensionUnit.DP) else ViewUtils.toPx(1.0f, DimensionUnit.DP)
        imageView.strokeColor = ColorStateList.valueOf(
            if (isSelected) selectedStrokeColor else ViewUtils.getColor(imageView, R.color.stroke_idle)
        )

        // A null image or null type falls to else, which leaves btnPlayOverlay as the recycled
        // view last had it.
        when (img?.type) {
            ProductDetails.ImageType.Image -> {
                holder.binding.btnPlayOverlay.visibility = View.GONE
                holder.binding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Video -> {
                holder.binding.btnPlayOverlay.visibility = View.VISIBLE
                holder.binding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Image3D -> {
                holder.binding.btnPlayOverlay.visibility = View.GONE
                holder.binding.iv3d.visibility = View.VISIBLE
            }
            else -> {}
        }
        // The 3D badge is only shown on API 28 and above
        holder.binding.iv3d.visibility =
            if (img?.type != ProductDetails.ImageType.Image3D || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) View.GONE else View.VISIBLE
        // Applies the pending url change now rather than on the next frame, so the row is not
        // drawn with stale content.
        holder.binding.executePendingBindings()

        // The position is captured at bind time, so a row that moves without being rebound still
        // reports its old index.
        holder.itemView.setOnClickListener(OptionClickListener(this, holder, position, 1))
    }
}
