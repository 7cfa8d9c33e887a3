/*
 * Finds a home section's title, action text and list once, by id, and holds them with the root for
 * callers.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/home_section.xml. */
class HomeSectionBinding private constructor(
    private val rootView: View,
    val tvSectionTitle: TextView,
    val tvSectionAction: TextView,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HomeSectionBinding {
            // Detached inflation returns the section root itself; attach adds it to parent after,
            // and is skipped for a null parent.
            val view = inflater.inflate(R.layout.home_section, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Any missing id makes requireViewById throw.
         */
        @JvmStatic
        fun bind(view: View) = HomeSectionBinding(
            view, view.requireViewById(R.id.tvSectionTitle), view.requireViewById(R.id.tvSectionAction), view.requireViewById(R.id.recyclerView)
        )
    }
}
