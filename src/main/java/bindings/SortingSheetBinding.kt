/*
 * Wraps the sorting sheet's title, close control and radio group of options. inflate makes the
 * view and bind looks each one up by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/sorting_sheet.xml. */
class SortingSheetBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val closeView: View,
    val optionsGroup: RadioGroup
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SortingSheetBinding {
            val view = inflater.inflate(R.layout.sorting_sheet, parent, false)
            // The view is added to parent by hand, since the inflate above never attaches. With a
            // null parent, the view stays detached.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing view makes this fail with IllegalArgumentException rather than return null.
         */
        @JvmStatic
        fun bind(view: View) = SortingSheetBinding(
            view,
            view.requireViewById<TextView>(R.id.titleView),
            view.requireViewById<View>(R.id.closeView),
            view.requireViewById<RadioGroup>(R.id.optionsGroup)
        )
    }
}
