package layoutlisteners

import android.view.View
import autosize.AutoSizeHelper

/** Refits the helper's text when the view's width changes ([kind] 2: the auto-size layout listener). */
class LayoutChangeCallback(private val helper: AutoSizeHelper, kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (right - left != oldRight - oldLeft) helper.refitText()
    }
}
