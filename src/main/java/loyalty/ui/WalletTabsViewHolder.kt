/*
 * Builds the header of a wallet screen once, at construction: a rounded primary container, a white
 * bordered card, and a TabLayout with an "earn points" tab and a "rewards" tab whose titles come
 * from the language words. Tab selection goes to a TabSelectionHandler, which receives this holder
 * and the tab layout. Each tab title is a text view made by createTabTitle, so the tabs exist
 * before any binding happens.
 */
package loyalty.ui

import databinding.WalletTabsBinding

import utils.DrawableFactory
import utils.DimensionUnit
import utils.ViewUtils

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

import events.TabSelectedListener

import app.ui.productdetails.TabSelectionHandler
import localization.LanguageUtils
import listeners.TabContentAdapter
import viewfactory.ViewFactory

class WalletTabsViewHolder(
    val binding: WalletTabsBinding, val languageWords: LanguageWords
) : RecyclerView.ViewHolder(binding.root) {
    var tabContentAdapter: TabContentAdapter?=null
    var tabSelectedListener: TabSelectedListener?=null

    init {
        binding.languageWords = languageWords
        /*container background*/
        binding.container.background = DrawableFactory.createDrawable(
            backgroundColor = ViewUtils.getColor(binding.container, R.color.elmerio_primary),
            backgroundCircleRadius = ViewUtils.toPx(12f, DimensionUnit.DP)
        )
        /*cardView background*/
        binding.cardView.background = DrawableFactory.createDrawable(
            backgroundColor = ViewUtils.getColor(binding.cardView, R.color.h_White),
            strokeColor = ViewUtils.getColor(binding.cardView, R.color.h_EDEBEE),
            strokeWidth = ViewUtils.dpToPx(1f),
            backgroundCircleRadius = ViewUtils.toPx(12f, DimensionUnit.DP)
        )
        /*tabLayout background*/
        binding.tabLayout.setBackgroundColor(ViewUtils.getColor(binding.tabLayout, R.color.elmerio_primary))
        /*icon tint*/
        binding.ivIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        /*icon background*/
        binding.ivIcon.setBackgroundColor(ViewUtils.primaryColor())
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(ViewUtils.primaryColor())
            // Registered before the tabs are added, so the handler is notified when TabLayout
            // selects the first tab automatically on the first addTab.
            addOnTabSelectedListener(
                TabSelectionHandler(this@WalletTabsViewHolder, this@apply, 2)
            )
            addTab(newTab().apply {
                // The Boolean tag, false here and true on the rewards tab, is the only per-tab
                // data besides the title view.
                tag = false
                customView = createTabTitle(
                    LanguageUtils.getWord(languageWords, "earn_points") as String
                )
            })
            addTab(newTab().apply {
                tag = true
                customView = createTabTitle(
                    LanguageUtils.getWord(languageWords, "rewards") as String
                )
            })
        }
    }

    /**
     * Builds a title view with a freshly generated view id, end truncation, the h_3C3160 color and
     * medium typeface, using the tab layout's context; init calls it before the holder is ever
     * bound.
     */
    fun createTabTitle(text: String): ElmerioTextView {
        val tabLayout = binding.tabLayout
        return ViewFactory.createTextView(
            tabLayout.context,
            text,
            View.generateViewId(),
            TextUtils.TruncateAt.END,
            ViewUtils.getColor(tabLayout, R.color.h_3C3160),
            ViewUtils.dpToPx(8f),
            ViewUtils.dpToPx(16f),
            FontTypeface.MEDIUM
        )
    }
}
