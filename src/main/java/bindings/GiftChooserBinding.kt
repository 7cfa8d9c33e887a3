/*
 * Wraps the gift chooser layout and keeps its LinearLayout container, which bind finds once after
 * inflate creates the view.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/gift_chooser.xml. */
class GiftChooserBinding private constructor(
    private val rootView: View,
    val container: LinearLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attach is true, also adds the view to parent before bind runs.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftChooserBinding =
            bind(inflater.inflate(R.layout.gift_chooser, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * A missing container id makes requireViewById throw before any binding exists.
         */
        @JvmStatic
        fun bind(view: View) = GiftChooserBinding(
            view,
            view.requireViewById<LinearLayout>(R.id.container)
        )
    }
}
