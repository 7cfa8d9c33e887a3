/*
 * Shows image thumbnails for a product option in a RecyclerView, one cell for each value in items.
 * Each bind loads the value's image, then sets the text color, stroke width and color, dimming and
 * dotted background from isOutOfStock and isSelected. The play and 3D badges come from the value's
 * image type. isInteractive is read only when view holders are created, and selectedValue is
 * filled in lazily during binding. Clicks are handed to an OptionClickListener holding this
 * adapter, the item and its position.
 */
package app.productoptions

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import databinding.ImageOptionItemBinding
import handlers.OptionClickListener
import ui.options.OptionHolder
import utils.DimensionUnit
import utils.cornerRadii
import utils.themeColor
import utils.loadImage
import utils.setCircleBackground
import utils.toPx
import utils.toUnit
import com.elmerio.R

class ImageOptionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<ProductOption.OptionValue>()
    /**
     * Passed to each OptionHolder when it is created. Changing it later does not affect holders
     * that already exist.
     */
    var isInteractive = false
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()
    /**
     * Defaults to false, so out-of-stock cells are not clickable unless a caller turns this on.
     */
    var allowOutOfStockSelection = false
    var callback: ((ProductOption.OptionValue, Boolean) -> Unit)? = null


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id comes from the hashCode of the value's id. A null id gives 0, so all values without
     * an id share the item id 0.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: 0L


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemHolder = holder as OptionHolder
        val item = items[position]

        val binding = itemHolder.binding
        binding.tvName.text = item.name ?: ""

        // A selected value uses the theme color whatever its stock state. An unselected value is
        // dimmed when out of stock and dark otherwise.
        binding.tvName.setTextColor(if (item.isOutOfStock == true) {
            if(item.isSelected == true)
                themeColor()
            else ContextCompat.getColor(binding.root.context, R.color.text_dimmed)
        } else {
            if(item.isSelected == true)
                themeColor()
            else ContextCompat.getColor(binding.root.context, R.color.text_dark)
        })
        binding.ivOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        // Holders with hideLabel never show the selection overlay, even when the item is selected.
        binding.ivSelectedOverlay.visibility =
            if (item.isSelected == true && !itemHolder.hideLabel) View.VISIBLE else View.GONE


        binding.ivImage.loadImage(
            url = item.imageURL
        )

        // The border is 2dp when the item is selected and the label is shown, and 1dp in every
        // other case. This width stays for out-of-stock items. For in-stock items, the else branch
        // below sets it again with a rule that ignores hideLabel.
        if (item.isSelected == true) {
            if (itemHolder.hideLabel) {
                binding.ivImage.strokeWidth = 1f.toUnit(DimensionUnit.DP) // Border width
            } else {
                binding.ivImage.strokeWidth = 2f.toUnit(DimensionUnit.DP) // Border width
            }
        } else {
            binding.ivImage.strokeWidth = 1f.toUnit(DimensionUnit.DP) // Border width
        }



        // Out-of-stock images are drawn at half opacity over a visible dotted background. Its ring
        // has an 8dp radius on all four corners and uses the theme color when selected, the idle
        // stroke color otherwise.
        if (item.isOutOfStock == true) {
            binding.ivImage.alpha = 0.5f
            binding.ivDottedBg.visibility = View.VISIBLE
            val radius = 8f.toUnit(DimensionUnit.DP)
            if (item.isSelected == true) {
                binding.ivDottedBg.setCircleBackground(
                    width = 38f.toPx(), color = themeColor(),
                    radii = cornerRadii(
                        topLeft = radius, topRight = radius,
                        bottomRight = radius,
                        bottomLeft = radius
                    )
                )
            } else {
                binding.ivDottedBg.setCircleBackground(
                    width = 38f.toPx(), color = ContextCompat.getColor(binding.root.context, R.color.stroke_idle),
                    radii = cornerRadii(
                        topLeft = radius, topRight = radius,
                        bottomRight = radius,
                        bottomLeft = radius
                    )
                )
            }

        } else {
            // Resets alpha and hides the dotted background, which a recycled holder may still show
            // from an out-of-stock item. The stroke color is set only in this in-stock branch.
            binding.ivDottedBg.visibility = View.GONE
            binding.ivImage.alpha = 1.0f
            binding.ivImage.strokeWidth =
                if (item.isSelected == true) 2f.toUnit(DimensionUnit.DP) else 1f.toUnit(DimensionUnit.DP)
            if (item.isSelected == true) {
                binding.ivImage.strokeColor = ColorStateList.valueOf(themeColor())
            } else binding.ivImage.setStrokeColorResource(R.color.stroke_idle)

        }

        // Types not listed hide the play overlay. The 3D badge set in this block is always
        // recomputed just below.
        when(item.type) {
            ProductDetails.ImageType.ImagePhoto -> {
                binding.btnPlayOverlay.visibility = View.GONE
                binding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Image360 -> {
                binding.btnPlayOverlay.visibility = View.VISIBLE
                binding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Image3D -> {
                binding.btnPlayOverlay.visibility = View.GONE
                binding.iv3d.visibility = View.VISIBLE
            }
            else -> {
                binding.btnPlayOverlay.visibility = View.GONE
            }
        }

        // The badge shows only for Image3D values on API level P or newer. This assignment decides
        // iv3d's final visibility for every type.
        binding.iv3d.visibility =
            if (item.type == ProductDetails.ImageType.Image3D && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) View.VISIBLE else View.GONE

        // Follows the same lazy rule as ColorOptionAdapter: only a selected value bound while
        // selectedValue still has a null id is recorded.
        if (item.isSelected == true && selectedValue.id == null) {
            // Remember the pre-selected value if none has been recorded yet
            selectedValue = item
        }

        // Cleared explicitly because a recycled holder may still carry the listener from a
        // previous item.
        if (item.isOutOfStock == true && !allowOutOfStockSelection) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener(OptionClickListener(this, item, position, 3))
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // isInteractive is read here, once for each holder that is created.
        return OptionHolder(
            ImageOptionItemBinding.inflate(
                LayoutInflater.from(parent.context)
            ),
            isInteractive
        )
    }
}
