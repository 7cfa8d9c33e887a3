/*
 * Wraps a category row layout whose one child of interest is a RecyclerView. inflate creates the
 * row and bind picks out the list once.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/category_row.xml. */
class CategoryRowBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CategoryRowBinding {
            val view = inflater.inflate(R.layout.category_row, parent, false)
            // The view is added to parent only after inflation, and only when attach is true and
            // parent is non-null.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = CategoryRowBinding(
            view, view.requireViewById(R.id.recyclerView)
        )
    }
}
