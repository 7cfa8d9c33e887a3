package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.subControllers.ProductSheetFragment

/** The base that Hilt would generate for [GiftingSystemSheetFragment]: injection from the app graph. */
abstract class Hilt_GiftingSystemSheetFragment<B : ViewBinding, VM : BaseViewModel> : ProductSheetFragment<B, VM>()
