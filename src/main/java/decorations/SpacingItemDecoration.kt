package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space around each item: [top], [bottom], [start] and [end] in pixels; [horizontalSpacing]
 * adds to both start and end, [leftSpace] to start, [all] to every side. Start and end follow the
 * list's layout direction.
 */
class SpacingItemDecoration(
    top: Int = 0,
    bottom: Int = 0,
    start: Int = 0,
    end: Int = 0,
    horizontalSpacing: Int = 0,
    leftSpace: Int = 0,
    all: Int = 0
) : RecyclerView.ItemDecoration() {

    private val top = top + all
    private val bottom = bottom + all
    private val start = start + horizontalSpacing + leftSpace + all
    private val end = end + horizontalSpacing + all

    /** [spacing] pixels on every side. */
    constructor(spacing: Float) : this(all = spacing.toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        outRect.set(if (rtl) end else start, top, if (rtl) start else end, bottom)
    }
}
