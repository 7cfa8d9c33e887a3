/*
 * Wraps the time_option layout: its TimeInputView, its section title and timeContainer. bind finds
 * them by ID after inflate has inflated the layout and, when asked, attached it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.product.options.TimeInputView
import com.elmerio.R

/** View binding over res/layout/time_option.xml. */
class TimeOptionBinding private constructor(
    private val rootView: View,
    val timeView: TimeInputView,
    val tvSectionTitle: TextView,
    val timeContainer: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TimeOptionBinding {
            val view = inflater.inflate(R.layout.time_option, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = TimeOptionBinding(
            view,
            view.requireViewById(R.id.timeView),
            view.requireViewById(R.id.tvSectionTitle),
            view.requireViewById(R.id.timeContainer)
        )
    }
}
