/*
 * Finds a date option's date input, section title and input container once, by id, and keeps them
 * with the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.product.options.DateInputView
import com.elmerio.R

/** View binding over res/layout/date_item.xml. */
class DateItemBinding private constructor(
    private val rootView: View,
    val dateView: DateInputView,
    val tvSectionTitle: TextView,
    val inputContainer: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): DateItemBinding {
            val view = inflater.inflate(R.layout.date_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A layout lacking any of the three ids throws here.
         */
        @JvmStatic
        fun bind(view: View) = DateItemBinding(
            view,
            view.requireViewById(R.id.dateView),
            view.requireViewById(R.id.tvSectionTitle),
            view.requireViewById(R.id.inputContainer)
        )
    }
}
