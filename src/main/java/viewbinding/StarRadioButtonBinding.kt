/*
 * Binds the star_radio_button merge layout, finding its radio button and rating bar by id under
 * the view they were merged into.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/** View binding over res/layout/star_radio_button.xml, a `<merge>` layout: its root is the parent. */
class StarRadioButtonBinding private constructor(
    private val rootView: View,
    val radioButton: AppCompatRadioButton,
    val ratingBar: SimpleRatingBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): StarRadioButtonBinding {
            // A merge layout must inflate into a parent, so its children land directly in parent,
            // and parent itself becomes the binding's root.
            inflater.inflate(R.layout.star_radio_button, parent)
            return bind(parent)
        }

        /**
         * requireViewById throws when either id is missing under view.
         */
        @JvmStatic
        fun bind(view: View) = StarRadioButtonBinding(
            view,
            view.requireViewById<AppCompatRadioButton>(R.id.radioButton),
            view.requireViewById<SimpleRatingBar>(R.id.ratingBar)
        )
    }
}
