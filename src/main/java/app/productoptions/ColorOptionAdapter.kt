/*
 * Shows the color swatches for a product option in a RecyclerView, one cell for each value in
 * items. Each bind fills the swatch from the value's display color. It then picks the ring style,
 * text color and badge visibility from two flags, isOutOfStock and isSelected, so rebinding a cell
 * after either flag changes is what updates its look. Clicks are handed to an OptionClickListener
 * built from this adapter, the item and its position. selectedValue is also filled in lazily while
 * cells are bound.
 */
package app.productoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import databinding.OptionValueItemBinding
import handlers.OptionClickListener
import app.product.options.OptionValueSelectionListener
import ui.options.ColorOptionViewHolder
import utils.DimensionUnit
import utils.themeColor
import utils.gradientBackground
import utils.parseColor
import utils.setCircleBackground
import utils.toPx
import utils.toUnit
import com.elmerio.R

class ColorOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<ProductOption.OptionValue>()
    /**
     * Starts as an empty OptionValue with a null id. That null id is what lets onBindViewHolder
     * adopt the first pre-selected item it binds.
     */
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()
    var listener: OptionValueSelectionListener? =null
    /**
     * When false, out-of-stock cells get no click listener, so they cannot be chosen. The default
     * here is true, unlike ImageOptionAdapter, where it is false.
     */
    var allowOutOfStockSelection: Boolean = true





    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item id is the hashCode of the value's id, widened to Long. A null id maps to 0, so
     * every value without an id shares the item id 0.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: 0L


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ColorOptionViewHolder
        val item = items[position]

        // Only the first selected item bound while selectedValue still has a null id is kept.
        // Binding follows scrolling, so a selected item that is never bound is never recorded
        // here.
        if (item.isSelected == true && selectedValue.id == null) {
            // Remember the pre-selected value if none has been recorded yet
            selectedValue = item
        }

        val binding = itemHolder.binding


        binding.tvName.text = item.name ?: ""
        // The swatch fill is whatever color parseColor returns for displayValue, drawn with a 16dp
        // corner radius.
        binding.viewColor.background = gradientBackground(
            radius = 16f.toUnit(DimensionUnit.DP),
            color = parseColor(item.displayValue)
        )

        // There are four ring styles. Out-of-stock values get setCircleBackground with width 38f
        // converted by toPx, in the theme color when selected and the idle stroke color otherwise.
        // In-stock values get a transparent fill with a 50dp radius and a 1.5f toPx border, using
        // the same two colors.
        if (item.isOutOfStock == true) {
            if (item.isSelected == true) {
                binding.ivSelectedColor.setCircleBackground(
                    width = 38f.toPx(),
                    color = themeColor(),
                    radii = null
                )
            } else {
                binding.ivSelectedColor.setCircleBackground(
                    width = 38f.toPx(),
                    color = ContextCompat.getColor(binding.root.context, R.color.stroke_idle),
                    radii = null
                )
            }
        } else {
            if (item.isSelected == true) {
                binding.ivSelectedColor.background = gradientBackground(
                    strokeWidth = 1.5f.toPx(),
                    borderColor = themeColor(),
                    radius = 50f.toUnit(DimensionUnit.DP),
                    color = ContextCompat.getColor(binding.root.context, android.R.color.transparent)
                )
            } else {
                binding.ivSelectedColor.background = gradientBackground(
                    strokeWidth = 1.5f.toPx(),
                    borderColor = ContextCompat.getColor(binding.root.context, R.color.stroke_idle),
                    radius = 50f.toUnit(DimensionUnit.DP),
                    color = ContextCompat.getColor(binding.root.context, android.R.color.transparent)
                )
            }
        }

        // Only an out-of-stock value that is not selected gets dimmed text. A selected
        // out-of-stock value keeps the dark color.
        val textColor = if (item.isOutOfStock == true && item.isSelected != true) {
            ContextCompat.getColor(binding.root.context, R.color.text_dimmed)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.text_dark)
        }
        binding.tvName.setTextColor(textColor)

        binding.ivOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        binding.ivSelectedOverlay.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE


        // The listener is cleared explicitly because a recycled view holder may still carry the
        // click listener from an earlier in-stock item.
        if (item.isOutOfStock == true && !allowOutOfStockSelection) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener(OptionClickListener(this, item, position, 2))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The item layout is inflated without a parent, so its root gets no layout params from the
        // RecyclerView at this point.
        return ColorOptionViewHolder(
            OptionValueItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }
}
