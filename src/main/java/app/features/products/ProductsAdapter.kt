/*
 * Shows a list of products followed by one trailing slot that becomes a display-all footer or a
 * blank view. Each product row shows its name, thumbnail and a price in one of three styles, using
 * the localized words and currency symbol the caller sets on the adapter. The view type is the
 * ordinal of ViewType, worked out from the position and the list size. Both creation and binding
 * map it back through ViewType.entries. Clicks on a row or on the footer are sent through
 * dispatcher objects that carry this adapter.
 */
package app.features.products

import bindings.ProductItemBinding

import utils.AppUtils
import utils.FontUtils
import utils.ImageLoader
import utils.LayoutSize
import utils.ViewUtils

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.enums.FontTypeface

import lambdas.LambdaDispatcher

import viewholders.SimpleViewHolder

import java.util.ArrayList
import java.util.HashMap

import inflation.ViewBindingInflater

import adapteractions.AdapterActionDispatcher

import listeners.FooterListener
import listeners.HeaderListener

import getmore.GetMoreView
import holders.ProductViewHolder
import itemclicks.ItemClickDispatcher
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * View types are these ordinals, so reordering the entries changes the integers the adapter
 * reports and reads back.
 */
enum class ViewType {
    ITEM,
    GET_MORE,
    EMPTY
}

class ProductsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerState: HeaderListener? = null
    var footerState: FooterListener? = null
    val items = ArrayList<Product>()
    var userCurrencySymbol = ""
    var languageWords = LanguageWords()

    /**
     * One slot past the products is always reserved for the footer, so an empty list still has one
     * item.
     */
    override fun getItemCount(): Int {
        return items.size+1
    }

    /**
     * With 3 products, positions 0 to 2 are ITEM and position 3 is EMPTY; with 7 or more products,
     * the last position is GET_MORE instead.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < items.size ->  ViewType.ITEM.ordinal
            items.size >= 7 ->  ViewType.GET_MORE.ordinal
            else -> ViewType.EMPTY.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ViewType.entries[getItemViewType(position)]) {
            ViewType.ITEM -> {
                // The holder is cast with as?, so a holder of another type is left unbound.
                val item = items[position]
                (holder as? ProductViewHolder)?.let { binder ->
                    binder.apply {
                        val product = item
                        binding.tvName.text = product.name ?: ""
                        ImageLoader.load(
                            binding.ivProduct,
                            product.thumbnail,
                        )

                        // A starting price takes precedence over a special price. Each branch sets
                        // visibility and color again because recycled holders keep the previous
                        // row's values.
                        val startingPrice = product.startingPrice
                        if (startingPrice != null) {
                            binding.tvPreviousPrice.visibility = View.GONE
                            binding.tvPrice.setTextColor(ViewUtils.primaryColor())
                            binding.tvPrice.text = "${
                                (languageWords.pages.products as HashMap<*, *>)["starting_price"]
                            } ${product.startingPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)}"
                        } else if (product.hasSpecialPrice == true) {
                            // For a special price, the sale price is shown as the price and the
                            // regular price in the previous-price view.
                            binding.tvPreviousPrice.visibility = View.VISIBLE
                            binding.tvPrice.setTextColor(
                                ViewUtils.getColor(binding.tvPrice, R.color.productItemPriceColor)
                            )
                            binding.tvPrice.text = product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
                            binding.tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)

                        } else {
                            binding.tvPreviousPrice.visibility = View.GONE
                            binding.tvPrice.setTextColor(ViewUtils.primaryColor())
                            binding.tvPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
                        }



                        // The row click carries the product itself, not its position.
                        AppUtils.setClickListener(
                            binding.root,
                            ItemClickDispatcher(29, this@ProductsAdapter, product),
                        )
                    }
                }
            }

            // The footer's get-more click is set on bind and dispatches with this adapter; the
            // view also gets its own click listener when it is created.
            ViewType.GET_MORE -> {

                (holder.itemView as? GetMoreView)?.setOnGetMoreClick(AdapterActionDispatcher(this, 23))
            }

            ViewType.EMPTY -> Unit
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.entries[viewType]) {
            // Inflates with no parent and without attaching, then casts the result to
            // ProductItemBinding.
            ViewType.ITEM -> ProductViewHolder(
                ViewBindingInflater.inflate(null, LayoutInflater.from(parent.context), false, R.layout.product_item)
                        as ProductItemBinding
            )

            // The footer is built in code: a bold 12sp label holding the localized display_all
            // word and a tinted arrow, centered side by side.
            ViewType.GET_MORE -> {
                val context = parent.context
                val getMoreView = GetMoreView(context, null)

                val label = TextView(context)
                label.id = View.generateViewId()
                label.setTextColor(ViewUtils.primaryColor())
                label.textSize = 12.0f
                label.text = (getMoreView.languageWords.blocks.home as HashMap<*, *>)["display_all"] as CharSequence?
                label.includeFontPadding = false
                FontUtils.applyTypeface(label, FontTypeface.BOLD)
                val wrap = LayoutSize.WRAP
                val labelParams = ViewUtils.createLinearLayoutParams(wrap, wrap)
                labelParams.gravity = Gravity.CENTER
                label.layoutParams = labelParams

                val arrow = ImageView(context)
                arrow.id = View.generateViewId()
                val tintColor = ViewUtils.primaryColor()
                // Tinted copy of the arrow icon
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_display_all_arrow)?.mutate()
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, tintColor)
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
                }
                if (drawable != null) {
                    arrow.setImageDrawable(drawable)
                }
                val arrowParams = ViewUtils.createLinearLayoutParams(wrap, wrap)
                arrowParams.gravity = Gravity.CENTER
                arrow.layoutParams = arrowParams

                // The footer spans the width, with 16dp side and bottom margins and an 8dp top
                // margin.
                val horizontalMargin = ViewUtils.dpToPx(16.0f)
                val topMargin = ViewUtils.dpToPx(8.0f)
                getMoreView.orientation = LinearLayout.HORIZONTAL
                val viewParams = ViewUtils.createLinearLayoutParams(LayoutSize.FILL, wrap)
                getMoreView.setGravity(Gravity.CENTER)
                viewParams.setMargins(horizontalMargin, topMargin, horizontalMargin, horizontalMargin)
                getMoreView.layoutParams = viewParams
                getMoreView.addView(label)
                getMoreView.addView(arrow)
                AppUtils.setClickListener(getMoreView, LambdaDispatcher(getMoreView, 28))
                SimpleViewHolder(getMoreView)
            }

            // The EMPTY slot is a blank view that keeps the trailing position without showing
            // anything.
            ViewType.EMPTY -> {
                val context = parent.context
                val view = View(context)
                SimpleViewHolder(view)
            }
        }
    }
}
