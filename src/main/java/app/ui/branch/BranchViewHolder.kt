/*
 * Binds a Branch to a card row in one of two modes chosen by isPickup. Pickup mode shows the
 * details button and a green or red status line, with either the preparation time or the working
 * hours. The other mode shows the options button and puts the first address line in the time
 * field. Button clicks pass the bound item to optional callbacks. bind stores the item in branch
 * before calling setupSelection, which redraws the card and icon from that item's isSelected flag.
 */
package app.ui.branch

import com.elmerio.R
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import branchactions.BranchAction
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import databinding.BranchItemBinding
import localization.LanguageUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils

class BranchViewHolder(val binding: BranchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both callbacks are read when a click happens, not when bind runs, so they can be assigned
     * after bind; a null callback makes its button do nothing.
     */
    var onDetailsClick: BranchAction? = null
    var onOptionsClick: BranchAction? = null
    /**
     * Holds the item from the last bind; setupSelection reads only this field, so it must be
     * assigned before setupSelection runs.
     */
    var branch: Branch? = null

    /**
     * The initializer draws the unselected look; setupSelection's unselected branch rebuilds the
     * same drawables, so a recycled holder that was selected returns to this look.
     */
    init {
        binding.root.layoutParams =
            ViewUtils.marginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.root.background = DrawableFactory.create(
            stroke = ViewUtils.dp(1.5f),
            shapeColor = ViewUtils.getColor(binding.root, R.color.cardView),
            stokeColor = ViewUtils.getColor(binding.root, R.color.cardViewStroke),
            shapeCorner = ViewUtils.toPx(8f, DimensionUnit.DP)
        )

        binding.btnDetails.background = DrawableFactory.create(
            shapeColor = ViewUtils.getColor(binding.btnDetails, R.color.themeColor),
            shapeCorner = ViewUtils.toPx(180f, DimensionUnit.DP)
        )

        binding.icon.background = DrawableFactory.create(
            stroke = ViewUtils.dp(1f),
            shapeColor = ViewUtils.getColor(binding.root, R.color.grayLight),
            stokeColor = ViewUtils.getColor(binding.root, R.color.cardViewStroke),
            shapeCorner = ViewUtils.toPx(180f, DimensionUnit.DP)
        )

    }

    fun bind(item: Branch, isPickup: Boolean, languageWords: LanguageWords) {
        branch = item

        // Exactly one of the two buttons is visible: details for pickup, options otherwise.
        binding.btnDetails.isGone = isPickup.not()
        binding.btnOptions.isGone = isPickup

        // When name is null the text view keeps whatever it showed before.
        item.name?.let {
            binding.tvName.text = it
        }

        val tvTime = binding.tvTime
        val tvIsOpen = binding.tvIsOpen

        val root = binding.root
        if (isPickup) {
            tvIsOpen.isGone = false
            // isOpen is nullable; null is treated like false and falls through to the closed
            // branch.
            if (item.isOpen == true) {
                item.preparationTime?.let {
                    // With preparationTime 20 the line reads the "processing_time" word, a space,
                    // then 20.
                    tvTime.text = "${LanguageUtils.getWord(languageWords, "processing_time")} $it"
                }
                tvIsOpen.apply {
                    setTextColor(ViewUtils.getColor(root, R.color.green))
                    text = LanguageUtils.getWord(languageWords, "available") as CharSequence
                }
            } else {
                item.closestTime?.let {
                    // The "working_time" word is a template whose ":from" and ":to" markers are
                    // replaced by closestTime's from and to; a template "Open :from - :to" with
                    // 9:00 and 18:00 becomes "Open 9:00 - 18:00".
                    tvTime.text = (LanguageUtils.getWord(languageWords, "working_time") as String)
                        .replace(":from", "${it.from}")
                        .replace(":to", "${it.to}")
                }
                tvIsOpen.apply {
                    setTextColor(ViewUtils.getColor(root, R.color.red))
                    text = LanguageUtils.getWord(languageWords, "closed") as CharSequence
                }
            }
        } else {
            // Outside pickup mode the status line is hidden and tvTime is reused for the first
            // address line.
            tvIsOpen.isGone = true
            item.formatted?.let { formatted ->
                formatted.addressOne?.let {
                    tvTime.text = it
                }
            }
        }

        binding.btnDetails.apply {
            text = LanguageUtils.getWord(languageWords, "details") as CharSequence

            // Listeners are replaced on each bind, so a click always passes the item from the
            // latest bind.
            setOnClickListener {
                onDetailsClick?.invoke(item)
            }
        }
        binding.btnOptions.setOnClickListener {
            onOptionsClick?.invoke(item)
        }
        // Must stay after the assignment to branch at the top, or selection would be drawn from
        // the previous item.
        setupSelection()

    }

    /**
     * A selected branch gets a primary-colored card stroke, a primary-filled icon and a glyph.
     * Otherwise, including when branch is null, the initializer's look is rebuilt and the glyph is
     * cleared. Both paths set every property they touch, so no state from an earlier bind
     * survives.
     */
    private fun setupSelection() {
        binding.apply {

            branch?.takeIf { it.isSelected }?.let {
                binding.root.background = DrawableFactory.create(
                    stroke = ViewUtils.dp(1.5f),
                    shapeColor = ViewUtils.getColor(binding.root, R.color.cardView),
                    stokeColor = ViewUtils.primaryColor(),
                    shapeCorner = ViewUtils.toPx(8f, DimensionUnit.DP)
                )

                binding.icon.background = DrawableFactory.create(
                    stroke = ViewUtils.dp(1f),
                    shapeColor = ViewUtils.primaryColor(),
                    stokeColor = ViewUtils.getColor(binding.root, R.color.cardViewStroke),
                    shapeCorner = ViewUtils.toPx(180f, DimensionUnit.DP)
                )
                binding.icon.text = "\uea9d"

            } ?: let {
                binding.root.background = DrawableFactory.create(
                    stroke = ViewUtils.dp(1.5f),
                    shapeColor = ViewUtils.getColor(binding.root, R.color.cardView),
                    stokeColor = ViewUtils.getColor(binding.root, R.color.cardViewStroke),
                    shapeCorner = ViewUtils.toPx(8f, DimensionUnit.DP)
                )

                binding.icon.background = DrawableFactory.create(
                    stroke = ViewUtils.dp(1f),
                    shapeColor = ViewUtils.getColor(binding.root, R.color.grayLight),
                    stokeColor = ViewUtils.getColor(binding.root, R.color.cardViewStroke),
                    shapeCorner = ViewUtils.toPx(180f, DimensionUnit.DP)
                )
                binding.icon.text = ""
            }
        }
    }
}
