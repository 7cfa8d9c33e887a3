/*
 * Exposes the prize details screen's TabLayout and RecyclerView; the binding wires nothing between
 * them, so tab selection and list content are left to the caller.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/loyalty_prize_details.xml. */
class LoyaltyPrizeDetailsBinding private constructor(
    private val rootView: View,
    val tabLayout: TabLayout,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyPrizeDetailsBinding {
            val view = inflater.inflate(R.layout.loyalty_prize_details, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Both lookups search the whole tree under the root, so the tabs and the list may sit at
         * any depth in the layout.
         */
        @JvmStatic
        fun bind(view: View) = LoyaltyPrizeDetailsBinding(
            view,
            view.requireViewById(R.id.tabLayout),
            view.requireViewById(R.id.recyclerView)
        )
    }
}
