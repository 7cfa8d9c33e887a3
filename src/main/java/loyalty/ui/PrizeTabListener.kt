/*
 * Handles prize-tab changes for a LoyaltyTabViewHolder: selecting a tab highlights it, records its
 * index in the holder and loads that tab's prize items into the holder's prizes adapter.
 * Unselecting a tab reverts its look. Tab 0 shows the items of every prize in the list given at
 * construction; the other tabs read their Prize from the tab tag.
 */
package loyalty.ui

import utils.DrawableFactory
import utils.DimensionUnit
import utils.ViewUtils

import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextWithIconView

class PrizeTabListener(
    val holder: LoyaltyTabViewHolder,
    val prizes: ArrayList<LoyaltyProgram.Prize>?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Saved before any view lookup, so the index is kept even if the custom view is missing; a
        // later bind reselects it.
        holder.selectedTabPosition = tab?.position ?: 0
        // Styling and item loading all sit inside this apply, so if templateTxt is not found
        // nothing changes but the saved index.
        tab?.customView?.findViewById<ElmerioTextWithIconView>(R.id.templateTxt)?.apply {
            val iconVPadd = ViewUtils.dpToPx(6f)
            val iconHPadd = ViewUtils.dpToPx(18f)

            setTitleColor(Color.WHITE)
            setPadding(iconHPadd, iconVPadd, iconHPadd, iconVPadd)

            tab?.customView?.findViewById<ConstraintLayout>(R.id.layoutBg)?.background = DrawableFactory.createDrawable(
                backgroundCircleRadius = ViewUtils.toPx(50f, DimensionUnit.DP),
                backgroundColor = ViewUtils.primaryColor()
            )

            val adapter = holder.prizesAdapter
            if (tab?.position == 0) {
                setIcon(LoyaltyTabViewHolder.getPrizeIcon(holder.allPrize))
                setIconColor(Color.WHITE)
                // The "all" tab shows the items of every prize
                prizes?.let { prizeList ->
                    val allItems = prizeList
                        .filter { it.items != null }
                        .flatMap { it.items ?: arrayListOf(
                            LoyaltyProgram.PrizeItem()
                        ) }
                    // Prizes with null items are skipped and the rest are joined in list order;
                    // for example, prizes with 2, null and 3 items give 5 items.
                    adapter.updateItems(ArrayList(allItems), holder.languageWords)
                }
            } else {
                // A tag that is not a Prize leaves the icon and the adapter's items unchanged.
                val prize = tab?.tag as? LoyaltyProgram.Prize
                prize?.let {
                    setIcon(LoyaltyTabViewHolder.getPrizeIcon(it))
                    setIconColor(Color.WHITE)
                    adapter.updateItems(it.items ?: arrayListOf(), holder.languageWords)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<ElmerioTextWithIconView>(R.id.templateTxt)?.apply {
            val paddingVertical = ViewUtils.dpToPx(6f)
            // Only the icon reset depends on a Prize tag; the title color, zero horizontal padding
            // and cleared background apply to every tab.
            if (tab?.tag is LoyaltyProgram.Prize) {
                val prize = tab.tag as LoyaltyProgram.Prize
                setIcon(LoyaltyTabViewHolder.getPrizeIcon(prize))
                setIconColor(ViewUtils.getColor(this, R.color.h_3C3160))
            }
            setTitleColor(ViewUtils.getColor(this, R.color.h_3C3160))
            setPadding(0, paddingVertical, 0, paddingVertical)
            tab?.customView?.findViewById<ConstraintLayout>(R.id.layoutBg)?.background = null
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A rebind reselects the saved tab, which must show its items again.
        onTabSelected(tab)
    }
}
