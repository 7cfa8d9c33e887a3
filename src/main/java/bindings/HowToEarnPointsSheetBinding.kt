/*
 * Binds the how-to-earn-points sheet: a close control, a header, reward and instruction texts, a
 * steps list, a branches block with its own table, and an action button with its label. inflate
 * creates the sheet and bind fetches all fifteen children once, so callers can fill each section
 * without searching the tree.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/how_to_earn_points_sheet.xml. */
class HowToEarnPointsSheetBinding private constructor(
    private val rootView: View,
    val btnClose: View,
    val iconView: TextView,
    val titleView: ElmerioTextWithIconView,
    val tvName: TextView,
    val tvFirstOrderReward: TextView,
    val layoutInstructions: View,
    val tvStart: TextView,
    val tvEncourage: TextView,
    val rvSteps: RecyclerView,
    val layoutBranches: View,
    val tvBranches: TextView,
    val tvPosDesc: TextView,
    val tableBranches: TableLayout,
    val btnAction: View,
    val tvAction: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HowToEarnPointsSheetBinding {
            val view = inflater.inflate(R.layout.how_to_earn_points_sheet, parent, false)
            // The view is added to parent only after inflation, and only when attach is true and
            // parent is non-null.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each requireViewById takes its type from the constructor parameter at the same position;
         * for example, iconView is a TextView while titleView is the custom text-with-icon view.
         * Arguments match parameters by position only, so reordering ids or parameters pairs views
         * with the wrong fields. The first missing id throws.
         */
        @JvmStatic
        fun bind(view: View) = HowToEarnPointsSheetBinding(
            view,
            view.requireViewById(R.id.btnClose),
            view.requireViewById(R.id.iconView),
            view.requireViewById(R.id.titleView),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.tvFirstOrderReward),
            view.requireViewById(R.id.layoutInstructions),
            view.requireViewById(R.id.tvStart),
            view.requireViewById(R.id.tvEncourage),
            view.requireViewById(R.id.rvSteps),
            view.requireViewById(R.id.layoutBranches),
            view.requireViewById(R.id.tvBranches),
            view.requireViewById(R.id.tvPosDesc),
            view.requireViewById(R.id.tableBranches),
            view.requireViewById(R.id.btnAction),
            view.requireViewById(R.id.tvAction)
        )
    }
}
