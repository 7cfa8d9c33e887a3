/*
 * Wraps an option value row: its name, a color swatch view, and markers for the selected color,
 * out of stock and the selection overlay, all typed as plain views except the name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/option_value_item.xml. */
class OptionValueItemBinding private constructor(
    private val rootView: View,
    val tvName: TextView,
    val viewColor: View,
    val ivSelectedColor: View,
    val ivOutOfStock: View,
    val ivSelectedOverlay: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): OptionValueItemBinding {
            val view = inflater.inflate(R.layout.option_value_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The four marker views are typed only as View, so the layout may use any view class for
         * them; only tvName must be a TextView.
         */
        @JvmStatic
        fun bind(view: View) = OptionValueItemBinding(
            view,
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.viewColor),
            view.requireViewById(R.id.ivSelectedColor),
            view.requireViewById(R.id.ivOutOfStock),
            view.requireViewById(R.id.ivSelectedOverlay)
        )
    }
}
