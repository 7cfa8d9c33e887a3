/*
 * Shows the store name and a list of settings options, taking each from the products settings when
 * set and otherwise from the settings store. setupView sets up the list, fills the adapter, and
 * only then attaches the selection listener, which is given this fragment. The close control goes
 * back through safeBack.
 */
package com.elmerio.features.store.settings.subControllers

import listeners.OptionSelectListener
import bindings.SettingsOptionsBinding
import placeholder.PlaceholderAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.features.products.ProductsSettings
import state.SettingsStore

@AndroidEntryPoint
class SettingsOptionsSheetFragment : Hilt_SettingsOptionsSheetFragment<SettingsOptionsBinding, EmptyViewModel>() {

    @Inject
    lateinit var productsSettings: ProductsSettings

    @Inject
    lateinit var settingsStore: SettingsStore

    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Lazy, so the source is chosen on first read in setupView and kept for this fragment
     * instance; later changes in either source are not picked up.
     */
    private val optionsLazy = lazy {
        productsSettings.settingsOrder ?: settingsStore.storeSettingsOrder
    }

    private val storeAboutLazy = lazy {
        productsSettings.about ?: settingsStore.storeAbout
    }

    private val adapter = PlaceholderAdapter(8)

    override fun createViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsOptionsBinding =
        SettingsOptionsBinding.inflate(inflater, container, false)

    override fun setupView() {
        binding?.run {
            // A fixed size lets the list skip re-measuring itself when items change, and five
            // off-screen item views are kept for reuse.
            recyclerView.run {
                adapter = this@SettingsOptionsSheetFragment.adapter
                setItemViewCacheSize(5)
                setHasFixedSize(true)
            }
            // A missing about value or a null name shows an empty name rather than failing.
            nameView.text = storeAboutLazy.value?.name.orEmpty()

            closeView.setOnClickListener { safeBack() }

            // Clearing before adding keeps the list from doubling if setupView runs again for a
            // recreated view; a null order gives an empty list.
            val options = optionsLazy.value ?: arrayListOf()
            adapter.items.clear()
            adapter.items.addAll(options)
            adapter.notifyDataSetChanged()

            adapter.listener = OptionSelectListener(this@SettingsOptionsSheetFragment)
        }
    }

}
