package listeners

import android.view.View
import utils.LayoutSize
import utils.ViewUtils

/**
 * Sizes an image once it is laid out; [kind] 3 is the custom-categories banner, made 0.4375 of its
 * width tall (as ui.categories.BannerHolder does when the width is known at once).
 */
class ImageLayoutChangeListener(private val view: View, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val width = (right - left).toFloat()
        if (kind != 3 || width <= 0f) return
        view.removeOnLayoutChangeListener(this)
        view.layoutParams = ViewUtils.layoutParams(width = LayoutSize.FILL, heightPx = (width - 0.5625f * width).toInt())
    }
}
