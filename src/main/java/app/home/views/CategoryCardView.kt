/*
 * Builds a full-width card that stretches an image over its whole area and centres a white 22sp
 * title on top of it, with the card's height fixed from the screen width when it is constructed.
 */
package app.home.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.elmerio.views.widgets.ElmerioTextView
import utils.AppUtils
import utils.LayoutSize
import utils.ViewUtils

class CategoryCardView(context: Context) : FrameLayout(context) {
    val imageView = AppCompatImageView(context, null).also {
        it.scaleType = ImageView.ScaleType.FIT_XY
        addView(it)
    }

    val titleView = ElmerioTextView(context, null).also {
        it.textSize = 22f
        it.gravity = Gravity.CENTER
        it.setTextColor(Color.WHITE)
        it.layoutParams = ViewUtils.frameLayoutParams(LayoutSize.FILL, LayoutSize.FILL, gravity = Gravity.CENTER)
        addView(it)
    }

    init {
        val screenWidth = AppUtils.screenSize().width as Number
        // In RTL layouts the height is width / 1.5, otherwise width / 2; on a 1080 px wide screen
        // that gives 720 px or 540 px.
        val height = if (AppUtils.isRtl(context)) (screenWidth.toDouble() / 1.5).toInt() else screenWidth.toInt() / 2
        layoutParams = ViewUtils.frameLayoutParams(LayoutSize.FILL, heightPx = height)
    }
}
