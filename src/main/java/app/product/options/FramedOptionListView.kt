/*
 * Builds, in code, a vertical block: a title text above a horizontally scrolling list of option
 * values backed by a CountryOptionAdapter. The adapter's listener passes each change to
 * onItemClick as a pair of (new value, previous value). The owner sets onItemClick after
 * construction, and selections made before then are dropped. The companion's buildLabel gives
 * callers the option's name with a red " *" appended when the option is required.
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
import app.productoptions.CountryOptionAdapter
import utils.LayoutSize
import utils.applyFont
import utils.frameLayoutParams
import utils.linearLayoutParams
import utils.toPx

class FramedOptionListView(context: Context) : LinearLayoutCompat(context, null) {
    val titleView: ElmerioTextView
    val adapter: CountryOptionAdapter
    val optionsList: RecyclerView
    internal var onItemClick: ((ProductOption.OptionValue,ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            setTextColor(ColorHelper.getColor(context, R.color.slTextPrimary))
            textSize = 16f
        }

        // RecyclerView refuses setHasStableIds once the adapter has observers, so this has to run
        // here, before the adapter is attached to optionsList. Stable ids let item views survive
        // data changes.
        adapter = CountryOptionAdapter().apply { setHasStableIds(true)
            // The lambda reads onItemClick each time it fires, so assigning onItemClick after init
            // still takes effect.
            listener = { newValue, previousValue -> onItemClick?.invoke(newValue, previousValue) }
        }

        optionsList = RecyclerView(context, null).apply {
            // A fixed size tells RecyclerView that item changes never resize the list itself. Up
            // to 20 scrolled-off item views stay cached and can be shown again without rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            // With clipping off, items can draw into the list's padding while it scrolls.
            clipToPadding = false
            adapter = this@FramedOptionListView.adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val params = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            // The offsets are 0, 12, 8 and 0 after toPx, so only the second and third slots get a
            // gap.
            addItemDecoration(
                SpacingItemDecoration(0, 12f.toPx(), 8f.toPx(), 0)
            )
            layoutParams = params
        }

        orientation = VERTICAL
        addView(titleView)
        addView(optionsList)

        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    companion object {
        // Option name, followed by a red asterisk when the option is required
        fun ProductOption.buildLabel(): SpannableStringBuilder {
            val label = SpannableStringBuilder().append(name)
            if (required == true) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted just before the asterisk also turns
                // red, but text added after it does not.
                label.append(" *", ForegroundColorSpan(Color.RED), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return label
        }
    }

}
