/*
 * A bottom sheet, set to expanded, that pages through the size guides passed in its "data"
 * argument with a ViewPager2. SizeGuidePagerAdapter supplies the pages, and TabLayoutMediator ties
 * the tabs to the pager, with titles from TabTitleStrategy. Swiping is turned off, so only the
 * tabs change the page. The injected languageWords is given to the binding for the sheet's bound
 * text.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindings.SizeGuideSheetBinding
import clicks.CloseClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import pager.SizeGuidePagerAdapter
import tablisteners.TabSelectedListener
import tabs.TabTitleStrategy
import utils.ViewUtils
import javax.inject.Inject

@AndroidEntryPoint
class SizeGuideSheetFragment : BaseBottomSheetFragment<SizeGuideSheetBinding,EmptyViewModel>() {

    /**
     * Falls back to an empty list, so the tab check and the adapter always get a list, even
     * without the argument.
     */
    private val sizeGuides by lazy { arguments?.getParcelableArrayList<Parcelable>("data")?:ArrayList() }
    @Inject
    lateinit var languageWords: LanguageWords
    private var appData: AppData? = null
    override val viewModel: EmptyViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBehaviorExpanded()
        binding?.apply {
            closeBtn.setOnClickListener(CloseClickListener(this@SizeGuideSheetFragment, 15))
            // With three guides the tabs show; with one guide, or none, they are hidden and the
            // pager shows the single page alone.
            tabs.visibility = if (sizeGuides.size > 1) View.VISIBLE else View.GONE
            tabs.setSelectedTabIndicatorColor(ViewUtils.primaryColor())
            tabs.setTabTextColors(
                ViewUtils.getColor(tabs, R.color.text_secondary),
                ViewUtils.primaryColor()
            )
            tabs.addOnTabSelectedListener( TabSelectedListener(tabs,  0))

            viewPager.apply {
                adapter = SizeGuidePagerAdapter(this@SizeGuideSheetFragment,sizeGuides)
                // Keeps up to four pages on each side of the current one, so they are not rebuilt
                // when moving between nearby tabs.
                offscreenPageLimit = 4
                isSaveEnabled=true
                // Swipes are ignored, so pages change only when the mediator follows a tab
                // selection.
                isUserInputEnabled=false
            }

            // Must come after the adapter is set, since TabLayoutMediator.attach throws if the
            // pager has no adapter.
            TabLayoutMediator(tabs, viewPager, TabTitleStrategy(this@SizeGuideSheetFragment, 16)).attach()

        }


    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SizeGuideSheetBinding {
        val sheetBinding = SizeGuideSheetBinding.inflate(inflater, container, false)
        sheetBinding.languageWords = languageWords
        return sheetBinding
    }

    override fun provideViewModel(): BaseViewModel = viewModel


}
