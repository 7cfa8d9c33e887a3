/*
 * Holds the views of one country option row, from its flag and radio button to its background and
 * out-of-stock marker, found once by bind after inflate creates the row. inflate's default
 * arguments let callers pass just the inflater.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/country_option_item.xml. */
class CountryOptionItemBinding private constructor(
    private val rootView: View,
    val ivOutOfStock: View,
    val ivFlag: ImageView,
    val viewBackground: View,
    val rbOption: RadioButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With the defaults, parent is null, so the inflater applies none of the row root's layout
         * attributes and the row is added nowhere. There is no JvmOverloads, so Java sees only the
         * three-argument form.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): CountryOptionItemBinding {
            val view = inflater.inflate(R.layout.country_option_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = CountryOptionItemBinding(
            view,
            view.requireViewById(R.id.ivOutOfStock),
            view.requireViewById(R.id.ivFlag),
            view.requireViewById(R.id.viewBackground),
            view.requireViewById(R.id.rbOption)
        )
    }
}
