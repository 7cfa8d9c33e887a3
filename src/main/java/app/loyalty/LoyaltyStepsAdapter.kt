/*
 * Binds a loyalty program's combined conditions and steps into rows inflated from
 * loyalty_step_item. Each row shows either a points badge or a numbered step label. It also shows
 * a circular icon chosen from item.key, the item name, and a divider under every row except the
 * last. Colors follow themeColor(), and the labels come from languageWords, which callers set
 * along with items before binding.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bindingutil.BindingInflater
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import databinding.LoyaltyStepItemBinding
import localization.textOf
import loyaltyviews.LoyaltyStepViewHolder
import utils.DimensionUnit
import utils.color
import utils.createRoundedDrawable
import utils.dpToPx
import utils.lightenColor
import utils.themeColor
import utils.toPx
import com.elmerio.R

class LoyaltyStepsAdapter() :
    RecyclerView.Adapter<LoyaltyStepViewHolder>() {

    val items: ArrayList<LoyaltyProgram.CombinedConditionsAndSteps> = ArrayList()
    var languageWords: LanguageWords = LanguageWords()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LoyaltyStepViewHolder, position: Int) {
        val item = items[position]
        // With 3 items, positions 0 and 1 show a divider and position 2 does not.
        val isLast = position == items.lastIndex

        val languageWords = this.languageWords

        holder.binding.run {
            // The points badge and the step label are mutually exclusive: the badge is visible
            // only when points is non-null, and the step label only when it is null.
            tvPoints.isVisible = item.points != null
            tvPoints.run {
                val points = item.points
                val point = languageWords.textOf("point")

                // The title is the count followed by the localized word for point, for example 50
                // and that word joined by a space.
                setTitle("$points $point")
                setIconColor(themeColor())
                setTitleColor(themeColor())
                background = createRoundedDrawable(
                    radius = toPx(4f, DimensionUnit.DP),
                    fillColor = lightenColor(0.9f, themeColor())
                )
            }

            tvStep.isVisible = item.points == null
            tvStep.run {
                // The step word comes from the loyaltyProgram page map under "step" and is null
                // when the page or the key is missing.
                val step = languageWords.pages?.loyaltyProgram.let { page ->
                    page?.get("step") as String?
                }
                // The number counts every row in the adapter, including rows that show points, so
                // for rows [points, step, step] the step rows read 2 and 3.
                text = "$step ${holder.absoluteAdapterPosition + 1}"
                setTextColor(themeColor())
                background = createRoundedDrawable(
                    radius = toPx(4f, DimensionUnit.DP),
                    fillColor = lightenColor(0.9f, themeColor())
                )
            }


            icon.run {
                setTextColor(themeColor())
                val fillColor = color(R.color.app_white)
                // The icon is drawn as a white fill with a 1.5dp stroke in the theme color and a
                // 250dp corner radius.
                val strokeWidth = dpToPx(1.5f)
                val radius = toPx(250.0f, DimensionUnit.DP)
                background = createRoundedDrawable(strokeWidth, themeColor(), radius, fillColor)
                // The when is an expression, so it must cover every ConditionKey and null; UNKNOWN
                // and null share one fallback glyph.
                text = when (item.key) {
                    LoyaltyProgram.ConditionKey.FOUR, LoyaltyProgram.ConditionKey.TWELVE -> {
                        "\uf15a"
                    }
                    LoyaltyProgram.ConditionKey.FIVE, LoyaltyProgram.ConditionKey.SIX,
                    LoyaltyProgram.ConditionKey.SEVEN, LoyaltyProgram.ConditionKey.EIGHT -> {
                        "\uf120"
                    }
                    LoyaltyProgram.ConditionKey.NINE -> {
                        "\uf1a7"
                    }
                    LoyaltyProgram.ConditionKey.TEN -> {
                        "\uf116"
                    }
                    LoyaltyProgram.ConditionKey.ELEVEN -> {
                        "\uf231"
                    }
                    LoyaltyProgram.ConditionKey.THREE -> {
                        "\uf264"
                    }
                    LoyaltyProgram.ConditionKey.FOURTEEN, LoyaltyProgram.ConditionKey.FIFTEEN -> {
                        "\ueeb8"
                    }

                    LoyaltyProgram.ConditionKey.TWO -> {
                        "\ueeec"
                    }
                    LoyaltyProgram.ConditionKey.SIXTEEN -> {
                        "\uf25e"
                    }
                    LoyaltyProgram.ConditionKey.THIRTEEN -> {
                        "\uef0a"
                    }
                    LoyaltyProgram.ConditionKey.UNKNOWN, null -> {
                        "\ueb27"
                    }
                }
            }
            divider.isVisible = isLast.not()
            tvName.text = item.name.toString()
        }
    }

    /**
     * The binding is inflated without attaching it to parent, and the cast expects
     * loyalty_step_item to produce a LoyaltyStepItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyStepViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BindingInflater.inflate(parent, inflater, false, R.layout.loyalty_step_item) as LoyaltyStepItemBinding
        return LoyaltyStepViewHolder(binding)
    }
}
