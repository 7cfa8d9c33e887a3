/*
 * Wraps the gift section layout. It holds checkBox as a plain View and selectCheckBox as a
 * CheckBox, and bind finds both once.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/gift_section.xml. */
class GiftSectionBinding private constructor(
    private val rootView: View,
    val checkBox: View,
    val selectCheckBox: CheckBox
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftSectionBinding =
            bind(inflater.inflate(R.layout.gift_section, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * This bind also serves GiftingSystemSheetBinding, which passes it the included
         * giftSection view.
         */
        @JvmStatic
        fun bind(view: View) = GiftSectionBinding(
            view,
            view.requireViewById<View>(R.id.checkBox),
            view.requireViewById<CheckBox>(R.id.selectCheckBox)
        )
    }
}
