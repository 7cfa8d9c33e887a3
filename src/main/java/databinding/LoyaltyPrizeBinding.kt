/*
 * Holds a prize card's image, name, points and action views; inflate creates the card, optionally
 * adds it to a parent, and hands it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/loyalty_prize.xml. */
class LoyaltyPrizeBinding private constructor(
    private val rootView: View,
    val ivImage: ImageView,
    val tvName: TextView,
    val tvPoints: TextView,
    val tvAction: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyPrizeBinding {
            val view = inflater.inflate(R.layout.loyalty_prize, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Here tvPoints is a plain TextView; any TextView subclass in the layout satisfies the
         * cast.
         */
        @JvmStatic
        fun bind(view: View) = LoyaltyPrizeBinding(
            view,
            view.requireViewById(R.id.ivImage),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.tvPoints),
            view.requireViewById(R.id.tvAction)
        )
    }
}
