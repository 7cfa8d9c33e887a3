/*
 * Wraps the prizes section's title, prize tabs and list, and adds a subTitle property whose setter
 * writes straight to the title view, so no pending state has to be flushed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/loyalty_prizes.xml. */
class LoyaltyPrizesBinding private constructor(
    private val rootView: View,
    val tvSectionTitle: TextView,
    val tbPrizes: TabLayout,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The data-binding variable shown by [tvSectionTitle]. */
    var subTitle: String? = null
        set(value) {
            // The field backs the getter, and the next line updates the view in the same call, so
            // the title shows the last value set; null leaves it empty.
            field = value
            tvSectionTitle.text = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyPrizesBinding {
            val view = inflater.inflate(R.layout.loyalty_prizes, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = LoyaltyPrizesBinding(
            view,
            view.requireViewById(R.id.tvSectionTitle),
            view.requireViewById(R.id.tbPrizes),
            view.requireViewById(R.id.recyclerView)
        )
    }
}
