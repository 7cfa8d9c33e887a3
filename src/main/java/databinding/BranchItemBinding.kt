/*
 * Finds a branch row's name, time, open-state and icon text views and its details and options
 * controls once, by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/branch_item.xml. */
class BranchItemBinding private constructor(
    private val rootView: View,
    val btnDetails: TextView,
    val btnOptions: View,
    val tvName: TextView,
    val tvTime: TextView,
    val tvIsOpen: TextView,
    val icon: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): BranchItemBinding {
            val view = inflater.inflate(R.layout.branch_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments follow the constructor's order; a missing id throws here.
         */
        @JvmStatic
        fun bind(view: View) = BranchItemBinding(
            view,
            view.requireViewById(R.id.btnDetails),
            view.requireViewById(R.id.btnOptions),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.tvTime),
            view.requireViewById(R.id.tvIsOpen),
            view.requireViewById(R.id.icon)
        )
    }
}
