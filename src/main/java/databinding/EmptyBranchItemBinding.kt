/*
 * Holds the empty-branch placeholder's root and its single message text view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/empty_branch_item.xml. */
class EmptyBranchItemBinding private constructor(
    private val rootView: View,
    val tvEmpty: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): EmptyBranchItemBinding {
            val view = inflater.inflate(R.layout.empty_branch_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws if tvEmpty is absent.
         */
        @JvmStatic
        fun bind(view: View) = EmptyBranchItemBinding(
            view,
            view.requireViewById(R.id.tvEmpty)
        )
    }
}
