package utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.Html
import android.view.View
import androidx.core.graphics.ColorUtils
import android.app.Application
import com.elmerio.di.AppGraph
import datastore.UserDataStore
import kotlin.math.ceil

/** The screen's size in pixels; [first] is the width, as in a (width, height) pair. */
data class ScreenSize(val width: Int, val height: Int) {
    val first: Int get() = width
}

/** App-wide helpers: reading direction, screen size, click guards, colours and icon-font glyphs. */
object AppUtils {

    /** Clicks closer together than this on one view are dropped as double taps. */
    private const val SAFE_CLICK_INTERVAL_MS = 600L

    /** The running app, found without a context (ActivityThread holds it for the process). */
    private val app: Application
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application

    /** True when a user is signed in, that is, when the user store holds an access token. */
    @JvmStatic
    fun isLogin(): Boolean = AppGraph.of(app).get(UserDataStore::class.java).accessToken != null

    /** True when the store's settings list the single-product feature. */
    @JvmStatic
    fun isSingleProductStore(): Boolean =
        AppGraph.of(app).get(SettingsManager::class.java).getFeatures().contains(SINGLE_PRODUCT_FEATURE)

    private const val SINGLE_PRODUCT_FEATURE = "single_product"

    /** True when the current language reads right to left. */
    @JvmStatic
    fun isRtl(): Boolean = utils.isRtlLanguage()

    /** True when [context]'s configuration lays views out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** True on screens at least 600 dp wide at their narrowest. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun screenSize(): ScreenSize {
        val metrics = Resources.getSystem().displayMetrics
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getScreenSize(): ScreenSize = screenSize()

    @JvmStatic
    fun screenWidth(): Int = screenSize().width

    /** [color] with its alpha set to [alpha] (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int =
        ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    /** [color] mixed with white by [fraction] (0 keeps the colour, 1 gives white). */
    @JvmStatic
    fun lightenColor(fraction: Float, color: Int): Int = utils.lightenColor(fraction, color)

    /** The text of the icon-font glyph at [codePoint]. */
    @JvmStatic
    fun iconGlyph(codePoint: Int): String = String(Character.toChars(codePoint))

    @JvmStatic
    fun iconToText(codePoint: Int): CharSequence = iconGlyph(codePoint)

    @JvmStatic
    fun getIconText(codePoint: Int): String = iconGlyph(codePoint)

    /**
     * The icon-font glyph [codePoint] drawn in [color] on a transparent square of [size] pixels,
     * for use as a compound drawable.
     */
    @JvmStatic
    fun createIconDrawable(context: Context, codePoint: Int, color: Int, size: Number): Drawable {
        val side = ceil(size.toFloat()).toInt().coerceAtLeast(1)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(context.assets, "fonts/remixicon.ttf")
            textSize = side.toFloat()
            this.color = color
            textAlign = Paint.Align.CENTER
        }
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val baseline = side / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(iconGlyph(codePoint), side / 2f, baseline, paint)
        return BitmapDrawable(context.resources, bitmap).apply { setBounds(0, 0, side, side) }
    }

    @JvmStatic
    fun iconDrawable(context: Context, codePoint: Int, color: Int, size: Number): Drawable =
        createIconDrawable(context, codePoint, color, size)

    /** A badge title, which the store may send as HTML, as styled text. */
    @JvmStatic
    fun toBadgeText(title: String?): CharSequence =
        Html.fromHtml(title.orEmpty(), Html.FROM_HTML_MODE_COMPACT)

    /** Runs [listener] for a click on [view], dropping a second click within a short interval. */
    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener) {
        // The first click always passes, whatever the clock reads.
        var lastClick = -SAFE_CLICK_INTERVAL_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
                lastClick = now
                listener.onClick(it)
            }
        }
    }

    @JvmStatic
    fun setOnSafeClickListener(view: View, listener: View.OnClickListener) = setSafeClickListener(view, listener)

    @JvmStatic
    fun setOnSafeClick(view: View, listener: View.OnClickListener) = setSafeClickListener(view, listener)

    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener) = setSafeClickListener(view, listener)

    @JvmStatic
    fun singleClick(view: View, listener: View.OnClickListener) = setSafeClickListener(view, listener)

    /** A plain click listener. */
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** Runs [block] with [view]. */
    @JvmStatic
    fun runWithView(view: View, block: (View) -> Unit) = block(view)

    /** Opens [url] in the app that handles it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
