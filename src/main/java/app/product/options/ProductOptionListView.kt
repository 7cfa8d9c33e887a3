/*
 * Builds a vertical block in code: a title above a horizontally scrolling list of option values
 * backed by a ColorOptionAdapter. The adapter's listener forwards each change to onItemClick as
 * (new value, previous value). onItemClick is read when a change fires, so the owner can set it
 * after construction. The companion's buildLabel returns the option's name, with a red " *"
 * appended when required is true.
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
import colors.ColorHelper
import com.elmerio.R
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import decorations.SpacingItemDecoration
import app.productoptions.ColorOptionAdapter
import utils.LayoutSize
import utils.applyFont
import utils.frameLayoutParams
import utils.linearLayoutParams
import utils.toPx

class ProductOptionListView(context: Context) : LinearLayoutCompat(context, null) {
    val titleView: ElmerioTextView
    val adapter: ColorOptionAdapter
    internal var onItemClick: ((ProductOption.OptionValue,ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            setTextColor(ColorHelper.getColor(context, R.color.slTextPrimary))
            textSize = 16f
        }

        // setHasStableIds is not allowed once observers are registered, so it comes here, before
        // the adapter is attached to the list below.
        adapter = ColorOptionAdapter().apply { setHasStableIds(true)
            // A change made before onItemClick is set is ignored.
            listener = { newValue, previousValue -> onItemClick?.invoke(newValue, previousValue) }
        }

        val list = RecyclerView(context, null).apply {
            // Item changes do not resize the list. Up to 20 scrolled-off item views are kept for
            // reuse without rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = this@ProductOptionListView.adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val params = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            val spacing = 8f.toPx()
            // The top margin of 8 after toPx sits between the title and the list.
            params.setMargins(0, 8f.toPx(), 0, 0)
            // The same 8 fills the second and third offsets, giving 0, 8, 8, 0. This list leaves
            // clipToPadding at its default.
            addItemDecoration(
                SpacingItemDecoration(0, spacing, spacing, 0)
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
                // With SPAN_INCLUSIVE_EXCLUSIVE, the red span grows over text inserted at its
                // start but not at its end.
                label.append(" *", ForegroundColorSpan(Color.RED), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return label
        }
    }

}
