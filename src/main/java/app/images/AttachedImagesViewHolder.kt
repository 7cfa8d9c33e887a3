/*
 * Holds one row of attached images. At construction it gives the container a rounded, stroked
 * background and wires a horizontal adapter with spacing into the images list.
 */
package app.images

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adapters.HorizontalAdapter
import databinding.ItemImagesBinding
import decorations.SpacingItemDecoration
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import com.elmerio.R

class AttachedImagesViewHolder(val binding: ItemImagesBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder, so every bind of this holder reuses the same adapter.
     */
    val imagesAdapter = HorizontalAdapter(1)

    init {
        val strokeColor = ContextCompat.getColor(binding.root.context, R.color.stroke_idle)
        val solidColor = ContextCompat.getColor(binding.root.context, R.color.app_white)
        val background: GradientDrawable = DrawableFactory.createShape(
            strokeColor = strokeColor,
            cornerRadius = ViewUtils.toPx(16f, DimensionUnit.DP),
            solidColor = solidColor,
        )

        binding.imagesContainer.background = background
        binding.rvImages.adapter = imagesAdapter
        // This runs only in init, so each list gets exactly one decoration with a 12dp gap on its
        // second side.
        binding.rvImages.addItemDecoration(
            SpacingItemDecoration(0, ViewUtils.dpToPx(12f), 0, 0),
        )
    }
}
