/*
 * Wraps the text_input_item layout and its EditText, so callers read and write the input without a
 * lookup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/text_input_item.xml. */
class TextInputItemBinding private constructor(
    private val rootView: View,
    val editText: EditText
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both parent and attach have defaults, so inflate(inflater) gives a parentless view whose
         * root layout_ attributes are dropped; pass the parent to keep them.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TextInputItemBinding {
            val view = inflater.inflate(R.layout.text_input_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = TextInputItemBinding(
            view,
            view.requireViewById(R.id.editText)
        )
    }
}
