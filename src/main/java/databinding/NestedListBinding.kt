/*
 * Wraps a nested list layout whose single field, textRv, is its RecyclerView, found by id when
 * bind runs.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/nested_list.xml. */
class NestedListBinding private constructor(
    private val rootView: View,
    val textRv: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The inflated view is attached when asked and then bound, so the layout root stays the
         * binding root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NestedListBinding =
            bind(inflater.inflate(R.layout.nested_list, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = NestedListBinding(
            view,
            view.requireViewById<RecyclerView>(R.id.textRv)
        )
    }
}
