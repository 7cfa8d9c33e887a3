/*
 * Builds a vertical block that holds an option's title above a horizontally scrolling list of its
 * values. The constructor creates both children and the list's adapter once. After that, setData
 * is the only way content changes: it refills the same adapter each time it is called. An empty
 * value list hides the whole view. A null value list leaves the current visibility and content as
 * they were.
 */
package app.product.options

import utils.LayoutSize
import utils.applyFont
import utils.dpToPx
import utils.frameLayoutParams
import utils.linearLayoutParams
import decorations.SpacingItemDecoration

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.productoptions.TextOptionAdapter

import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.R

class ProductOptionView(context: Context) : LinearLayoutCompat(context) {

    private val titleView: TextView
    private val adapter: TextOptionAdapter

    init {
        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            setTextColor(ContextCompat.getColor(context, R.color.text_main))
            textSize = 16f
        }

        // Stable ids are set here, before the adapter is handed to the RecyclerView. RecyclerView
        // refuses to change this setting once the adapter has registered observers.
        adapter = TextOptionAdapter().apply { setHasStableIds(true) }
        val recyclerView = RecyclerView(context).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            clipToPadding = false
            setAdapter(this@ProductOptionView.adapter)
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            // The two non-zero spacings go through dpToPx, so the 12 and 8 scale with screen
            // density rather than being raw pixels.
            addItemDecoration(
                SpacingItemDecoration(
                    0,
                    12f.dpToPx(),
                    8f.dpToPx(),
                    0
                )
            )
            layoutParams = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }
        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    fun setData(
        item: ProductOption,
        isSelectable: Boolean,
        userCurrencySymbol: String
    ) {
        // A null list skips this whole block, so a view reused from an earlier option keeps that
        // option's title, items and visibility.
        item.values?.let {
            if (it.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                titleView.text = buildTitle(item)

                // A fresh handler is built on each call and bound to this view and the current
                // item, so clicks refer to the latest option.
                val optionItemClickHandler = OptionItemClickHandler(this, item)
                adapter.apply {
                    listener = optionItemClickHandler
                    selectable = isSelectable
                    currencySymbol = userCurrencySymbol
                    // Clearing and then adding replaces the previous option's values rather than
                    // appending to them. notifyDataSetChanged then rebinds every row.
                    items.clear()
                    items.addAll(it)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Takes two option values and stays null until an owner assigns it.
     */
    internal var onItemClick: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    companion object {
        // Option name, followed by a red " *" when the option is required
        private fun buildTitle(option: ProductOption): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            sb.append(option.name)
            if (option.required == true) {
                val span = ForegroundColorSpan(Color.RED)
                // The start index is captured after the name, so only " *" is coloured red. For a
                // name "Size", the span runs from 4 to 6.
                val start = sb.length
                sb.append(" *")
                sb.setSpan(span, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return sb
        }
    }
}
