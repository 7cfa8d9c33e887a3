/*
 * Builds a white, full-width row in code, with a text label at the start and an icon-font glyph at
 * the end, both vertically centred and at least 41dp tall. The label is laid out to end where the
 * glyph starts, so long text wraps before reaching it. setData replaces only the label text.
 */
package customviews

import utils.LayoutSize
import utils.ViewUtils
import icons.IconTextView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout

import com.elmerio.R
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView

import java.util.Locale

import utils.AppUtils

class StoreAboutItemView(context: Context) : RelativeLayout(context) {
    val textStart: ElmerioTextView
    init {
        textStart = ElmerioTextView(context, null).also { t ->
            t.id = generateViewId()
            t.setTextColor(ViewUtils.getColor(t, R.color.text_main))
            t.includeFontPadding = false
            t.textSize = 16f
            t.gravity = android.view.Gravity.CENTER
            t.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        val textEnd = IconTextView(context, null).also { t ->
            val isArabic = Locale.getDefault().language == "ar"
            t.text = if (isArabic) AppUtils.iconGlyph(60004) else AppUtils.iconGlyph(60014)
            t.textSize = 14f
            t.setTextColor(ViewUtils.getColor(t, R.color.row_border))
            // The icon font is loaded from assets again for each new row.
            t.typeface = Typeface.create(Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf"), Typeface.NORMAL)
            // The START_OF rule on the label refers to this id, so the id must be set before that
            // rule is added.
            t.id = generateViewId()
            t.gravity = android.view.Gravity.CENTER
        }
        addView(textStart)
        addView(textEnd)
        setBackgroundColor(Color.WHITE)
        val layoutParams = ViewUtils.relativeParams(LayoutSize.WRAP, LayoutSize.FILL)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.addRule(RelativeLayout.START_OF, textEnd.id)
        val margin = ViewUtils.dpToPx(15f)
        layoutParams.setMargins(margin, 0, margin, 0)
        textStart.layoutParams = layoutParams
        val layoutParams1 = ViewUtils.relativeParams(LayoutSize.WRAP, LayoutSize.FILL)
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams1.setMargins(ViewUtils.dpToPx(20f), 0, ViewUtils.dpToPx(16f), 0)
        textEnd.layoutParams = layoutParams1
        this.layoutParams = ViewUtils.relativeParams(LayoutSize.FILL, LayoutSize.WRAP)
        this.minimumHeight = ViewUtils.dpToPx(41f)
    }
    internal fun setData(item: StoreAbout) {
        textStart.text = item.name
    }
}
