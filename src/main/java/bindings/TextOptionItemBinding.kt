/*
 * Wraps one text option row, its out-of-stock marker and its radio button, which bind looks up by
 * id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/text_option_item.xml. */
class TextOptionItemBinding private constructor(
    private val rootView: View,
    val ivOutOfStock: View,
    val rbOption: RadioButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The defaults make inflate(inflater) return a detached row. Passing parent without attach
         * still lets the inflater apply the root's layout params for that parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TextOptionItemBinding {
            val view = inflater.inflate(R.layout.text_option_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = TextOptionItemBinding(
            view,
            view.requireViewById(R.id.ivOutOfStock),
            view.requireViewById(R.id.rbOption)
        )
    }
}
