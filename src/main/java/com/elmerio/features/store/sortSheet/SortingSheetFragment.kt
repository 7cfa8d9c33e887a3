/*
 * Shows a titled sheet of radio buttons, one per sort option held in the sorting store, with the
 * current choice checked. Each button's id is its index in the option list, so the radio group's
 * checked id maps straight back to a position in sortOptions. The change listener is attached only
 * after every button is added, so the checks made while building the list do not reach it.
 */
package com.elmerio.features.store.sortSheet

import listeners.CheckedChangeListener
import bindings.SortingSheetBinding
import utils.ClickableSpanUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import state.SortingStore
import utils.ViewUtils
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SortingSheetFragment : Hilt_SortingSheetFragment<SortingSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var sortingStore: SortingStore

    override val viewModel: EmptyViewModel by viewModels()

    /**
     * These three values are read from the store on first use and kept for this fragment. A null
     * title or id becomes empty, and a null option list becomes empty, which gives no buttons.
     */
    private val selectedIdLazy = lazy { sortingStore.selectedId.orEmpty() }

    private val titleLazy = lazy { sortingStore.title.orEmpty() }

    private val sortOptionsLazy = lazy { sortingStore.sortOptions ?: arrayListOf() }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SortingSheetBinding =
        SortingSheetBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.titleView?.text = titleLazy.value

        binding?.closeView?.setOnClickListener { safeBack() }

        binding?.optionsGroup?.orientation = RadioGroup.VERTICAL

        // A single enabled-state entry tints every radio circle with the primary color.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ViewUtils.primaryColor())
        )

        sortOptionsLazy.value.forEachIndexed { index, sortOption ->
            val view = AppCompatRadioButton(context, null).apply {
                layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0)
                // The index is used as the id so the checked id identifies the option's position.
                id = index
                ClickableSpanUtils.applyOptionStyle(this)
                val dp12 = ViewUtils.toPx(12F)
                setPadding(dp12, dp12, dp12, dp12)
                background = DrawableFactory.createRoundedBackground(
                    0,
                    0,
                    ViewUtils.toDimension(8F, DimensionUnit.DP),
                    context.getColor(R.color.sort_option_background)
                )
                // Adds an 8dp margin on the one side given, leaving the sides passed as null
                // untouched, to separate consecutive options.
                ViewUtils.setMargins(this, null, null, null, ViewUtils.toPx(8F))
                // An empty selected id checks the first option. Otherwise, only the option whose
                // id equals the selected id is checked, so an id matching none leaves all
                // unchecked. For example, with ids [a, b] and "b" selected, index 1 is checked.
                if (index == 0 && selectedIdLazy.value.isEmpty()) {
                    isChecked = true
                } else if (selectedIdLazy.value.isNotEmpty()) {
                    if (selectedIdLazy.value == sortOption.id) {
                        isChecked = true
                    }
                }
                textSize = 14F
                setTextColor(ViewUtils.getColor(this, R.color.sort_option_text))
                supportButtonTintList = colorStateList
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                text = sortOption.name ?: ""
            }
            // When a checked button is added, RadioGroup unchecks the one checked before it, so if
            // several options match, the last one stays checked.
            binding?.optionsGroup?.addView(view)
        }
        binding?.optionsGroup?.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
    }

}
