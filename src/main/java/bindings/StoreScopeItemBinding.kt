/*
 * Wraps one store branch row: its name, read-only layout, selection radio button and availability
 * text, each looked up by id once.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/store_scope_item.xml. */
class StoreScopeItemBinding private constructor(
    private val rootView: View,
    val tvBranchName: TextView,
    val layoutReadOnly: View,
    val rbSelectBranch: RadioButton,
    val tvAvailability: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent and attach default to null and false. So inflate(inflater) alone gives a detached
         * row, and the root's layout params from the XML are not applied without a parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): StoreScopeItemBinding {
            val view = inflater.inflate(R.layout.store_scope_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each lookup throws IllegalArgumentException if its id is absent from the row.
         */
        @JvmStatic
        fun bind(view: View) = StoreScopeItemBinding(
            view,
            view.requireViewById(R.id.tvBranchName),
            view.requireViewById(R.id.layoutReadOnly),
            view.requireViewById(R.id.rbSelectBranch),
            view.requireViewById(R.id.tvAvailability)
        )
    }
}
