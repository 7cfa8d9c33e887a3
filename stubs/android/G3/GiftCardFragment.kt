// Stand-ins for media3 player-control internals: the control view with its settings popup, its list holders, and its overflow animation.
package G3

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView

class GiftCardFragment(context: Context) : FrameLayout(context) {
    var player: Any? = null
    val options = Options(arrayOf("", ""))
    val sheet = PopupWindow(context)
    val anchorView: View = this
    var firstAction: RecyclerView.Adapter<*>? = null
    var secondAction: RecyclerView.Adapter<*>? = null
    var openedPopup: RecyclerView.Adapter<*>? = null

    /**
     * Only records the adapter and shows the popup below the anchor; the popup is given no content
     * or size here.
     */
    fun openPopup(adapter: RecyclerView.Adapter<*>?, anchor: View) {
        openedPopup = adapter
        sheet.showAsDropDown(anchor)
    }

    class Options(val values: Array<*>)

    companion object {
        /** The settings control's tap: opens the settings popup. */
        @JvmStatic fun handleClick(fragment: GiftCardFragment) = fragment.openPopup(fragment.firstAction, fragment.anchorView)
    }
}

class GiftCardHolder(val fragment: GiftCardFragment)

class GiftCardItemHolder(val fragment: GiftCardFragment, view: View) : RecyclerView.ViewHolder(view)

class CardAnimationController {
    val expandAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    val collapseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    fun reset() {
        expandAnimator.cancel()
        collapseAnimator.cancel()
    }
}
