package actions

import android.view.View

/** A click handler chosen by [kind]: 13 passes a tap on ElmerioButtonView's button to the view's own listener. */
class ViewActionListener(private val target: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            13 -> target.performClick()
        }
    }
}
