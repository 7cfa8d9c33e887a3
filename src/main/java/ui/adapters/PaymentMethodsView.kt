/*
 * Shows payment-method strings as centered rows that wrap. A RecyclerView with a
 * FlexboxLayoutManager sits inside this FrameLayout and is fed by a HorizontalAdapter, and setData
 * replaces that adapter's list.
 */
package ui.adapters

import adapters.HorizontalAdapter
import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import decorations.SpacingItemDecoration
import utils.LayoutSize
import utils.ViewUtils
import utils.toDp

class PaymentMethodsView(context: Context) : FrameLayout(context) {

    private val adapter = HorizontalAdapter(5)

    init {
        // RecyclerView rejects a stable-id change once an observer is registered, so this must run
        // before the adapter is attached further down.
        adapter.setHasStableIds(true)
        val frame =
            RecyclerView(context)
        frame.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            // Items wrap onto new rows when a row is full and are centered along and across each
            // row.
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
        }
        frame.addItemDecoration(SpacingItemDecoration(spacing = 5.0f.toDp()))
        frame.adapter = adapter
        frame.also { addView(it) }
        layoutParams = ViewUtils.viewParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }

    internal fun setData(paymentMethods: ArrayList<String>) {
        adapter.items.apply {
            clear()
            addAll(paymentMethods)
        }
        // A full refresh is used because the whole list is replaced; passing an empty list clears
        // the view.
        adapter.notifyDataSetChanged()
    }

}
