package com.elmerio.features.store.sortSheet

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel

/** The injecting base that Hilt would generate; [BaseBottomSheetFragment] injects from the app graph. */
abstract class Hilt_SortingSheetFragment<B : ViewBinding, VM : BaseViewModel> : BaseBottomSheetFragment<B, VM>()
