/*
 * Gives the order button's parent card, its order text view and a success view as fields; inflate
 * and bind both end with the same lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/order_button.xml. */
class OrderButtonBinding private constructor(
    private val rootView: View,
    val cvOrderParent: View,
    val tvOrderNow: TextView,
    val ivSuccess: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): OrderButtonBinding =
            bind(inflater.inflate(R.layout.order_button, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The explicit type arguments make each lookup's cast visible; they match the constructor
         * parameter types.
         */
        @JvmStatic
        fun bind(view: View) = OrderButtonBinding(
            view,
            view.requireViewById<View>(R.id.cvOrderParent),
            view.requireViewById<TextView>(R.id.tvOrderNow),
            view.requireViewById<View>(R.id.ivSuccess)
        )
    }
}
