/*
 * Builds a vertical block in code: a title above a horizontally scrolling list of option values
 * backed by an ImageOptionAdapter. onItemClick receives (new value, previous value), and the owner
 * sets it after construction. Unlike the other list views, the previous value is taken from the
 * adapter's selectedValue rather than from the adapter's callback. The companion's buildLabel
 * returns the option name with a red " *" appended for required options.
 */
package app.product.options

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import decorations.SpacingItemDecoration
import app.productoptions.ImageOptionAdapter
import utils.LayoutSize
import utils.applyFont
import utils.frameLayoutParams
import utils.color
import utils.linearLayoutParams
import utils.toPx

class PaddedProductOptionListView(context: Context) : LinearLayoutCompat(context, null) {
    val titleView: ElmerioTextView
    val adapter: ImageOptionAdapter
    internal var onItemClick: ((ProductOption.OptionValue,ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            setTextColor(color(R.color.slTextPrimary))
            textSize = 16f
        }

        // setHasStableIds must run before the adapter gets an observer, so it is called here,
        // before the adapter is attached to the list.
        adapter = ImageOptionAdapter().apply { setHasStableIds(true)
            // The adapter's own second argument is dropped. selectedValue belongs to the adapter,
            // which is the apply receiver, and it is read at the moment the callback runs.
            callback = { newValue, _ -> onItemClick?.invoke(newValue, selectedValue) }
        }

        val list = RecyclerView(context, null).apply {
            // The list's size does not follow its items. Up to 20 off-screen item views stay
            // cached while scrolling sideways.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = this@PaddedProductOptionListView.adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val params = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            // The 12 after toPx goes into the second decoration slot and the 8 into the third, for
            // example 0, 12, 8, 0.
            val startSpacing = 12f.toPx()
            // With clipping off, items can draw into the padding while scrolling.
            clipToPadding = false
            // The top margin of 8 after toPx spaces the list below the title.
            params.setMargins(0, 8f.toPx(), 0, 0)
            addItemDecoration(
                SpacingItemDecoration(0, startSpacing, 8f.toPx(), 0)
            )
            layoutParams = params
        }

        orientation = VERTICAL
        addView(titleView)
        addView(list)

        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    companion object {
        // Option name, followed by a red asterisk when the option is required
        fun ProductOption.buildLabel(): SpannableStringBuilder {
            val label = SpannableStringBuilder().append(name)
            if (required == true) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted right before the asterisk turns
                // red, while text after it stays uncolored.
                label.append(" *", ForegroundColorSpan(Color.RED), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return label
        }
    }

}
