package utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * View, dimension and colour helpers. Sizes in dp convert with the device display; colours
 * named "primary", "theme", "accent" and the like are the store's theme colour from the settings.
 */
object ViewUtils {

    // Dimensions

    /** [value] dp in whole pixels. */
    @JvmStatic
    fun dpToPx(value: Float): Int = value.toPx()

    fun dp(value: Float): Int = dpToPx(value)

    fun toPixel(value: Float): Int = dpToPx(value)

    fun toPx(value: Float): Int = dpToPx(value)

    /** [value] in [unit], in pixels. */
    @JvmStatic
    fun toPx(value: Float, unit: DimensionUnit): Float = px(value, unit)

    fun toPixels(value: Float, unit: DimensionUnit): Float = toPx(value, unit)

    fun convertDimension(value: Float, unit: DimensionUnit): Float = toPx(value, unit)

    fun dimension(value: Float, unit: DimensionUnit): Float = toPx(value, unit)

    fun toDimension(value: Float, unit: DimensionUnit): Float = toPx(value, unit)

    fun applyDimension(value: Float, unit: DimensionUnit): Float = toPx(value, unit)

    /** [size] px of the device display rescaled to the density that [view] is shown at. */
    fun toPx(view: View, size: Int): Int =
        (size * view.resources.displayMetrics.density / Resources.getSystem().displayMetrics.density).roundToInt()

    /** [value] dp in pixels for the display that [view] is shown at. */
    fun scaledDp(view: View, value: Float): Float = value * view.resources.displayMetrics.density

    fun toRoundedInt(value: Float): Int = value.roundToInt()

    // Colours

    /** The colour resource [id] resolved against [view]'s context. */
    @JvmStatic
    fun getColor(view: View, id: Int): Int = ContextCompat.getColor(view.context, id)

    /** The store's theme colour. */
    @JvmStatic
    fun primaryColor(): Int = AppConfig.primaryColor

    /** The store's main colour (buttons). */
    fun getMainColor(): Int = AppConfig.mainColor

    fun parseColor(hex: String?): Int = utils.parseColor(hex)

    fun drawable(view: View, id: Int): Drawable? = ContextCompat.getDrawable(view.context, id)

    // Layout params: a NONE side takes the pixel size given beside it

    fun createLayoutParams(
        width: LayoutSize = LayoutSize.NONE,
        height: LayoutSize = LayoutSize.NONE,
        widthI: Int = 0,
        heightI: Int = 0
    ): ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width.resolve(widthI), height.resolve(heightI))

    /** The same with the pixel sizes named width and height and the modes widthSize and heightSize. */
    fun createLayoutParams(
        width: Int = 0,
        height: Int = 0,
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE
    ): ViewGroup.MarginLayoutParams = createLayoutParams(widthSize, heightSize, width, height)

    fun createLayoutParams(width: LayoutSize, height: Int): ViewGroup.MarginLayoutParams =
        createLayoutParams(width, LayoutSize.NONE, 0, height)

    fun marginLayoutParams(width: LayoutSize, height: LayoutSize): ViewGroup.MarginLayoutParams =
        createLayoutParams(width, height)

    /** A FrameLayout's params, so that they fit a FrameLayout parent as well as a list (which converts them). */
    fun layoutParams(
        width: LayoutSize = LayoutSize.NONE,
        height: LayoutSize = LayoutSize.NONE,
        heightPx: Int = 0
    ): ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(createLayoutParams(width, height, 0, heightPx))

    /** [padding] is the height in pixels. */
    fun layoutParams(width: LayoutSize, padding: Int): ViewGroup.MarginLayoutParams =
        layoutParams(width, LayoutSize.NONE, padding)

    fun viewParams(width: LayoutSize, height: LayoutSize): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(width.resolve(0), height.resolve(0))

    fun recyclerParams(width: LayoutSize, height: LayoutSize, widthPx: Int = 0, heightPx: Int = 0): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(width.resolve(widthPx), height.resolve(heightPx))

    fun relativeParams(width: LayoutSize, height: LayoutSize): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width.resolve(0), height.resolve(0))

    fun constraintParams(
        width: LayoutSize = LayoutSize.NONE,
        height: LayoutSize = LayoutSize.NONE,
        customWidth: Int = 0,
        customHeight: Int = 0
    ): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(width.resolve(customWidth), height.resolve(customHeight))

    fun linearLayoutParams(width: LayoutSize, height: LayoutSize): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(width.resolve(0), height.resolve(0))

    fun linearLayoutParams(width: LayoutSize, height: Int): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(width.resolve(0), height)

    /** [size] is the pixel size of a NONE side, [weight] the LinearLayout weight. */
    fun linearParams(width: LayoutSize, height: LayoutSize, size: Int = 0, weight: Float = 0f): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(width.resolve(size), height.resolve(size), weight)

    fun createLinearLayoutParams(
        width: LayoutSize,
        height: LayoutSize,
        widthPx: Int = 0,
        heightPx: Int = 0,
        gravity: Int = -1
    ): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(width.resolve(widthPx), height.resolve(heightPx)).also { it.gravity = gravity }

    fun frameLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
        gravity: Int = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
    ): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(widthSize.resolve(width), heightSize.resolve(height), gravity)

    fun frameLayoutParams(width: LayoutSize, heightPx: Int): FrameLayout.LayoutParams =
        frameLayoutParams(width, LayoutSize.NONE, 0, heightPx)

    // Views

    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
        utils.cornerRadii(topLeft, topRight, bottomRight, bottomLeft)

    fun partialCornerRadii(topLeft: Float, bottomRight: Float, others: Float): FloatArray =
        utils.partialCornerRadii(topLeft, bottomRight, others)

    /** A [height] px tall background in [color] with the given corner [radii]. */
    fun setRoundedBackground(view: View, height: Int, color: Int, radii: FloatArray) {
        view.background = GradientDrawable().apply {
            cornerRadii = radii
            setColor(color)
            setSize(-1, height)
        }
    }

    fun connect(layout: ConstraintLayout, viewId: Int, targetId: Int, side: Int, targetSide: Int, margin: Int) =
        connectViewsInConstraintLayout(layout, viewId, targetId, side, targetSide, margin)

    /** Places view [viewId], at its own size, at [percent] across its parent, [width] px in from either side. */
    fun setWPercent(layout: ConstraintLayout, viewId: Int, percent: Float, width: Int) {
        ConstraintSet().apply {
            clone(layout)
            connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, width)
            connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, width)
            setHorizontalBias(viewId, percent)
            applyTo(layout)
        }
    }

    fun transitionToState(layout: MotionLayout, stateId: Int) = layout.transitionToState(stateId)

    @JvmStatic
    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        view.layoutParams = params
    }

    fun setPaddings(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun setMargins(view: View, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        utils.setMargins(view, start, top, end, bottom)

    fun findActivity(context: Context): Activity? = context.getActivity()

    /** Shows [html] in [webView], laid out right to left when [rtl] is true. */
    fun loadHtml(webView: WebView, html: String, rtl: Boolean?) {
        val dir = if (rtl == true) "rtl" else "ltr"
        webView.loadDataWithBaseURL(null, "<html dir=\"$dir\"><body>$html</body></html>", "text/html", "utf-8", null)
    }
}
