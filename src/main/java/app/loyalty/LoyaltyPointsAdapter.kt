/*
 * Binds loyalty program points into RecyclerView rows built from LoyaltyPointView, one row per
 * entry of items. Callers fill items and set the listeners, languageWords and currencySymbol
 * before binding. Each bind sets the title, icon, name and an action button whose look and enabled
 * state depend on whether the point is completed. A row tap reports the adapter position to
 * pointsListener, while an action button tap goes through the view's onActionClick, which is
 * reassigned to actionListener on every bind.
 */
package app.loyalty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorHelper
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import loyaltyprogram.PointClickListener
import loyaltyprogram.PrizeClickListener
import app.ui.loyalty.LoyaltyPointView
import utils.DimensionUnit
import utils.color
import utils.cornerRadii
import utils.createRoundedDrawable
import utils.iconText
import utils.lightenColor
import utils.pointTitle
import utils.themeColor
import utils.toPx
import com.elmerio.R

class LoyaltyPointsAdapter :
    RecyclerView.Adapter<LoyaltyPointViewHolder>() {
    /**
     * Callers mutate this list in place; the adapter sends no change notifications for it.
     */
    val items: ArrayList<LoyaltyProgram.Point> = ArrayList()
    var actionListener: PointClickListener? = null
    var pointsListener: PrizeClickListener? = null
    var languageWords: LanguageWords = LanguageWords()
    var currencySymbol: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LoyaltyPointViewHolder =
        LoyaltyPointViewHolder(
            LoyaltyPointView(parent.context)
        )

    /**
     * The id is the hash of the point's id, and a null id gives 0, so several points without ids
     * all share id 0.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LoyaltyPointViewHolder, position: Int) {
        val pointView = holder.pointView
        val point = items[position]
        val binding = pointView.binding

        binding.tvPoints.setTitle(pointTitle(binding.tvPoints, point, currencySymbol, languageWords))

        val iconCode = point.icon
        binding.icon.text = if (iconCode != null) iconText(iconCode) else null
        binding.icon.background = createRoundedDrawable(
            radius = toPx(100.0f, DimensionUnit.DP),
            fillColor = binding.icon.color(R.color.container_light)
        )
        binding.tvName.text = point.name

        val action = binding.tvAction
        // The listener reads onActionClick when the button is clicked rather than at bind time, so
        // the assignment at the end of this method takes effect.
        action.setOnClickListener {
            pointView.onActionClick?.onPointClick(point)
        }
        // isCompleted is nullable, and a null value takes the not-completed branch.
        if (point.isCompleted == true) {
            val drawable = createRoundedDrawable(
                radius = toPx(8.0f, DimensionUnit.DP),
                fillColor = ColorHelper.getColor(action.context, R.color.loyalty_light_bg)
            )
            // Replaces the uniform 8dp radius with per-corner radii: two corners get zero and two
            // get 8dp.
            drawable.setCornerRadii(
                cornerRadii(0.0f, 0.0f, toPx(8.0f, DimensionUnit.DP), toPx(8.0f, DimensionUnit.DP))
            )
            action.background = drawable
            // The cast yields null text when the page has no "completed" entry.
            action.text = languageWords.pages.loyaltyProgram["completed"] as CharSequence?
            action.isEnabled = false
            action.setTextColor(action.color(R.color.loyalty_gray_text))
        } else {
            val drawable = createRoundedDrawable(
                radius = toPx(8.0f, DimensionUnit.DP),
                fillColor = lightenColor(0.9f, themeColor())
            )
            drawable.setCornerRadii(
                cornerRadii(0.0f, 0.0f, toPx(8.0f, DimensionUnit.DP), toPx(8.0f, DimensionUnit.DP))
            )
            action.background = drawable
            // Both branches set the background, enabled state and text color, so a recycled row
            // from a completed point does not stay disabled or gray.
            action.isEnabled = true
            action.setTextColor(themeColor())
            action.text = point.description ?: ""
        }

        // The position passed to the listener is the one captured at this bind.
        holder.itemView.setOnClickListener {
            pointsListener?.onPrizeClick(position)
        }

        holder.pointView.onActionClick = actionListener
    }


}
