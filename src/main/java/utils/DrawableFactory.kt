package utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Builds the app's shape backgrounds (rounded rectangles with an optional stroke), its text
 * typefaces, and the cells and dividers of the small tables in the sheets.
 *
 * Sizes are pixels. They are taken as any number, since callers pass the Int or Float results of
 * the dimension helpers; stroke widths are rounded down to whole pixels.
 */
object DrawableFactory {

    /** The app's text font, read from assets/fonts/<name>-<weight>.ttf. */
    const val DEFAULT_FONT = "PingARLT"

    private val typefaces = HashMap<String, Typeface>()

    /** The fill, stroke and corner radius of one rounded rectangle. */
    @JvmStatic
    fun shape(fillColor: Int, strokeWidth: Number, strokeColor: Int, cornerRadius: Number): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            if (strokeWidth.toInt() > 0) setStroke(strokeWidth.toInt(), strokeColor)
            this.cornerRadius = cornerRadius.toFloat()
        }

    /**
     * The typeface of the font [fontName] (the app's font when null) in the weight [typeface].
     * Each font file is read once.
     */
    @JvmStatic
    @JvmOverloads
    fun getTypeface(
        context: Context,
        fontName: String? = null,
        typeface: FontTypeface = FontTypeface.NORMAL
    ): Typeface {
        val weight = when (typeface) {
            FontTypeface.NORMAL -> "Regular"
            FontTypeface.MEDIUM -> "Medium"
            FontTypeface.BOLD -> "Bold"
        }
        val path = "fonts/${fontName ?: DEFAULT_FONT}-$weight.ttf"
        return typefaces.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }
    }

    @JvmStatic
    @JvmOverloads
    fun createTypeface(
        context: Context,
        fontName: String? = null,
        typefaceStyle: FontTypeface = FontTypeface.NORMAL
    ): Typeface = getTypeface(context, fontName, typefaceStyle)

    fun create(
        stroke: Number = 0,
        shapeColor: Int = 0,
        stokeColor: Int = 0,
        shapeCorner: Number = 0f
    ): GradientDrawable = shape(shapeColor, stroke, stokeColor, shapeCorner)

    fun create(
        borderWidth: Number = 0,
        borderColor: Int = 0,
        cornerRadius: Number = 0f,
        backgroundColor: Int = 0
    ): GradientDrawable = shape(backgroundColor, borderWidth, borderColor, cornerRadius)

    fun create(
        color: Int = 0,
        borderSize: Number = 0,
        borderColor: Int = 0,
        cornerRadius: Number = 0f
    ): GradientDrawable = shape(color, borderSize, borderColor, cornerRadius)

    /** [backgroundCircleRadius], when given, is the corner radius instead of [cornerRadius]. */
    fun createDrawable(
        strokeWidth: Number = 0,
        strokeColor: Int = 0,
        cornerRadius: Number = 0f,
        backgroundColor: Int = 0,
        backgroundCircleRadius: Number? = null
    ): GradientDrawable =
        shape(backgroundColor, strokeWidth, strokeColor, backgroundCircleRadius ?: cornerRadius)

    @JvmStatic
    @JvmOverloads
    fun createRoundedDrawable(
        strokeWidth: Number = 0,
        strokeColor: Int = 0,
        cornerRadius: Number = 0f,
        fillColor: Int = 0
    ): GradientDrawable = shape(fillColor, strokeWidth, strokeColor, cornerRadius)

    @JvmStatic
    fun createRoundedDrawable(
        strokeThickness: Int,
        strokeColor: Int,
        cornerRadius: Float,
        backgroundColor: Int
    ): GradientDrawable = shape(backgroundColor, strokeThickness, strokeColor, cornerRadius)

    fun createRoundedBackground(
        strokeWidth: Number = 0,
        strokeColor: Int = 0,
        cornerRadius: Number = 0f,
        fillColor: Int = 0
    ): GradientDrawable = shape(fillColor, strokeWidth, strokeColor, cornerRadius)

    fun createShape(
        solidColor: Int = 0,
        cornerRadius: Number = 0f,
        strokeWidth: Number = 0,
        strokeColor: Int = 0
    ): GradientDrawable = shape(solidColor, strokeWidth, strokeColor, cornerRadius)

    /** A transparent rounded rectangle outlined 1 dp wide in [colorStroke]. */
    fun createShape(radius: Number, colorStroke: Int): GradientDrawable =
        shape(Color.TRANSPARENT, dp(1f), colorStroke, radius)

    fun createShapeDrawable(
        strokeWidth: Number = 0,
        strokeColor: Int = 0,
        cornerRadius: Number = 0f,
        solidColor: Int = 0
    ): GradientDrawable = shape(solidColor, strokeWidth, strokeColor, cornerRadius)

    fun createRounded(cornerRadius: Number, color: Int): GradientDrawable =
        shape(color, 0, 0, cornerRadius)

    fun roundRect(fillColor: Int, cornerRadius: Number): GradientDrawable =
        shape(fillColor, 0, 0, cornerRadius)

    fun roundedDrawable(corners: Number, tintColor: Int): GradientDrawable =
        shape(tintColor, 0, 0, corners)

    fun drawable(cornerRadius: Number, backgroundColor: Int): GradientDrawable =
        shape(backgroundColor, 0, 0, cornerRadius)

    /**
     * Frames [view], a table row about to be added to [rootTableLayout], as one cell of a rounded
     * outlined table of [itemCount] rows: the first row gets the top corners rounded, the last
     * the bottom ones, a single row all four. [colorStrokeInt] and [colorFillInt] are colour
     * resources.
     */
    fun styleTableRow(
        view: View,
        itemCount: Int,
        context: Context,
        rootTableLayout: TableLayout?,
        colorStrokeInt: Int,
        colorFillInt: Int
    ) {
        val index = rootTableLayout?.childCount ?: 0
        val radius = dp(8f).toFloat()
        val top = if (index == 0) radius else 0f
        val bottom = if (index == itemCount - 1) radius else 0f
        view.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, colorFillInt))
            setStroke(dp(1f), ContextCompat.getColor(context, colorStrokeInt))
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
    }

    fun applyRowStyle(
        view: View,
        itemCount: Int,
        context: Context,
        rootTableLayout: TableLayout?,
        colorFillInt: Int,
        colorStrokeInt: Int
    ) = styleTableRow(view, itemCount, context, rootTableLayout, colorStrokeInt, colorFillInt)

    /** A 1 dp wide line between two cells of a table row. */
    fun createColumnDivider(context: Context): View = View(context).apply {
        layoutParams = TableRow.LayoutParams(dp(1f), ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(DIVIDER_COLOR)
    }

    fun createDivider(context: Context): View = createColumnDivider(context)

    /** A 1 dp high line under a table row. */
    fun createRowDivider(context: Context): View = View(context).apply {
        layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1f))
        setBackgroundColor(DIVIDER_COLOR)
    }

    fun createSpacer(context: Context): View = createRowDivider(context)

    private const val DIVIDER_COLOR = 0xFFE5E5E5.toInt()

    private fun dp(value: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics
    ).toInt()
}
