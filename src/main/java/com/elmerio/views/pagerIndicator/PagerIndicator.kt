/*
 * Draws one circle per page of an attached horizontal list and colours the circle of the page in
 * view. attach moves the scroll listener to the new list and resets to the first page; the
 * listener then derives the page from the scroll offset and redraws only when it changes.
 * onMeasure and onDraw share one row width, so the dots stay centred.
 */
package com.elmerio.views.pagerIndicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.ViewUtils

/**
 * A row of dots under a paging list: one per page, the current page's dot in the primary colour.
 * It follows the list given to [attach] as it scrolls.
 */
class PagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * At density 2 a dot is 12px across with 12px between dots.
     */
    private val radius = 3 * density
    private val gap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var recyclerView: RecyclerView? = null
    private var rightToLeft = false

    var count = 0
        private set
    var current = 0
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A list not yet laid out has width 0; returning here avoids dividing by it.
            val width = recyclerView.width.takeIf { it > 0 } ?: return
            // Nearest page: an offset of 1500px over a 1000px width rounds 1.5 up to page 2.
            val page = Math.round(recyclerView.computeHorizontalScrollOffset().toFloat() / width)
            if (page != current) {
                current = page
                invalidate()
            }
        }
    }

    /** Shows [count] dots for [recyclerView]'s pages; with [rightToLeft] the first page is the rightmost dot. */
    fun attach(recyclerView: RecyclerView?, count: Int, rightToLeft: Boolean) {
        // Unhooking the old list stops its scrolling from moving the dots.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.count = count
        this.rightToLeft = rightToLeft
        current = 0
        recyclerView?.addOnScrollListener(scrollListener)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap)) / 2 + radius
        for (i in 0 until count) {
            // With rightToLeft, page 0 takes the last slot: with 4 dots, page 0 is drawn at slot
            // 3.
            val slot = if (rightToLeft) count - 1 - i else i
            paint.color = if (i == current) ViewUtils.primaryColor() else Color.LTGRAY
            canvas.drawCircle(start + slot * (2 * radius + gap), height / 2f, radius, paint)
        }
    }
}
