/*
 * Shows a sorting entry, a text label with a tinted icon, beside a row of icon tabs. It passes
 * sorting taps, tab taps and tab selection between its owner and the arrangeTab child. The label
 * text is looked up in the injected word list under the key sorting.
 */
package com.elmerio.views.arrangeSort

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elmerio.R
import com.elmerio.models.LanguageWords
import utils.AppUtils
import utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ArrangeSortBinding
import javax.inject.Inject
import base.BaseStepperView

@AndroidEntryPoint
class ArrangeSortView(context: Context, attrs: AttributeSet?) : BaseStepperView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    val binding: ArrangeSortBinding =
        ArrangeSortBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.txtSort.text = languageWords.pages.categories["sorting"]
        binding.txtSort.setTextColor(ViewUtils.primaryColor())
        binding.sortingIcon.setImageResource(R.drawable.ic_sorting)
        binding.sortingIcon.setColorFilter(ViewUtils.primaryColor(), PorterDuff.Mode.SRC_IN)
        // Tab positions follow this list's order, so position 0 is the first drawable and 1 the
        // second.
        val items = arrayListOf(
            R.drawable.ic_arrange_tab_1,
            R.drawable.ic_arrange_tab_2
        )
        binding.arrangeTab.populateTabs(items)
    }

    fun setSortingHidden(isHidden: Boolean) {
        // GONE rather than INVISIBLE, so a hidden sorting entry also gives up its space in the
        // layout.
        binding.sortingView.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    fun setOnSortingClickListener(onClick: (() -> Unit)) {
        AppUtils.singleClick(binding.sortingView) {
            onClick()
        }
    }

    fun setOnTabItemClickListener(tabItem: ((position: Int) -> Unit)) {
        // Replaces any earlier listener, and the callback gets the position that arrangeTab
        // reports.
        binding.arrangeTab.onTabItemClick = {
            tabItem(it)
        }
    }

    fun selectTab(position: Int) {
        binding.arrangeTab.selectTab(position)
    }
}
