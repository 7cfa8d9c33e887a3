package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Layout params sized by [width] and [height]; a NONE side takes [widthPx] or [heightPx]
 * (0 by default, which a ConstraintLayout reads as "match constraints").
 */
fun createLayoutParams(
    width: LayoutSize = LayoutSize.NONE,
    height: LayoutSize = LayoutSize.NONE,
    widthPx: Int = 0,
    heightPx: Int = 0,
    startMargin: Int = 0,
    endMargin: Int = 0
): ViewGroup.MarginLayoutParams =
    ViewGroup.MarginLayoutParams(width.resolve(widthPx), height.resolve(heightPx)).apply {
        marginStart = startMargin
        marginEnd = endMargin
    }

fun linearLayoutParams(width: LayoutSize, height: LayoutSize): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(width.resolve(0), height.resolve(0))

fun frameLayoutParams(width: LayoutSize, height: LayoutSize): FrameLayout.LayoutParams =
    FrameLayout.LayoutParams(width.resolve(0), height.resolve(0))

/** Sets the given margins of [view] and keeps the others; the view must have margin params. */
fun setMargins(view: View, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    view.layoutParams = params
}

/** Ties [side] of view [viewId] to [targetSide] of [targetId] inside [layout] (ConstraintSet sides). */
fun connectViewsInConstraintLayout(layout: ConstraintLayout, viewId: Int, targetId: Int, side: Int, targetSide: Int, margin: Int) {
    ConstraintSet().apply {
        clone(layout)
        connect(viewId, side, targetId, targetSide, margin)
        applyTo(layout)
    }
}

fun ConstraintLayout.addConstraint(viewId: Int, targetId: Int, side: Int, targetSide: Int, margin: Int) =
    connectViewsInConstraintLayout(this, viewId, targetId, side, targetSide, margin)

/** The activity behind this context, unwrapping context wrappers; null when there is none. */
fun Context.getActivity(): Activity? {
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
