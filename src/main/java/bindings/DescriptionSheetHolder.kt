/*
 * Wraps the description sheet holder layout and exposes only its installments view, which bind
 * looks up once after inflate has created the view.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/description_sheet_holder.xml. */
class DescriptionSheetHolder private constructor(
    private val rootView: View,
    val installments: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * addView runs in also before bind, so a missing installments id throws after the view is
         * already attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DescriptionSheetHolder =
            bind(inflater.inflate(R.layout.description_sheet_holder, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = DescriptionSheetHolder(
            view,
            view.requireViewById<View>(R.id.installments)
        )
    }
}
