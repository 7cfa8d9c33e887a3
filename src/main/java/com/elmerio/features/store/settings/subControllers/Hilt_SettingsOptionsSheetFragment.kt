package com.elmerio.features.store.settings.subControllers

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel

/**
 * The injecting base that Hilt would generate; [BaseBottomSheetFragment] injects from the app
 * graph. The sheet names its view model and view setup [createViewModel] and [setupView].
 */
abstract class Hilt_SettingsOptionsSheetFragment<B : ViewBinding, VM : BaseViewModel> : BaseBottomSheetFragment<B, VM>() {

    abstract fun createViewModel(): BaseViewModel

    abstract fun setupView()

    override fun provideViewModel(): BaseViewModel = createViewModel()

    override fun setupViews() = setupView()
}
