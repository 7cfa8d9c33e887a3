/*
 * Finds the countdown's day, hour, minute and second text views and the separator views between
 * them, in days-to-seconds order, so a caller can update digits and hide units without lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/countdown.xml. */
class CountdownBinding private constructor(
    private val rootView: View,
    val tvDays: TextView,
    val tvDotesDays: View,
    val tvHours: TextView,
    val tvDotesHours: View,
    val tvMinutes: TextView,
    val tvDotesMinutes: View,
    val tvSecond: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CountdownBinding {
            // Detached inflation keeps the countdown's own root as the result; attach adds it to
            // parent afterwards.
            val view = inflater.inflate(R.layout.countdown, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each id must exist in countdown.xml or requireViewById throws.
         */
        @JvmStatic
        fun bind(view: View) = CountdownBinding(
            view, view.requireViewById(R.id.tvDays), view.requireViewById(R.id.tvDotesDays), view.requireViewById(R.id.tvHours), view.requireViewById(R.id.tvDotesHours), view.requireViewById(R.id.tvMinutes), view.requireViewById(R.id.tvDotesMinutes), view.requireViewById(R.id.tvSecond)
        )
    }
}
