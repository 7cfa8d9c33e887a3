/*
 * Shows the custom-design categories page. CategoriesViewModel loads the page from the store API,
 * and this fragment collects its categories and isRefreshing flows. Each loaded model replaces
 * design and rebuilds the tab row, one tab per category, with the category as the tab's tag. Tab
 * selection, pull to refresh and side-menu taps are handled by listener objects that call back
 * into this fragment. It shows the chosen sub-categories either as a vertical list in
 * CustomCategoriesAdapter or as a grid in GridAdapter. showCategories writes design, and styleTab
 * and the grid's column count read it.
 */
package com.elmerio.features.store.categories.subControllers

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import databinding.CustomDesignCategoriesBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import subcategories.PlainCategories
import subcategories.SideMenuCategories
import subcategories.SubCategories
import ui.categories.CustomCategoriesAdapter
import ui.categories.GridAdapter
import ui.categories.GridItemFactory
import ui.customdesign.CategoryTabListener
import ui.customdesign.CustomDesignListener
import ui.customdesign.PermissionRefreshListener
import utils.ClickableSpanUtils
import utils.ViewUtils

/**
 * The custom-design categories page: one tab per category; the selected tab's sub-categories are
 * drawn below in the design's side-menu style or as a plain grid. Pull to refresh reloads.
 */
class CustomDesignCategoriesFragment : BaseFragment<CustomDesignCategoriesBinding, CategoriesViewModel>(),
    CustomDesignListener {

    @Inject
    lateinit var languageWords: LanguageWords

    override val viewModel: CategoriesViewModel by viewModels()

    val categoriesViewModel: CategoriesViewModel
        get() = viewModel

    /**
     * Starts as a default design, so styleTab and the grid have a value before the first load.
     */
    var design = CustomCategoriesModel.CategoriesDesign()

    /** What the page asks for again after a denial. */
    val permissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Both adapters live as long as the fragment: switching styles reuses them and replaces only
     * their contents.
     */
    private val sideMenuAdapter = CustomCategoriesAdapter()
    private val gridAdapter = GridAdapter(GridItemFactory)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomDesignCategoriesBinding =
        CustomDesignCategoriesBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Pull to refresh is handled by PermissionRefreshListener, which receives this fragment.
        binding?.container?.setOnRefreshListener(PermissionRefreshListener(this))
        binding?.tabLayout?.addOnTabSelectedListener(CategoryTabListener(this))
        sideMenuAdapter.listener = this
        // Each flow needs its own coroutine, because collecting a StateFlow never completes and
        // would hold back the second collection.
        viewLifecycleOwner.lifecycleScope.launch {
            categoriesViewModel.categories.collect { it?.let(::showCategories) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner mirrors isRefreshing, which the view model resets to false when a load
            // succeeds or fails.
            categoriesViewModel.isRefreshing.collect { binding?.container?.isRefreshing = it }
        }
    }

    override fun loadInitialData() {
        // With false, the first load does not show the pull-to-refresh spinner.
        categoriesViewModel.refresh(false)
    }

    /** Reloads the page and returns when it is shown. */
    suspend fun refreshCategories() {
        // Suspends on the Job returned by refresh until the request's coroutine finishes.
        categoriesViewModel.refresh(false).join()
    }

    private fun showCategories(model: CustomCategoriesModel) {
        // A model without a design falls back to the default one, so a previous design never
        // carries over.
        design = model.design ?: CustomCategoriesModel.CategoriesDesign()
        // Without a view there are no tabs to rebuild, but design has already been updated.
        val tabLayout = binding?.tabLayout ?: return
        // Old tabs are removed first, so a reload replaces the tabs instead of adding to them.
        tabLayout.removeAllTabs()
        model.categories.orEmpty().forEach { category ->
            val title = TextView(requireContext()).apply { text = category.settings?.title }
            // The category is stored as the tab's tag, so it can be read back from the tab itself.
            tabLayout.addTab(tabLayout.newTab().setCustomView(title).setTag(category))
        }
    }

    /** The selected tab's look: bold, in the design's selected colour (the primary colour without one). */
    fun styleTab(textView: TextView) {
        textView.setTextColor(design.selectedCategoryColor?.toInt() ?: ViewUtils.primaryColor())
        ClickableSpanUtils.setFont(textView, FontTypeface.BOLD)
    }

    /**
     * Picks the list's style from the kind of SubCategories. The side-menu kind gets a vertical
     * list carrying its own design, and the plain kind gets a grid.
     */
    fun showSubCategories(subCategories: SubCategories) {
        val list = binding?.recyclerView ?: return
        when (subCategories) {
            is SideMenuCategories -> {
                // The layout manager and adapter are set again on each call, because the list may
                // have been showing the other style.
                sideMenuAdapter.design = subCategories.design
                sideMenuAdapter.categories.clear()
                sideMenuAdapter.categories.addAll(subCategories.categories)
                list.layoutManager = LinearLayoutManager(requireContext())
                list.adapter = sideMenuAdapter
                sideMenuAdapter.notifyDataSetChanged()
            }
            is PlainCategories -> {
                gridAdapter.items.clear()
                gridAdapter.items.addAll(subCategories.categories)
                // The column count is the design's rowProductCount, or 3 when that value or the
                // grid settings are missing; for example, a rowProductCount of 4 puts four items
                // in each row.
                list.layoutManager = GridLayoutManager(requireContext(), design.grid?.rowProductCount ?: 3)
                list.adapter = gridAdapter
                gridAdapter.notifyDataSetChanged()
            }
        }
    }

    /** Marks [category] as the selected one of the side menu. */
    override fun onCategorySelected(category: CustomCategoriesModel.CustomCategory) {
        // Compares by identity: only the very instance passed in is marked selected and every
        // other one is cleared, so a category not in this list leaves none selected.
        sideMenuAdapter.categories.forEach { it.isSelected = it === category }
        sideMenuAdapter.notifyDataSetChanged()
    }
}
