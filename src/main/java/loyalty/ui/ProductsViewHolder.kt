/*
 * Sets up a horizontal product carousel row at construction: the row fills the width, and the
 * inner RecyclerView gets a fixed height chosen from the configured product cell image size plus a
 * HorizontalAdapter with stable IDs. The action text and its drawable are tinted with the primary
 * color, and the listener fields are left for the code that binds this holder.
 */
package loyalty.ui

import utils.LayoutSize
import utils.ViewUtils
import utils.AppConfig

import android.content.res.ColorStateList

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import compat.TextViewTint

import databinding.LoyaltyProductsBinding
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle

import app.home.adapters.HorizontalAdapter
import decorations.SpacingItemDecoration

import callbacks.ItemListener
import callbacks.TabClickListener
import callbacks.SelectionListener

/**
 * ViewHolder for integrating components into the carousel list.
 *
 * @property binding The binding associated with the carousel list.
 */
class ProductsViewHolder(
    val binding: LoyaltyProductsBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    var sectionListener: ItemListener? = null

    var tabListener: TabClickListener? = null

    var leftListener: SelectionListener? = null

    var rightListener: SelectionListener? = null

    // Adapter bound to the RecyclerView
    val productsAdapter = HorizontalAdapter()

    init {

        val view = binding.root as ConstraintLayout
        // Enable stable IDs for the adapter
        productsAdapter.setHasStableIds(true)
        view.layoutParams =
            ViewUtils.createLayoutParams(
                width = LayoutSize.FILL, height = LayoutSize.WRAP
            )

        // Large images select the _190sdp dimension and any other size selects _130sdp; the
        // resolved pixel value is truncated to Int when it is assigned.
        val cellsHeight = if (AppConfig.productCellStyle.imageSize ==
            ComponentsStyle.ProductCellImageSize.Large
        ) R.dimen._190sdp else R.dimen._130sdp

        binding.recyclerView.apply {
            layoutParams.height = resources.getDimension(
                cellsHeight
            ).toInt()
            // Attached only after setHasStableIds, because RecyclerView refuses to change stable
            // IDs once an adapter has registered observers.
            adapter = productsAdapter
            // The height fixed above is what makes setHasFixedSize hold; up to 20 off-screen item
            // views are kept in the cache.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            addItemDecoration(SpacingItemDecoration(leftSpace = ViewUtils.dpToPx(12f)))
        }

        binding.tvAction.apply {
            val color = ViewUtils.primaryColor()
            setTextColor(color)
            TextViewTint.setDrawableTint(
                this, ColorStateList.valueOf(ViewUtils.primaryColor())
            )
        }
    }
}
